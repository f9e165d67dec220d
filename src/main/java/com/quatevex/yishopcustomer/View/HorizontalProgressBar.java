/*
 * Passes the platform horizontal progress bar style as the default style attribute, so the bar
 * draws horizontally rather than as a spinner.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 横向的进度条（砍价进度）
 */
public class HorizontalProgressBar extends ProgressBar {

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
