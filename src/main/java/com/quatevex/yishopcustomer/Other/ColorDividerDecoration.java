/*
 * RecyclerView decoration that reserves space below each item except the last and paints that
 * space with a solid colour. getItemOffsets and onDraw both ask hasDivider, so the reserved gap
 * and the painted rectangle always agree on which items get one.
 */
package com.quatevex.yishopcustomer.Other;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a coloured gap of a fixed height below every item but the last.
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    public ColorDividerDecoration(int heightPx, int color) {
        height = heightPx;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom inset is set, and the left, top and right insets stay 0.
        outRect.set(0, 0, 0, hasDivider(parent.getChildAdapterPosition(view), state) ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), state)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin and adds translationY, so the strip follows
            // items while they animate.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    /**
     * Uses the layout state's item count, so the check matches the current layout pass, and
     * NO_POSITION gets no divider. For example, with 5 items, positions 0 to 3 get a gap and
     * position 4 does not.
     */
    private boolean hasDivider(int position, RecyclerView.State state) {
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }
}
