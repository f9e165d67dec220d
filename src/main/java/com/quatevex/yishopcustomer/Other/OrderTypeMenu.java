/*
 * Drives a drop-down menu of order categories inside a given container view. The title and the
 * arrow toggle a panel with one rounded tab per entry in titles, and the tab at the starting index
 * is highlighted in the theme color. Picking a different tab opens that order list and finishes
 * the current Activity. Instances should come from create, which wires the views; the constructor
 * alone leaves rootLayout and arrowView null. Each tab stores its list position as a view tag, and
 * that position selects the case in onTabSelected, so titles and the switch must keep the same
 * order.
 */
package com.quatevex.yishopcustomer.Other;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.GiftCardsActivity;
import com.quatevex.yishopcustomer.Fragment.OrderListFragment;
import com.quatevex.yishopcustomer.Fragment.OrderListFreeFragment;
import com.quatevex.yishopcustomer.Fragment.PlatBargain.PlatBargainOrderFragment;
import com.quatevex.yishopcustomer.Fragment.UserGroupOnListFragment;
import com.quatevex.yishopcustomer.Util.ColorUtils;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.quatevex.yishopcustomer.Constant.ApiUrls;

import lib.common.base.util.ViewTagUtils;

import java.util.Arrays;
import java.util.List;

public class OrderTypeMenu implements View.OnClickListener{

    /**
     * Positions in this list are the tab indexes, from 0 for all orders to 6 for bargain orders,
     * matching the cases in onTabSelected.
     */
    private List<String> titles = Arrays.asList("我的订单","虚拟订单","自由购订单","堂内点餐订单","提货券订单","拼团订单","砍价订单");

    private Context context;
    private View rootLayout;
    private View arrowView;
    private View container;
    /**
     * Index of the tab for the screen now showing; it is highlighted, and selecting it again does
     * nothing.
     */
    private int selectedIndex = 0;

    public OrderTypeMenu(Context context, View container, int index) {
        this.selectedIndex = index;
        this.container = container;
        this.context = context;
    }

    public static OrderTypeMenu create(Context context, View container, int index) {
        OrderTypeMenu menu = new OrderTypeMenu(context, container, index);
        menu.setupViews();
        return menu;
    }

    private void setupViews() {
        // rootLayout is the panel itself. Clicks on it, on the title and on the arrow all toggle
        // it, so tapping the panel's own background closes it.
        rootLayout = container.findViewById(R.id.control_root_layout);
        rootLayout.setOnClickListener(this);
        container.findViewById(R.id.tv_title).setOnClickListener(this);
        arrowView = container.findViewById(R.id.riv_arrow);
        arrowView.setVisibility(View.VISIBLE);
        arrowView.setOnClickListener(this);
        FlowLayout flowLayout = container.findViewById(R.id.flowLayout);
        // Tab width fits three per row: screen width minus 43 dp, divided by 3. On a 1080 px
        // screen where 43 dp is 129 px, that is (1080 - 129) / 3 = 317 px.
        int width = (CommonUtil.getScreenWidth(context) - CommonUtil.dpToPx(context, 43.0f)) / 3;
        for (int i = 0; i < titles.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(titles.get(i));
            textView.setGravity(Gravity.CENTER);
            if (selectedIndex == i) {
                textView.setTextColor(UserManager.getInstance().getThemeColor());
                // The selected tab uses the theme color for its text and the same color at 10%
                // alpha for its background.
                textView.setBackground(DrawableManager.getInstance().createRoundDrawable(ColorUtils.withAlpha(0.1f, UserManager.getInstance().getThemeColor()), 20));
            } else {
                textView.setBackground(DrawableManager.getInstance().createRoundDrawable("#f2f2f2", 20));
                textView.setTextColor(Color.parseColor("#353535"));
            }
            textView.setLayoutParams(new ViewGroup.LayoutParams(width, CommonUtil.dpToPx(context, 35f)));
            textView.setOnClickListener(this);
            // onClick reads this position tag back to know which tab was pressed.
            ViewTagUtils.setTagPosition(textView, i);
            flowLayout.addView(textView);
        }
    }

    private void startActivity(Class<?> nextActivityClass) {
        startActivity(nextActivityClass, null);
    }

    /**
     * Extras are copied only when a bundle is given; the one-argument overload passes null.
     */
    private void startActivity(Class<?> nextActivityClass, Bundle bundle) {
        Intent intent = new Intent(context, nextActivityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    // 自由购订单
    private void openAllFreeOrders() {
        OrderListFreeFragment.start(context, "all", -1);
    }

    // 堂内点餐订单
    private void openPaidFreeOrders() {
        // Differs from openAllFreeOrders only in the last argument, 1 instead of -1.
        OrderListFreeFragment.start(context, "all", 1);
    }

    private void openOrderListByType() {
        //虚拟订单
        OrderListFragment.start(context, null, ApiUrls.VIRTUAL_ORDER_TYPE);
    }

    private void onTabSelected(int index) {
        // Selecting the current tab again neither navigates nor finishes the Activity.
        if (index == selectedIndex) {
            return;
        }
        switch (index) {
            case 0://我的订单
                OrderListFragment.start(context, null, null);
                break;
            case 1://虚拟订单
                openOrderListByType();
                break;
            case 2://自由购订单
                openAllFreeOrders();
                break;
            case 3://堂内点餐订单
                openPaidFreeOrders();
                break;
            case 4://提货券订单
                startActivity(GiftCardsActivity.class);
                break;
            case 5://拼团订单
                UserGroupOnListFragment.start(context);
                break;
            case 6://砍价订单
                PlatBargainOrderFragment.start(context, "bargain_all");
                break;
            default:
                break;
        }
        ((Activity) context).finish();
        context = null;
    }

    private void animateArrow(float start, float end) {
        // Animates the arrow's rotation property over 200 ms: to -180 degrees when the menu opens
        // and back to 0 when it closes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrowView, "rotation", start, end);
        animator.setDuration(200);
        animator.start();
    }

    private void toggleMenu() {
        // The visibility of rootLayout is the only open/closed state, and the arrow animation
        // follows it.
        if (rootLayout.getVisibility() == View.VISIBLE) {
            rootLayout.setVisibility(View.GONE);
            animateArrow(-180, 0.0F);
        } else {
            rootLayout.setVisibility(View.VISIBLE);
            animateArrow(0.0F, -180);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.control_root_layout:
            case R.id.riv_arrow:
            case R.id.tv_title:
                toggleMenu();
                break;
            // Any other clicked view is a tab. Its position tag picks the target, and then the
            // panel is toggled closed.
            default:
                onTabSelected(ViewTagUtils.getTagPosition(v));
                toggleMenu();
                break;
        }
    }

}
