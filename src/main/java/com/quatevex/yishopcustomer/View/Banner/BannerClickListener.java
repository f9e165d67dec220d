/*
 * Bridges Banner clicks to a shared View.OnClickListener: before passing the clicked page on, it
 * tags the page with the ViewType matching an int given at construction, so one listener can tell
 * banners apart from other views.
 */
package com.quatevex.yishopcustomer.View.Banner;

import android.view.View;

import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.Util.CommonUtil;

/**
 * 轮播图的点击：给被点击的页面标上 viewType（ViewType 的值），交给共用的点击监听
 */
public class BannerClickListener implements Banner.OnBannerClickListener {
    private final int viewType;
    private final View.OnClickListener onClickListener;

    public BannerClickListener(int viewType, View.OnClickListener onClickListener) {
        this.viewType = viewType;
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBannerClick(View page, int position) {
        // The page is tagged before the listener runs, so the tag is already there when the shared
        // listener reads it.
        CommonUtil.setViewType(page, ViewType.fromValue(viewType));
        onClickListener.onClick(page);
    }
}
