/*
 * Multi-store root screen with a bottom bar of four tabs; each tab is the bar child at the same
 * index. Tabs 0, 2 and 3 are fragments, created on first selection and then hidden and shown. Tab
 * 1 never holds a fragment and instead opens ShopGoodsListActivity for the current store. The tab
 * to open comes from KEY_FRAGMENT_NAME on create and on each new intent, and a new intent can also
 * switch the existing index fragment to a new store URL. After each selection, the tab colors and
 * the category tab's visibility are refreshed from currentTabIndex and takeoutMode.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Constant.EventType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Fragment.MultistoreIndexFragment;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.Util.UserManager;

import java.util.Arrays;
import java.util.List;

import lib.common.base.entity.EventMessage;

/**
 * 多门店首页：底部标签（首页、分类、购物车、我的），首页是门店首页 MultistoreIndexFragment
 */
public class MultiStoreRootActivity extends YSCBaseActivity {
    /** 各标签的页面名，start 按它选中标签；分类打开门店的商品列表 */
    private static final List<String> TABS = Arrays.asList("MultistoreIndexFragment", "", "CartFragment", "UserFragment");

    public String storeUrl;
    public String shopId;
    /** 扫码进入 */
    public boolean isScan;
    /** 外卖门店 */
    public boolean takeoutMode;
    /**
     * Changes only when a fragment tab is selected; tapping the category tab leaves it on the
     * previous tab.
     */
    public int currentTabIndex;
    public FrameLayout fullScreenView;
    private LinearLayout bottomBar;
    /**
     * One slot per tab, filled on first selection; slot 1 always stays null.
     */
    private final Fragment[] fragments = new Fragment[TABS.size()];

    /** 打开门店（storeUrl）的某个页面：首页、购物车或用户中心 */
    public static void start(Context context, String shopId, String storeUrl, String fragmentName) {
        Intent intent = new Intent(context, MultiStoreRootActivity.class);
        intent.putExtra(IntentKeys.KEY_SHOP_ID.getValue(), shopId);
        intent.putExtra(IntentKeys.KEY_STORE_URL.getValue(), storeUrl);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), fragmentName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_multistore_root;
        super.onCreate(savedInstanceState);
        storeUrl = getIntent().getStringExtra(IntentKeys.KEY_STORE_URL.getValue());
        shopId = getIntent().getStringExtra(IntentKeys.KEY_SHOP_ID.getValue());
        // Only the exact string "1" counts as a scan entry; null or any other value gives false.
        isScan = "1".equals(getIntent().getStringExtra(IntentKeys.KEY_IS_SCAN.getValue()));
        fullScreenView = findViewById(R.id.activity_root_fullScreenView);
        bottomBar = findViewById(R.id.activity_root_bottomBar);
        for (int i = 0; i < TABS.size(); i++) {
            int index = i;
            // The index is copied into an effectively final local so the lambda can capture it.
            bottomBar.getChildAt(i).setOnClickListener(v -> selectTab(index));
        }
        selectTab(tabIndex(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls see the new extras.
        setIntent(intent);
        String url = intent.getStringExtra(IntentKeys.KEY_STORE_URL.getValue());
        // Only a non-null URL that differs from the current one changes the store, and the index
        // fragment is told only if it already exists.
        if (url != null && !url.equals(storeUrl)) {
            storeUrl = url;
            if (fragments[0] != null) {
                ((MultistoreIndexFragment) fragments[0]).changeStoreUrl(url);
            }
        }
        selectTab(tabIndex(intent));
    }

    private int tabIndex(Intent intent) {
        // indexOf gives -1 for an unknown or null name, which max turns into 0. For example,
        // "CartFragment" gives 2, "Foo" gives 0, and "" matches the category slot and gives 1.
        return Math.max(TABS.indexOf(intent.getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue())), 0);
    }

    /** 选中标签：显示它的页面，隐藏其他；分类打开门店的商品列表 */
    public void selectTab(int index) {
        // The category tab starts a new screen. No fragment is added, and currentTabIndex and the
        // tab colors stay unchanged.
        if (index == 1) {
            Bundle bundle = new Bundle();
            bundle.putString(IntentKeys.KEY_SHOP_ID.getValue(), shopId);
            bundle.putString(IntentKeys.KEY_REQUEST_SHOP_ID.getValue(), shopId);
            bundle.putString(IntentKeys.KEY_STORE_URL.getValue(), storeUrl);
            bundle.putString(IntentKeys.KEY_API.getValue(), storeUrl + "/shop/list.html");
            openActivity(ShopGoodsListActivity.class, bundle);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Hides every other created fragment; the target itself is added or shown below.
            if (fragment != null && fragment != fragments[index]) transaction.hide(fragment);
        }
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new MultistoreIndexFragment()
                    : TabFragment.newInstance(((TextView) bottomBar.getChildAt(index)).getText().toString());
            transaction.add(R.id.activity_root_fragmentContainer, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        // Updated right after commit, which applies the transaction later.
        currentTabIndex = index;
        refreshTabs();
    }

    /** 按当前标签和外卖模式刷新底部标签：外卖门店没有分类标签 */
    public void refreshTabs() {
        for (int i = 0; i < TABS.size(); i++) {
            TextView tab = (TextView) bottomBar.getChildAt(i);
            // The selected tab uses the theme color and the others use dark gray.
            tab.setTextColor(i == currentTabIndex ? UserManager.getInstance().getThemeColor() : Color.DKGRAY);
        }
        // Only the category tab depends on takeoutMode, so a change to takeoutMode takes effect
        // only after refreshTabs runs.
        bottomBar.getChildAt(1).setVisibility(takeoutMode ? View.GONE : View.VISIBLE);
    }

    public void hideBottomBar() {
        bottomBar.setVisibility(View.GONE);
    }

    public View getCartView() {
        // Child 2 is the cart tab; it is exposed for callers that need its view.
        return bottomBar.getChildAt(2);
    }

    public ViewGroup getAnimMaskLayout() {
        return findViewById(R.id.activity_root_animMaskLayout);
    }

    @Override
    public void onEvent(EventMessage message) {
        if (EventType.fromValue(message.getType()) == EventType.EVENT_OPEN_MULTISTORE_TAB_NUMBER) {
            // The event data is parsed as a tab index, so "2" selects the cart and "1" opens the
            // goods list like a tap. Non-numeric text throws NumberFormatException.
            selectTab(Integer.parseInt(message.getData()));
        }
    }

    /** 购物车、我的：显示页面名称 */
    public static class TabFragment extends YSCBaseFragment {
        /**
         * The title is stored in the arguments so it is still there when the fragment is
         * recreated.
         */
        static TabFragment newInstance(String title) {
            TabFragment fragment = new TabFragment();
            Bundle bundle = new Bundle();
            bundle.putString(IntentKeys.KEY_TYPE.getValue(), title);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The view is built in code, so no layout resource is used.
            TextView title = new TextView(getContext());
            title.setText(getArguments().getString(IntentKeys.KEY_TYPE.getValue()));
            title.setGravity(Gravity.CENTER);
            return title;
        }
    }
}
