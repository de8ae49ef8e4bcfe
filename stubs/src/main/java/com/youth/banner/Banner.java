// Stands in for youth banner v1's com.youth.banner.Banner: shows the images through the given
// ImageLoader, one at a time, turning to the next every delay, with dots for the current one.
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * start() adds one full-size ImageView per image and shows only the current one. A posted Runnable
 * moves to the next image every delayTime while the view is attached, and dispatchDraw paints the
 * dots over the images.
 */
public class Banner extends FrameLayout {
    /** v1's BannerConfig values that the app uses: style 1 = circle indicator; gravity 5/6/7 = left/center/right. */
    private static final int CIRCLE_INDICATOR = 1, LEFT = 5, RIGHT = 7;

    private final List<Object> images = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageLoader imageLoader;
    private Transformer transformer = Transformer.Default;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int indicatorGravity = 6;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private int current;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % images.size());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * The transformer is only stored, so pages switch without youth banner's animation.
     */
    public Banner setBannerAnimation(Transformer transformer) {
        this.transformer = transformer;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    /** Builds one ImageView per image through the loader and starts turning them. */
    public Banner start() {
        removeCallbacks(turn);
        removeAllViews();
        for (Object path : images) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageLoader.displayImage(getContext(), path, view);
        }
        show(0);
        if (autoPlay && images.size() > 1) postDelayed(turn, delayTime);
        return this;
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay && images.size() > 1 && getChildCount() == images.size()) {
            removeCallbacks(turn);
            postDelayed(turn, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int n = getChildCount();
        if (bannerStyle != CIRCLE_INDICATOR || n < 2) return;
        // Only the circle style is drawn; any other indicator style draws no indicator here.
        float r = 4 * getResources().getDisplayMetrics().density, gap = 3 * r, width = (n - 1) * gap;
        float x0 = indicatorGravity == LEFT ? 4 * r : indicatorGravity == RIGHT
                ? getWidth() - 4 * r - width : (getWidth() - width) / 2;
        for (int i = 0; i < n; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            canvas.drawCircle(x0 + i * gap, getHeight() - 3 * r, r, paint);
        }
    }
}
