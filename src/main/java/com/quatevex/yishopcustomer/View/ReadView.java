/*
 * A text view that supplies a default label, size and colour when it is created without text.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small "more" label shown next to a notice.
 */
public class ReadView extends AppCompatTextView {

    public ReadView(Context context) {
        this(context, null);
    }

    public ReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text from the layout skips all three defaults, so the XML size and colour stay.
        if (TextUtils.isEmpty(getText())) {
            setText("更多");
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            setTextColor(0xFF999999);
        }
    }
}
