/*
 * Shows a product detail screen: a pager of goods fragments under a tab bar, plus overlay bars for
 * a half-price countdown, sold-out notice, out-of-hours notice and multi-store header. onCreate
 * sets the layout before the base setup, builds the pager with the index and detail pages, copies
 * the launching intent's extras into each fragment's arguments and reads rc_id. Public methods
 * such as showStoreInfo, showHalfPrice, showSellout, checkOutOpenhour and addReviewTab toggle
 * those overlays and tabs. Navigation to cart, shop list, store home and user center reads
 * indexFragment's storeUrl, shopId and isMultistore to choose between MultiStoreRootActivity and
 * the base class behaviour.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Adapter.FragmentTabAdapter;
import com.quatevex.yishopcustomer.Constant.EventType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Fragment.GoodsDetailFragment;
import com.quatevex.yishopcustomer.Fragment.GoodsImageDetailFragment;
import com.quatevex.yishopcustomer.Fragment.GoodsIndexFragment;
import com.quatevex.yishopcustomer.Fragment.GoodsIndexImageDetailFragment;
import com.quatevex.yishopcustomer.Fragment.GoodsReviewFragment;
import com.quatevex.yishopcustomer.Fragment.HalfPrice.HalfPriceFragment;
import com.quatevex.yishopcustomer.Fragment.MultiStoreChoiceFragment;
import com.quatevex.yishopcustomer.Fragment.ReachbuyCartFragment;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultistoreChoiceModel;
import com.quatevex.yishopcustomer.ResponseModel.OuthourModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.quatevex.yishopcustomer.View.NoScrollViewPager;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

import lib.common.base.entity.EventMessage;
import lib.common.base.entity.RequestParams;
import lib.common.base.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 商品详情Activity
 */
public class GoodsActivity extends YSCBaseActivity implements GoodsIndexFragment.OnGoodsIndexListener {

    /**
     * Page 0 of the pager; its storeUrl, shopId, isMultistore, skuId and goodsId fields steer most
     * navigation, so those methods need onCreate to have run first.
     */
    private GoodsIndexFragment indexFragment;
    private GoodsDetailFragment detailFragment;
    private GoodsReviewFragment reviewFragment;
    /**
     * Drives the tab bar's count and labels; addReviewTab swaps in a three-entry list and then
     * asks the navigator to rebuild.
     */
    private List<String> tabTitles = Arrays.asList("商品", "详情");
    private FragmentTabAdapter pagerAdapter;

    @BindView(R.id.video_full_screen)
    public FrameLayout fullScreenView;

    // 半价购
    @BindView(R.id.half_price_bottom_layout)
    LinearLayout halfPriceBottomLayout;
    @BindView(R.id.half_price_title)
    TextView halfPriceTvTitle;
    @BindView(R.id.half_price_tv_time_tip)
    TextView halfPriceTvTimeTip;
    @BindView(R.id.half_price_cdv)
    CountdownView halfPriceCountdownView;
    @BindView(R.id.half_price_tv_action)
    TextView halfPriceTvAction;
    @BindView(R.id.half_price_iv_close)
    View halfPriceTvClose;

