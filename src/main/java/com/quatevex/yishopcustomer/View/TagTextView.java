/*
 * Builds one spannable string of tag chips followed by the body text and sets it on the view. Each
 * chip is the tag text padded by one space on each side, drawn white on the tag's colour, and an
 * unstyled space separates it from what follows.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Collections;
import java.util.List;

/**
 * 文字前带彩色小标签的 TextView，例如 "[赠品] 商品名"
 */
public class TagTextView extends AppCompatTextView {

    /** 一个标签：文字和底色 */
    public static class TagItem {
        public String text;
        public int color;

        public TagItem(String text, int color) {
            this.text = text;
            this.color = color;
        }
    }

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 依次显示各标签，再显示文字 */
    public void setTagsText(List<TagItem> tags, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (TagItem tag : tags) {
            int start = builder.length();
            builder.append(" ").append(tag.text).append(" ");
            builder.setSpan(new BackgroundColorSpan(tag.color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        // Example: tag "赠品" in red with text "Apple" gives " 赠品 " coloured, a plain space, then
        // "Apple". A null text leaves only the chips, and an empty tag list leaves only the text.
        builder.append(text == null ? "" : text);
        setText(builder);
    }

    public void setLabelText(TagItem label, String text) {
        setTagsText(Collections.singletonList(label), text);
    }
}
