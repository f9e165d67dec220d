/*
 * Adds spacing around RecyclerView items and picks the rule from the parent's layout manager. Grid
 * layouts, and any manager that is not a LinearLayoutManager, give every item a bottom gap plus
 * half a gap on one horizontal side, chosen by column. Plain linear layouts give one full gap
 * after each item except the last, on the right or at the bottom depending on orientation. No
 * offsets apply while the RecyclerView has no layout manager.
 */
package com.quatevex.yishopcustomer.Other;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于Grid的间距
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;

    public GridSpacingDecoration(int spanCount, int spacing, int mode) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets start at zero, so an early return or a caught exception leaves the item without
        // spacing.
        outRect.set(0, 0, 0, 0);
        if (null == parent.getLayoutManager()) {
            return;
        }
        // GridLayoutManager extends LinearLayoutManager, so it is tested explicitly to send grids
        // into this branch rather than the linear one.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || (parent.getLayoutManager() instanceof GridLayoutManager)) {
            try {
                int totalItemCount = parent.getAdapter().getItemCount();
                int childPosition = parent.getChildAdapterPosition(view);
                // The column is the position modulo spanCount. With spanCount 3 and spacing 20,
                // position 5 is column 2, the last, so it gets left 10 and bottom 20, while
                // positions 3 and 4 get right 10.
                int column = childPosition % spanCount;
                outRect.bottom = spacing;

                if (column == spanCount - 1) {
                    outRect.left = spacing / 2;
                } else {
                    outRect.right = spacing / 2;
                }
            } catch (Exception ex) {
                // A null adapter or a spanCount of zero throws before any offset is set; the
                // exception is only logged, and all offsets stay zero.
                ex.printStackTrace();
            }
        } else {
            int lastItemPosition = state.getItemCount() - 1;
            int childPosition = parent.getChildAdapterPosition(view);
            // This excludes the last item and NO_POSITION (-1). With five items, positions 0 to 3
            // get a gap and position 4 does not.
            boolean isNeedSpace = childPosition >= 0 && childPosition <= lastItemPosition - 1;
            int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            if (orientation == LinearLayoutManager.HORIZONTAL) {//水平
                if (isNeedSpace) {
                    outRect.set(0, 0, spacing, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            } else {//竖直
                if (isNeedSpace) {
                    outRect.set(0, 0, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }
}
