/*
 * Draws the theme's default list divider between RecyclerView items, passing context and
 * orientation unchanged to DividerItemDecoration.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A list divider; orientation 0 is horizontal, 1 vertical.
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
