/*
 * Supplies the image picker's tip callback; the flag is fixed at construction.
 */
package com.quatevex.yishopcustomer.View.ShortVideo;

import android.content.Context;
import android.widget.Toast;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * 图片选择器的界面选项：showTip 为 true 时选择器的提示以 Toast 显示
 */
public class PhotoPickerOptions implements IPickerPresenter {
    private final boolean showTip;

    public PhotoPickerOptions(boolean showTip) {
        this.showTip = showTip;
    }

    @Override
    public void tip(Context context, String msg) {
        // With showTip false the message is dropped and the user sees nothing.
        if (showTip) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
