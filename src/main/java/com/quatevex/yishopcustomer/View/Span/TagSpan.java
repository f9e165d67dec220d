/*
 * A foreground colour span that also carries its display text, type and id; EmojiUtil compares the
 * covered text with getDisplayText and copies type and id into the upload entries.
 */
package com.quatevex.yishopcustomer.View.Span;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.android.yzkj.yzhq.R;

/**
 * 正文中的标签：以标签色显示，带标签的类型和品牌或商品的 id
 */
public class TagSpan extends ForegroundColorSpan {
    private final String text;
    public final int type;
    public final String id;

    public TagSpan(Context context, String text, int type, String id) {
        super(ContextCompat.getColor(context, R.color.colorShortVideoBlue));
        this.text = text;
        this.type = type;
        this.id = id;
    }

    public String getDisplayText() {
        return text;
    }
}
