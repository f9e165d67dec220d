/*
 * With exclusive-exclusive flags, text typed right before or after the result stays out of the
 * span, while text typed inside it widens it.
 */
package com.quatevex.yishopcustomer.View.Span;

import android.text.SpannableString;
import android.text.Spanned;

/**
 * 把标签套在文字上，插入正文后整段作为一个标签
 */
public class TagSpanBuilder {

    public static CharSequence build(CharSequence text, TagSpan span) {
        SpannableString result = new SpannableString(text);
        result.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }
}
