/*
 * Detects when the soft keyboard opens or closes by watching layout passes of the activity's decor
 * view and comparing the window's height with its visible frame.
 */
package com.quatevex.yishopcustomer.Util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘的弹出和收起
 */
public class KeyboardUtil {

    public interface KeyboardListener {
        void onKeyboardHide(int height);

        /** bottom 为键盘的高度 */
        void onKeyboardShow(int bottom);
    }

    /** 窗口的可见区域比窗口矮出四分之一以上时认为键盘弹出，差值为键盘高度；收起只在弹出之后回调 */
    public static void setKeyboardListener(Activity activity, KeyboardListener listener) {
        View root = activity.getWindow().getDecorView();
        // A one-element array lets the lambda change the "shown" flag between layout passes.
        boolean[] shown = {false};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            // The part of the decor view below the visible frame, e.g. a 2000 px view with visible
            // bottom 1200 gives 800, which is over 2000 / 4 = 500, so it counts as a keyboard.
            int height = root.getHeight() - visible.bottom;
            if (height > root.getHeight() / 4) {
                listener.onKeyboardShow(height);
            } else if (shown[0]) {
                listener.onKeyboardHide(height);
            }
            // This is updated after the callbacks, so a hide is reported only on the first layout
            // after a show, and a show is reported on every layout while the keyboard stays up.
            shown[0] = height > root.getHeight() / 4;
        });
    }
}
