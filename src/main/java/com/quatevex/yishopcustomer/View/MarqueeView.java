/*
 * Reuses ArticleViewPager for notices: setMessages only forwards the list to setTitles, and the
 * styleText override sets each text view's size and colour.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.List;

/**
 * A vertical notice ticker; same as ArticleViewPager with smaller grey text.
 */
public class MarqueeView extends ArticleViewPager {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows one line per notice; flips between them when there are 2 or more. */
    public void setMessages(List<String> notices) {
        setTitles(notices);
    }

    @Override
    protected void styleText(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The size 13 is in sp, so it follows the user's font scale; 0xFF666666 is fully opaque.
        textView.setTextColor(0xFF666666);
    }
}
