/*
 * Draws progress as a row of thin, rounded bars whose count follows the view's width; setCurrent
 * stores a percentage, and onDraw colours that share of the bars.
 */
package com.selsaria.lyzwz.widget.musicspectrumbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress drawn as a row of spectrum bars of fixed, varied heights: the first current% of the
 * bars in the highlight colour, the rest grey.
 */
public class MusicSpectrumBar extends View {

    /**
     * Relative bar heights, repeated across as many bars as fit.
     */
    private static final float[] HEIGHTS = {0.3f, 0.55f, 0.8f, 0.45f, 1f, 0.65f, 0.35f, 0.7f, 0.9f, 0.5f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * A percentage from 0 to 100, written only through setCurrent.
     */
    private int current;

    public MusicSpectrumBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** progress 0..100; values outside are clamped. */
    public void setCurrent(int progress) {
        current = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        float barWidth = 3 * dp;
        float gap = 3 * dp;
        // Bars of 3 dp with gaps of 3 dp; adding one gap to the width accounts for the last bar
        // having none. For example, 60 px at density 1 gives (60 + 3) / 6 = 10 bars.
        int count = (int) ((getWidth() + gap) / (barWidth + gap));
        // Integer division rounds down: 10 bars at 45% gives 4 highlighted.
        int active = count * current / 100;
        float h = getHeight();
        for (int i = 0; i < count; i++) {
            float barHeight = h * HEIGHTS[i % HEIGHTS.length];
            float left = i * (barWidth + gap);
            // Each bar is centred vertically, with its height taken from the pattern.
            rect.set(left, (h - barHeight) / 2, left + barWidth, (h + barHeight) / 2);
            paint.setColor(i < active ? Color.parseColor("#4578FF") : Color.parseColor("#DDDDDD"));
            canvas.drawRoundRect(rect, barWidth / 2, barWidth / 2, paint);
        }
    }
}
