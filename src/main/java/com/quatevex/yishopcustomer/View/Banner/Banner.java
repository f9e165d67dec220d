/*
 * An image carousel made from a ViewPager and a row of dot views on top of it. setImageUrls
 * rebuilds the pages, the adapter and the dots in one pass. The page-change listener keeps the
 * dots in step with swipes and auto-play. Auto-play is a Runnable on a main-thread Handler that
 * posts itself again every 3 s. It runs only while enabled, attached to a window and showing at
 * least two pages; every change goes through restartAutoPlay so only one chain is ever pending.
 */
package com.quatevex.yishopcustomer.View.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.quatevex.yishopcustomer.Util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: a ViewPager of ImageViews with dot indicators at the bottom centre.
 */
public class Banner extends FrameLayout {
    /**
     * The time between automatic page moves, in milliseconds.
     */
    private static final long AUTO_PLAY_DELAY = 3000;
    private static final int DOT_SELECTED = Color.WHITE;
    /**
     * White at about half alpha, so inactive dots show dimmer than the current one.
     */
    private static final int DOT_NORMAL = 0x80FFFFFF;

    /** Receives clicks on banner pages. */
    public interface OnBannerClickListener {
        void onBannerClick(View page, int position);
    }

    private final BannerViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Bound to the main looper, so the auto-play task runs on the UI thread where the pager can be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                // Wraps to the start, e.g. with 3 pages, item 2 moves to item 0; the task then
                // posts itself again for the next move.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
                handler.postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };
    /**
     * Replaced as a whole by setImageUrls; the auto-play task and buildIndicator read its size.
     */
    private List<ImageView> pages = new ArrayList<>();
    private OnBannerClickListener onBannerClickListener;
    /**
     * Off by default, so nothing moves until setAutoPlay(true).
     */
    private boolean autoPlay;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pager is added first and the indicator second, so the dots draw on top of the
        // images.
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        // Fires for both swipes and setCurrentItem, so the dots follow every page change.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /** Sets the listener called with the clicked page's ImageView and its position. */
    public void setOnBannerClickListener(OnBannerClickListener listener) {
        onBannerClickListener = listener;
    }

    /** Builds one page per url and returns the page ImageViews in order. */
    public List<ImageView> setImageUrls(List<String> urls) {
        List<ImageView> newPages = new ArrayList<>();
        if (urls != null) {
            for (int i = 0; i < urls.size(); i++) {
                // Copied into a final local so each click lambda reports its own index.
                final int position = i;
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(v -> {
                    if (onBannerClickListener != null) {
                        onBannerClickListener.onBannerClick(v, position);
                    }
                });
                // Glide loads each image asynchronously into the page.
                Glide.with(getContext()).load(urls.get(i)).into(imageView);
                newPages.add(imageView);
            }
        }
        // The pages are stored before the adapter, dots and auto-play are rebuilt, because
        // buildIndicator and restartAutoPlay read pages.size().
        pages = newPages;
        viewPager.setAdapter(new BannerAdapter(newPages));
        buildIndicator();
        restartAutoPlay();
        // The caller gets a copy, so adding to or removing from the returned list does not change
        // the pages.
        return new ArrayList<>(newPages);
    }

    /** Turns moving to the next page every 3 s on or off. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Restarting clears any pending task first, so turning auto-play off stops it at once and
        // turning it on waits a full 3 s.
        restartAutoPlay();
    }

    /** When false, swipes are ignored. */
    public void setScrollable(boolean scrollable) {
        // Read by BannerViewPager's touch overrides on every event, so the change takes effect
        // immediately.
        viewPager.scrollable = scrollable;
    }

    /** Shows or hides the dot indicators. */
    public void setIndicatorEnabled(boolean enabled) {
        indicator.setVisibility(enabled ? VISIBLE : GONE);
    }

    /** Sets the ViewPager's page transformer. */
    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    /** Pads the ViewPager left and right so neighbouring pages peek in. */
    public void setPagePadding(int leftPadding, int rightPadding) {
        viewPager.setPadding(leftPadding, viewPager.getPaddingTop(), rightPadding, viewPager.getPaddingBottom());
        // Without this, pages would be clipped at the padding and the neighbours would not show.
        viewPager.setClipToPadding(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-play resumes on reattach only if it is still enabled and there are at least two
        // pages.
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback stops the self-posting chain so the task does not keep running
        // after the view leaves the window.
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private void restartAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        // All three conditions must hold; with zero or one page, or while detached, nothing is
        // posted.
        if (autoPlay && pages.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_DELAY);
        }
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        // Each dot is a 6 dp circle with 3 dp on each side, so dot centres are 12 dp apart.
        int size = dp(6);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setSize(size, size);
            dot.setBackground(drawable);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        // Colours the dots at once, since the new adapter may not fire onPageSelected for the page
        // shown first.
        updateIndicator(viewPager.getCurrentItem());
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // The cast holds because buildIndicator gives every dot its own GradientDrawable, so
            // recolouring one dot leaves the others unchanged.
            GradientDrawable drawable = (GradientDrawable) indicator.getChildAt(i).getBackground();
            drawable.setColor(i == selected ? DOT_SELECTED : DOT_NORMAL);
        }
    }

    private int dp(float value) {
        return CommonUtil.dpToPx(getContext(), value);
    }

    /** Pager adapter over a fixed list of page views. */
    private static class BannerAdapter extends PagerAdapter {
        /**
         * The same ImageView objects are used for the adapter's whole life; pages are never
         * inflated again.
         */
        private final List<ImageView> views;

        BannerAdapter(List<ImageView> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = views.get(position);
            // A page can still be attached to a parent when it is asked for again, and adding a
            // view that has a parent throws, so it is detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** ViewPager that can ignore swipes. */
    private static class BannerViewPager extends ViewPager {
        /**
         * Package-private so Banner can set it directly; true by default.
         */
        boolean scrollable = true;

        BannerViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // When not scrollable, both methods return false, so the pager neither takes over
            // touches nor moves, while child page clicks still get through.
            return scrollable && super.onTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return scrollable && super.onInterceptTouchEvent(ev);
        }
    }
}
