/*
 * Wraps ViewPager touch interception in a try block; in every other respect the pager behaves as a
 * normal ViewPager.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 查看大图的 ViewPager：缩放手势中偶发的 IllegalArgumentException 被忽略
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event to the child view instead of letting the exception
            // crash the app.
            return false;
        }
    }
}
