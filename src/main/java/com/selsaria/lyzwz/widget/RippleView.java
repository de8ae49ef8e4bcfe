/*
 * Draws expanding, fading rings driven by one repeating ValueAnimator. startAnimation creates the
 * animator, whose updates store phase and invalidate; onDraw turns phase into three rings;
 * stopAnimation cancels and clears it. A null animator means both "not running" and "draw
 * nothing".
 */
package com.selsaria.lyzwz.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Recording indicator: rings that spread from the centre and fade while running. Place it behind
 * the record button.
 */
public class RippleView extends View {

    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Non-null exactly while the ripple runs; isRunning and onDraw rely on this.
     */
    private ValueAnimator animator;
    private float phase;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#4578FF"));
    }

    public boolean isRunning() {
        return animator != null;
    }

    public void startAnimation() {
        // Repeated starts are ignored, so a second animator never runs alongside the first.
        if (isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        // Each ring grows from nothing to full size in 2 s and repeats until stopped.
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Redraws once more so that the rings vanish, since onDraw draws nothing without an
        // animator.
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator once the view leaves the window, so it does not keep
        // invalidating a detached view.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        // Half the smaller side, so the rings stay inside the view.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RINGS; i++) {
            // The rings are a third of a cycle apart: at phase 0.5 they are at 0.5, 0.83 and 0.17
            // of maxRadius, and each wraps back to 0 after reaching 1.
            float f = (phase + (float) i / RINGS) % 1f;
            // Alpha falls from 120 at the centre to 0 at maxRadius, so each ring fades out as it
            // reaches the edge.
            paint.setAlpha((int) (120 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * f, paint);
        }
    }
}
