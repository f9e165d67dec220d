package com.quatevex.common.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 应用统一使用的输入框
 */
public class CommonEditText extends AppCompatEditText {

    public CommonEditText(Context context) {
        super(context);
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 图标的位置：Gravity.START 或 Gravity.END；null 不显示图标 */
    public void setIconLocation(Integer gravity) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable icon = gravity == null ? null : drawables[0] != null ? drawables[0] : drawables[2];
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon != null && gravity == Gravity.START ? icon : null, drawables[1],
                icon != null && gravity == Gravity.END ? icon : null, drawables[3]);
    }
}
