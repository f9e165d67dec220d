/*
 * A ViewFlipper that shows a list of single-line titles one at a time. setTitles rebuilds the
 * children and starts flipping only when there are at least two. Each flip slides the current line
 * up and out while the next one slides up from below. Subclasses can change the text style through
 * styleText.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A vertical headline ticker that slides up to the next title every 3 s.
 */
public class ArticleViewPager extends ViewFlipper {
    /**
     * Time each title stays on screen, in milliseconds, passed to ViewFlipper's flip interval.
     */
    private static final int FLIP_INTERVAL = 3000;
    /**
     * Each slide lasts 500 ms, well within the 3 s interval, so one flip finishes before the next
     * begins.
     */
    private static final long ANIMATION_DURATION = 500;

    public ArticleViewPager(Context context) {
        this(context, null);
    }

    public ArticleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
    }

    /** Shows one line per title; flips between them when there are 2 or more. */
    public void setTitles(List<String> titles) {
        // Flipping and animations are stopped before the old lines are removed, so a rebuild never
        // animates and stale flips do not run during it.
        stopFlipping();
        setInAnimation(null);
        setOutAnimation(null);
        removeAllViews();
        if (titles != null) {
            for (String title : titles) {
                TextView textView = new TextView(getContext());
                textView.setText(title);
                // Long titles are cut to one line with an ellipsis at the end, so the fixed-height
                // ticker never wraps.
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                styleText(textView);
                addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        // With zero or one title no animations are set and flipping stays stopped, so a single
        // line stays still.
        if (getChildCount() > 1) {
            // Heights are relative to the line itself: the new line comes in from one full height
            // below, and the old line leaves by one full height upward.
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
            startFlipping();
        }
    }

    /** Returns the index of the title shown. */
    public int getCurrentIndex() {
        // The index follows the order of the list last passed to setTitles.
        return getDisplayedChild();
    }

    /** Applies the text size and colour of one line. */
    protected void styleText(TextView textView) {
        // 14 sp, dark grey; override to restyle every line, since setTitles calls this for each
        // one it creates.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF333333);
    }

    /**
     * Moves only on the Y axis, with both ends given as fractions of the view's own height.
     */
    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }
}
