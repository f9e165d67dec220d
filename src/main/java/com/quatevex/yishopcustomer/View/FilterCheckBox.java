/*
 * Adds nothing to AppCompatCheckBox; its one constructor, taking an AttributeSet, is the one
 * layout inflation calls.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 筛选页中可勾选的一项
 */
public class FilterCheckBox extends AppCompatCheckBox {

    public FilterCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
