/*
 * Scales and fades ViewPager pages by their distance from the centre, full size and opacity in the
 * middle down to 0.85 scale and 0.6 alpha one page away.
 */
package com.quatevex.yishopcustomer.View.Banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 3D-gallery effect: pages off centre shrink to 0.85 and fade to alpha 0.6.
 */
public class BannerPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    public BannerPageTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        // The distance is capped at one page, e.g. position 0.5 gives scale 1 - 0.15 × 0.5 = 0.925
        // and alpha 1 - 0.4 × 0.5 = 0.8, while position -2 gives the same as -1.
        float fraction = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * fraction;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * fraction);
    }
}
