/*
 * Once ShopActivity has loaded the shop, showShop keeps the response and its site navigation. It
 * then adds a hidden full-screen video container over the content frame and adds
 * ShopMultipleFormatsFragment to the common fragment container.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Fragment.ShopMultipleFormatsFragment;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;

import java.util.List;

/**
 * 模板店铺页（KEY_SHOP_ID）：加载店铺的模板首页后显示 ShopMultipleFormatsFragment
 */
public class ShopMultipleFormatsActivity extends ShopActivity {
    public ResponseShopModel shopModel;
    public List<Object> siteNav;
    /** 全屏播放视频的容器 */
    public FrameLayout fullScreenView;

    @Override
    protected void showShop() {
        // Without a loaded shop there is nothing to show, so the page closes after the toast.
        if (shopResponse == null) {
            showToast(getString(R.string.pleaseEnterShopId));
            finish();
            return;
        }
        shopModel = shopResponse;
        siteNav = shopModel.data.site_nav;
        fullScreenView = new FrameLayout(this);
        fullScreenView.setVisibility(View.GONE);
        getRootLayout().addView(fullScreenView);
        // commitAllowingStateLoss avoids the IllegalStateException that commit() throws if this
        // runs after the activity state has been saved.
        fragmentManager.beginTransaction().add(R.id.activity_common_fragment_container, new ShopMultipleFormatsFragment()).commitAllowingStateLoss();
    }

    /** 浮动购物车在页面自己的布局里，本页没有 */
    public View getCartLayout() {
        // Callers must handle null.
        return null;
    }

    public ViewGroup getRootLayout() {
        return findViewById(android.R.id.content);
    }

    /** 切换到别的页面：购物车 */
    public void switchFragment(String name) {
        // Any other name is ignored.
        if ("CartFragment".equals(name)) {
            openCart();
        }
    }
}