    /**
     * Page list shared with pagerAdapter: index 0 is the index page, 1 the detail page, and 2
     * exists only after addReviewTab appends the review page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public MagicIndicator magicIndicator;
    public NoScrollViewPager viewPager;

    public TextView titleView;
    public LinearLayout bottomButtonLayout;
    public LinearLayout addToCartButton;
    public TextView addToCartButtonOne;
    public LinearLayout buyNowButton;
    public TextView addToCartButtonTwo;
    public TextView buyDisableButton;

    /**
     * Keeps addReviewTab from appending the review page more than once.
     */
    private boolean reviewAdded = false;
    /**
     * Starts true and is cleared by the first showHalfPrice call with an id, so later calls return
     * early instead of restarting the countdown or reopening a closed bar.
     */
    private boolean halfPriceVisible = true;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_cart)
    ImageView img_cart;
    @BindView(R.id.btn_more_dark)
    ImageView btn_more_dark;
    @BindView(R.id.layout_out_openhour)
    View layoutOutOpenhour;
    @BindView(R.id.tv_open_time)
    TextView tv_open_time;

    //多门店商品信息
    Group storeGroup;
    ImageView storeLogo;
    TextView storeName;
    TextView storeSwitch;
    public TextView changeStoreView;
    public LinearLayout selloutLayout;

    /**
     * Read from the "rc_id" extra in onCreate; when non-empty the cart icon opens
     * ReachbuyCartFragment instead of the normal cart.
     */
    private String rcId;
    /**
     * Filled lazily by getRequestId and then kept for the life of this activity instance.
     */
    private String requestUuid;

    /**
     * Cart destination is chosen in priority order: an rc_id wins, then a multi-store product goes
     * to the store's cart, and anything else falls to openCart, which itself checks storeUrl.
     */
    private void goToCart() {
        if (TextUtils.isEmpty(rcId)) {
            if (indexFragment.isMultistore) {
                MultiStoreRootActivity.start(this, indexFragment.shopId, indexFragment.storeUrl, "CartFragment");
            } else {
                this.openCart();
            }
        } else {
            ReachbuyCartFragment.start(this, rcId);
        }
    }

    private void bindBottomButtons() {
        // Plain lookups in the already inflated layout, which is why onCreate calls this last.
        bottomButtonLayout = findViewById(R.id.fragment_goods_bottom_button_layout);
        addToCartButton = findViewById(R.id.fragment_goods_add_to_cart_button);
        addToCartButtonOne = findViewById(R.id.fragment_goods_add_to_cart_button_one);
        buyNowButton = findViewById(R.id.fragment_goods_buy_now_button);
        addToCartButtonTwo = findViewById(R.id.fragment_goods_add_to_cart_button_two);
        buyDisableButton = findViewById(R.id.fragment_goods_buy_disable_buttonLayout);
        // With the theme colour enabled both buttons share it; otherwise each falls back to a
        // fixed colour resource.
        if (UserManager.getInstance().themeColorEnabled) {
            buyDisableButton.setBackgroundColor(UserManager.getInstance().getThemeColor());
            buyNowButton.setBackgroundColor(UserManager.getInstance().getThemeColor());
        } else {
            buyDisableButton.setBackgroundResource(R.color.colorPrimary);
            buyNowButton.setBackgroundResource(R.color.colorCyan);
        }
    }

    private void initNavigator() {
        // getCount and getTitleView read tabTitles on every call, so replacing the list and
        // calling notifyDataSetChanged is enough to show a third tab.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(CommonUtil.dpToPx(GoodsActivity.this, 2.0F));
                indicator.setColors(UserManager.getInstance().getThemeColor());
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                titleView.setNormalColor(getResources().getColor(R.color.colorOne));
                titleView.setSelectedColor(UserManager.getInstance().getThemeColor());
                titleView.setText(tabTitles.get(index));
                // Tapping a title moves the pager; the reverse direction, swipes updating the
                // indicator, comes from the ViewPagerHelper.bind call below.
                titleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void bindStoreViews() {
        storeGroup = findViewById(R.id.activity_goods_group_store);
        storeLogo = findViewById(R.id.activity_goods_iv_store_logo);
        storeName = findViewById(R.id.activity_goods_tv_store_name);
        storeSwitch = findViewById(R.id.activity_goods_tv_store_switch);
        selloutLayout = findViewById(R.id.layoutSellout);
        changeStoreView = findViewById(R.id.tv_change_store);
    }

    private void bindClickListeners() {
        // These ButterKnife fields are assigned by GoodsActivity_ViewBinding, so they must be
        // bound before this runs.
        img_back.setOnClickListener(view -> GoodsActivity.this.finish());
        img_cart.setOnClickListener(view -> GoodsActivity.this.goToCart());
        btn_more_dark.setOnClickListener(view -> {
            // moreMenuType is set before createMoreMenu so the menu is built for this screen's
            // type.
            moreMenuType = 3;
            createMoreMenu();
            moreMenu.show(getWindow().getDecorView());
        });
    }

    /**
     * Opens the store chooser for the given shop with the current product; the search value is the
     * goods path, e.g. skuId "123" gives "/goods/123".
     */
    public void openStoreChoice(MultistoreChoiceModel.MultistoreInfo multistoreInfo) {
        Intent intent = MultiStoreChoiceFragment.newIntent(this);
        Bundle extras = new Bundle();
        extras.putString(IntentKeys.KEY_TYPE.getValue(), "GoodsActivity");
        extras.putString(IntentKeys.KEY_SHOP_ID.getValue(), multistoreInfo.shop_id);
        extras.putString(IntentKeys.KEY_SEARCH_VALUE.getValue(), "/goods/" + indexFragment.skuId);
        extras.putString(IntentKeys.KEY_SKU_ID.getValue(), indexFragment.skuId);
        extras.putString(IntentKeys.KEY_GOODS_ID.getValue(), indexFragment.goodsId);
        intent.putExtras(extras);
        GoodsActivity.this.startActivity(intent);
    }

    /**
     * Picks the circled cart icon when the cart has goods, then reveals the cart icon and shows
     * the more button only when showMoreButton allows it.
     */
    public void updateCartIcon(boolean hasGoods) {
        if (hasGoods) {
            img_cart.setImageResource(R.mipmap.btn_cart_dark_circle);
        } else {
            img_cart.setImageResource(R.mipmap.btn_cart_dark);
        }
        img_cart.setVisibility(View.VISIBLE);
        btn_more_dark.setVisibility(UserManager.getInstance().showMoreButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openCart() {
        // A non-empty storeUrl marks a multi-store product, so the cart is opened inside
        // MultiStoreRootActivity for that store; the same check appears in the three overrides
        // below.
        if (!StringUtils.isEmpty(indexFragment.storeUrl)) {
            MultiStoreRootActivity.start(this, indexFragment.shopId, indexFragment.storeUrl, "CartFragment");
        } else {
            super.openCart();
        }
    }

    @Override
    protected void openShopList() {
        if (!StringUtils.isEmpty(indexFragment.storeUrl)) {
            Bundle args = new Bundle();
            args.putString(IntentKeys.KEY_SHOP_ID.getValue(), indexFragment.shopId);
            args.putString(IntentKeys.KEY_REQUEST_SHOP_ID.getValue(), indexFragment.shopId);
            args.putString(IntentKeys.KEY_STORE_URL.getValue(), indexFragment.storeUrl);
            // The list endpoint is the store URL with "/shop/list.html" appended, and both shop id
            // keys carry the same shopId.
            args.putString(IntentKeys.KEY_API.getValue(), indexFragment.storeUrl + "/shop/list.html");

            openActivity(ShopGoodsListActivity.class, args);
        } else {
            super.openShopList();
        }
    }

    @Override
    public void openMultistoreIndex() {
        if (!StringUtils.isEmpty(indexFragment.storeUrl)) {
            MultiStoreRootActivity.start(this, indexFragment.shopId, indexFragment.storeUrl, "MultistoreIndexFragment");
        } else {
            super.openMultistoreIndex();
        }
    }

    @Override
    public void openUserCenter() {
        if (!StringUtils.isEmpty(indexFragment.storeUrl)) {
            MultiStoreRootActivity.start(this, indexFragment.shopId, indexFragment.storeUrl, "UserFragment");
        } else {
            super.openUserCenter();
        }
    }


    /**
     * Locks swiping and hides the title and tabs so only the store header shows; tapping the store
     * name opens that store's index, and the switch button opens the store chooser for this info.
     */
    public void showStoreInfo(final MultistoreChoiceModel.MultistoreInfo info) {
        viewPager.setNoScroll(true);
        titleView.setVisibility(View.GONE);
        magicIndicator.setVisibility(View.GONE);
        //赋值显示
        storeName.setText(info.store_name);
        CommonUtil.loadImage(this, info.store_logo, storeLogo);
        storeGroup.setVisibility(View.VISIBLE);
        storeName.setOnClickListener(view -> {
            MultiStoreRootActivity.start(GoodsActivity.this, indexFragment.shopId, indexFragment.storeUrl, "MultistoreIndexFragment");
        });
        //切换门店按钮
        storeSwitch.setOnClickListener(view -> GoodsActivity.this.openStoreChoice(info));
    }

    /**
     * An empty activity_id always hides the bar, even one already shown. Otherwise the bar is set
     * up only once; countdown is in seconds and is converted to milliseconds, e.g. 90 runs for
     * 90000 ms, and status "0" selects the time-to-start tip, any other value the time-to-end tip.
     */
    public void showHalfPrice(String activity_id, String title, long countdown, String status, int is_activity_start) {
        if (StringUtils.isEmpty(activity_id)) {
            halfPriceBottomLayout.setVisibility(View.GONE);
            return;
        }
        if (!halfPriceVisible) return;

        halfPriceVisible = false;
        halfPriceBottomLayout.setVisibility(View.VISIBLE);
        halfPriceBottomLayout.setBackground(DrawableManager.getInstance()
                .createRoundDrawable("#8C000000", 6.0F));
        halfPriceTvTitle.setText(title);
        halfPriceTvTimeTip.setText("0".equals(status) ? "距开始仅剩" : "距结束仅剩");
        halfPriceCountdownView.start(countdown * 1000);
        // When the countdown reaches zero the product is reloaded through the index fragment, so
        // its state can change with the activity.
        halfPriceCountdownView.setOnCountdownEndListener(cv -> {
            indexFragment.reloadGoods();
        });
        // The value 24 hides the action button but keeps its space (INVISIBLE); any other value
        // shows it, and it opens HalfPriceFragment for this activity and store.
        if (is_activity_start == 24) {
            halfPriceTvAction.setVisibility(View.INVISIBLE);
        } else {
            halfPriceTvAction.setVisibility(View.VISIBLE);
            halfPriceTvAction.setOnClickListener(view -> {
                HalfPriceFragment.start(GoodsActivity.this, activity_id, indexFragment.storeUrl);
            });
        }
        // Closing stops the countdown and hides the bar; halfPriceVisible stays false, so later
        // calls with an id do not bring it back.
        halfPriceTvClose.setOnClickListener(view -> {
            halfPriceCountdownView.stop();
            halfPriceBottomLayout.setVisibility(View.GONE);
        });
    }

    public void showSellout() {
        selloutLayout.setVisibility(View.VISIBLE);
        // The change-store link on the sold-out bar delegates to the index fragment.
        changeStoreView.setOnClickListener(view -> indexFragment.changeStore());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is in place when the base class's onCreate
        // runs.
        this.layoutId = R.layout.activity_goods;
        super.onCreate(savedInstanceState);

        bindClickListeners();
        bindStoreViews();
        this.magicIndicator = findViewById(R.id.activity_goods_indicator);
        this.viewPager = findViewById(R.id.activity_goods_vp);
        this.titleView = findViewById(R.id.activity_goods_title);

        // Add order fixes page indices: index page at 0, detail page at 1; onKeyDown and
        // showReviewTab rely on the review page landing at 2.
        this.fragments.add(indexFragment = new GoodsIndexFragment());
        this.fragments.add(detailFragment = new GoodsDetailFragment());
        Fragment goodsImageDetailFragment = new GoodsImageDetailFragment();
        Fragment goodsIndexImageDetailFragment = new GoodsIndexImageDetailFragment();

        this.pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), this.fragments, new String[]{"商品", "详情"});
        this.viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps every page of the pager alive, since there are at most three pages.
        this.viewPager.setOffscreenPageLimit(3);

        this.magicIndicator.setVisibility(View.VISIBLE);
        this.initNavigator();
        indexFragment.setOnGoodsIndexListener(this);

        //子fragment的参数赋值
        {
            // Each fragment receives the intent extras: set as its arguments when it has none,
            // otherwise merged into the existing arguments with putAll.
            if (goodsIndexImageDetailFragment.getArguments() == null) {
                goodsIndexImageDetailFragment.setArguments(getIntent().getExtras());
            } else {
                goodsIndexImageDetailFragment.getArguments().putAll(getIntent().getExtras());
            }
            if (goodsImageDetailFragment.getArguments() == null) {
                goodsImageDetailFragment.setArguments(getIntent().getExtras());
            } else {
                goodsImageDetailFragment.getArguments().putAll(getIntent().getExtras());
            }

            Bundle extras = getIntent().getExtras();
            if (indexFragment.getArguments() == null) {
                indexFragment.setArguments(getIntent().getExtras());
            } else {
                indexFragment.getArguments().putAll(getIntent().getExtras());
            }
            if (detailFragment.getArguments() == null) {
                detailFragment.setArguments(getIntent().getExtras());
            } else {
                detailFragment.getArguments().putAll(getIntent().getExtras());
            }
            // rc_id decides where goToCart sends the user.
            rcId = extras.getString("rc_id");
        }

        this.bindBottomButtons();
    }

    @Override
    public void onEvent(final EventMessage messageEvent) {
        // Only cart-count updates are handled here, refreshing the icon from the stored count; all
        // other events go to the base class.
        switch (EventType.fromValue(messageEvent.getType())) {
            case EVENT_UPDATE_CART_NUMBER:
                updateCartIcon(UserManager.getCartNumber() > 0);
                break;
            default:
                super.onEvent(messageEvent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For a multi-store product on the review page, back jumps to page 0; otherwise
        // closeFullScreen either leaves full-screen video or finishes. The key is not passed to
        // the base class in either case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (indexFragment.isMultistore && viewPager.getCurrentItem() == 2) {
                viewPager.setCurrentItem(0);
            } else {
                closeFullScreen();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void closeFullScreen() {
        // Visible full-screen container means video is playing full screen: its children are
        // removed, it is hidden and the window's fullscreen flag is cleared; otherwise the
        // activity finishes.
        if (fullScreenView.getVisibility() == View.VISIBLE) {
            fullScreenView.removeAllViews();
            fullScreenView.setVisibility(View.GONE);
            // Portrait is requested on every SDK level except exactly Build.VERSION_CODES.O.
            if (Build.VERSION_CODES.O != Build.VERSION.SDK_INT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            finish();
        }
    }

    /**
     * Generates a random UUID on first call and returns the same string on every later call.
     */
    public String getRequestId() {
        if (TextUtils.isEmpty(requestUuid)) {
            requestUuid = UUID.randomUUID().toString();
        }
        return requestUuid;
    }

    public void hideSellout() {
        selloutLayout.setVisibility(View.GONE);
    }

    public void checkOutOpenhour(String shop_id) {
        // Default URL is base URL, shop id, then the endpoint path, e.g. shop_id "12" gives base +
        // "/12/shop/index/out-openhour-order-enable"; a non-empty storeUrl replaces that prefix.
        String url = CommonUtil.getBaseUrl() + "/" + shop_id + "/shop/index/out-openhour-order-enable";
        if (!StringUtils.isEmpty(indexFragment.storeUrl)) {
            url = indexFragment.storeUrl + "/shop/index/out-openhour-order-enable";
        }
        RequestParams requestParams = new RequestParams(url, -10);
        // The what value -10 identifies this request both in the params and in the queue.
        NoHttp.getRequestQueueInstance().add(-10, requestParams, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                ApiRequest.handleResponse(response.get(), OuthourModel.class, new ApiRequest.JsonCallback<OuthourModel>() {
                    @Override
                    public void onFail(String message) {
                        // A failed response hides the out-of-hours overlay.
                        layoutOutOpenhour.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(final OuthourModel responseModel) {
                        // The opening-time row is shown only when opening_time is non-empty.
                        if (!StringUtils.isEmpty(responseModel.data.opening_time)) {
                            tv_open_time.setText(responseModel.data.opening_time + " 开始营业");
                            ((LinearLayout) tv_open_time.getParent()).setVisibility(View.VISIBLE);
                        } else {
                            ((LinearLayout) tv_open_time.getParent()).setVisibility(View.GONE);
                        }

                        // The overlay is shown grey, and the empty click listener consumes taps so
                        // views underneath it do not react.
                        layoutOutOpenhour.setBackgroundColor(Color.parseColor("#F2F2F2"));
                        layoutOutOpenhour.setVisibility(View.VISIBLE);
                        // 拦截点击，不做处理
                        layoutOutOpenhour.setOnClickListener(view -> {
                        });
                    }
                });
            }
        });
    }

    /**
     * Runs only the first time showReviewTab is true: appends the review page with the intent
     * extras plus sku_id as arguments, then updates the adapter's titles and pages and tabTitles
     * before the navigator rebuilds to three tabs.
     */
    public void addReviewTab(boolean showReviewTab, String sku_id) {
        if (showReviewTab && !reviewAdded) {
            reviewAdded = true;
            this.fragments.add(reviewFragment = new GoodsReviewFragment());
            Bundle extras = getIntent().getExtras();
            extras.putString(IntentKeys.KEY_SKU_ID.getValue(), sku_id);
            if (reviewFragment.getArguments() == null) {
                reviewFragment.setArguments(extras);
            } else {
                reviewFragment.getArguments().putAll(extras);
            }
            pagerAdapter.setTitles(new String[]{"商品", "详情", "评价"});
            pagerAdapter.setFragments(fragments);
            tabTitles = Arrays.asList("商品", "详情", "评价");
            this.magicIndicator.getNavigator().notifyDataSetChanged();
        }
    }

    @Override
    public void showReviewTab(String skuId) {
        // Page 2 is the review page appended by addReviewTab; the adapter is refreshed after
        // selecting it.
        viewPager.setCurrentItem(2);
        pagerAdapter.refresh();
    }
}
