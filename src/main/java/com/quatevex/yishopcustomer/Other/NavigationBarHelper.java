/*
 * Fills a shop page's bottom bar with equal-width text items. There is one item per site_nav
 * entry, which opens its link when tapped, followed by a final follow item. The constructor clears
 * the bar first, so rebuilding it does not duplicate items. Later, updateFollow rewrites only that
 * last item.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;
import com.quatevex.yishopcustomer.Util.CommonUtil;

/**
 * 店铺页底部的导航栏：店铺的导航（site_nav 的 name、link，点击打开链接），最后一项是关注状态和粉丝数
 */
public class NavigationBarHelper {
    private final TextView followView;

    public NavigationBarHelper(Context context, View layout, ResponseShopModel shopModel, String tag) {
        ViewGroup bar = (ViewGroup) layout;
        bar.removeAllViews();
        if (shopModel.data.site_nav != null) {
            for (Object item : shopModel.data.site_nav) {
                // Each site_nav element is cast to a fastjson JSONObject; a non-object element
                // would throw here.
                JSONObject nav = (JSONObject) item;
                // The link is read inside the click listener, so it is fetched at tap time, not at
                // build time.
                addItem(bar, nav.getString("name")).setOnClickListener(v -> CommonUtil.openLink(context, nav.getString("link")));
            }
        }
        followView = addItem(bar, "");
        updateFollow(shopModel.data.is_collect, shopModel.data.collect_count);
    }

    private TextView addItem(ViewGroup bar, String text) {
        TextView view = new TextView(bar.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        // Width 0 with weight 1 splits the bar evenly among all items.
        bar.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    public void updateFollow(boolean followed, String fans) {
        // Shows, for example, "已关注 12"; a null fan count is shown as 0.
        followView.setText((followed ? "已关注" : "关注") + " " + (fans == null ? "0" : fans));
    }
}
