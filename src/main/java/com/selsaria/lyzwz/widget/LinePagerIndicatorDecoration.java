/*
 * Draws a row of short, rounded lines in a strip at the bottom of a RecyclerView, one per adapter
 * item, to show which page is in view. getItemOffsets reserves the strip below each child, and
 * onDrawOver paints into it on every redraw, so the highlight follows scrolling.
 */
package com.selsaria.lyzwz.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Page indicator under a horizontal, paged RecyclerView: one short line per item, the first
 * visible item's line in the highlight colour.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Uses the system density because the decoration has no context of its own.
     */
    private final float dp = Resources.getSystem().getDisplayMetrics().density;
    private final int indicatorHeight = (int) (16 * dp);
    private final float itemLength = 12 * dp;
    private final float itemPadding = 6 * dp;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicatorDecoration() {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * dp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Reserves indicatorHeight pixels below each child for the lines that onDrawOver paints.
        outRect.bottom = indicatorHeight;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Nothing is drawn for zero or one item.
        if (count <= 1) {
            return;
        }
        int active = 0;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // findFirstVisibleItemPosition returns -1 when nothing is shown, and max turns that
            // into 0; with other layout managers, the first line is always the highlighted one.
            active = Math.max(0, ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition());
        }
        // The width of the whole row, used to centre it: 3 items at density 1 give 3x12 + 2x6 = 48
        // px, starting at (width - 48) / 2.
        float total = itemLength * count + itemPadding * (count - 1);
        float x = (parent.getWidth() - total) / 2f;
        // The lines sit at the vertical middle of the reserved strip.
        float y = parent.getHeight() - indicatorHeight / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? Color.parseColor("#4578FF") : Color.parseColor("#DDDDDD"));
            c.drawLine(x, y, x + itemLength, y, paint);
            x += itemLength + itemPadding;
        }
    }
}
