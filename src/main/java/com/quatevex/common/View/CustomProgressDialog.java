/*
 * Dialog whose whole content is a spinning ProgressBar on a transparent window background, used as
 * the loading indicator.
 */
package com.quatevex.common.View;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * 加载中的对话框
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
        // The background is changed only when a window exists.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
