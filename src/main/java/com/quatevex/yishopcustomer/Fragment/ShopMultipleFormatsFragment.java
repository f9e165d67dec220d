/*
 * Shows a shop's home page built from templates and keeps the title bar, cart badge, favourite
 * icon and customer service button in step with the shop's data. The shop model first comes from
 * the host ShopMultipleFormatsActivity in onCreate. onCreateView applies that model, wires the
 * views and asks for the cart count. Each network call goes through sendRequest with a request
 * type, and onRequestSuccess routes the reply by that type. The index reply replaces shopModel and
 * applies it again, the site reply updates the cart badge, and the follow reply flips the
 * favourite icon. The shop's header_style picks one of three title bar modes, and in mode 2 the
 * title colour then follows the scroll offset.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.yzkj.yzhq.R;
import com.gyf.immersionbar.ImmersionBar;
import com.quatevex.common.View.CustomProgressDialog;
import com.quatevex.yishopcustomer.Activity.CustomServiceActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.SearchActivity;
import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Activity.ShopGoodsListActivity;
import com.quatevex.yishopcustomer.Activity.ShopMultipleFormatsActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.AppConfig;
import com.quatevex.yishopcustomer.Constant.EventType;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Constant.RequestCode;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.Interface.RefreshCallback;
import com.quatevex.yishopcustomer.Interface.ShopServiceCallback;
import com.quatevex.yishopcustomer.Other.FloatCartHelper;
import com.quatevex.yishopcustomer.ResponseModel.Follow.ResponseFollowModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.SiteUserModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.JsonUtil;
import com.quatevex.yishopcustomer.Util.LinkUtil;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.yanzhenjie.nohttp.RequestMethod;

import lib.common.base.entity.EventMessage;
import lib.common.base.entity.RequestParams;
import lib.common.base.listener.PagingListener;
import lib.common.base.util.ConvertUtils;
import lib.common.base.util.StringUtils;

import me.zongren.pullablelayout.Main.PullableComponent;

import org.greenrobot.eventbus.EventBus;

import me.zongren.pullablelayout.Constant.Result;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Adds shop scoping to the template page base: every request the base builds gets shop_id through
 * addRequestParams, and links are first resolved against this shop in openLink.
 */
public class ShopMultipleFormatsFragment extends CommonTemplateFragment implements PagingListener, ShopServiceCallback {
    /**
     * Replaced in every initViews, so it always refers to the dialog of the current view.
     */
    public CustomProgressDialog progressDialog = null;
    /**
     * Spacer under the system status bar. initViews sizes it to the status bar height, and its
     * colour then follows the title mode.
     */
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.backLayout)
    FrameLayout backLayout;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Its tag under R.id.title_layout holds "show" or "translucent". overlayTitleOnTop,
     * setTitleTranslucentBackground and markTitleShown read the tag to skip work that is already
     * done.
     */
    @BindView(R.id.title_layout)
    LinearLayout mTitle;
    @BindView(R.id.cart_number_textView)
    TextView tvCartNum;
    @BindView(R.id.layout_float_cart)
    View cartLayout;
    @BindView(R.id.fragment_shop_serviceImageButton)
    ImageButton serviceImageButton;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    /**
     * Copied from the shop data in applyShopData and read by updateTitleStyle. Any value other
     * than "0", "1" or "2" falls back to normal display.
     */
    String headerStyle;     // 隐藏主题头状态 0-完全隐藏 1-正常显示 2-半透明显示;
    private String shopId;
    /**
     * Current title mode (0, 1 or 2) as set by setHeaderMode. onTitleAlphaChanged changes colours
     * only when it is 2.
     */
    private int headerMode = 1;
    /**
     * Action to repeat once a login started from onServiceClick comes back with RESULT_OK.
     */
    private RefreshCallback pendingRefresh;
    private Set<String> disabled = new HashSet<>();
    private ResponseShopModel shopModel = null;
    /**
     * Five share entries built in onCreate, in the order ShareActivity receives them: page URL,
     * title, description, image URL and shop id.
     */
    private ArrayList<String> shareData = new ArrayList<>();
    /**
     * Theme colours start from the app-wide settings. applyShopData replaces them with the shop's
     * own colours when the shop sets them.
     */
    private int mainColor;
    private int secondColor;
    private String mainColorText;
    private String secondColorText;

    /**
     * Both text colour fields start from the same default text colour. Only the second-colour
     * integer is parsed from the app's second colour string.
     */
    public ShopMultipleFormatsFragment() {
        mainColor = UserManager.getInstance().getMainColorValue();
        secondColor = Color.parseColor(UserManager.getInstance().getSecondColor());
        mainColorText = UserManager.getInstance().getDefaultTextColor();
        secondColorText = UserManager.getInstance().getDefaultTextColor();
    }

    // 登录
    private void gotoLogin(int requestCode) {
        // The request code comes back through onActivityResult.
        openActivityForResult(LoginActivity.class, null, requestCode);
    }

    //跳转到搜索页面
    private void openShopGoodsList() {
        // Passes the shop id, both colour strings and site_nav as JSON, so the goods list matches
        // this shop's theme and navigation.
        Intent intent = new Intent();
        intent.setClass(getActivity(), ShopGoodsListActivity.class);
        intent.putExtra(IntentKeys.KEY_REQUEST_SHOP_ID.getValue(), shopId);
        intent.putExtra(IntentKeys.KEY_MAIN_COLOR.getValue(), mainColorText);
        intent.putExtra(IntentKeys.KEY_SECOND_COLOR.getValue(), secondColorText);
        // site_nav is filled from the activity in applyShopData when the shop leaves it empty, so
        // the JSON always reflects that fallback.
        intent.putExtra(IntentKeys.KEY_NAVLIST_DATA.getValue(), ConvertUtils.toJson(shopModel.data.site_nav));
        startActivity(intent);
    }

    /**
     * 店铺模版
     */
    private void handleShopResponse(String response) {
        // Stops the pull indicator and dismisses the dialog before parsing, so both end whatever
        // the reply contains.
        mPullableLayout.topComponent.finish(Result.SUCCEED);
        progressDialog.dismiss();
        ApiRequest.handleResponse(response, ResponseShopModel.class, new ApiRequest.JsonCallback<ResponseShopModel>() {
            @Override
            public void onSuccess(ResponseShopModel result) {
                // Replaces the model taken from the activity with the fresh one. applyShopData
                // then restyles and re-renders the page from it.
                shopModel = result;

                applyShopData();
            }
        });
    }

    /**
     * 店铺信息
     */
    private void requestSiteInfo() {
        // The reply arrives as HTTP_GET_SITE and is read by handleCartResponse for the cart count.
        RequestParams params = new RequestParams(ApiUrls.SITE_INFO, HttpRequestType.HTTP_GET_SITE.getValue());
        params.add("shop_id", shopId);
        params.showError = false;
        sendRequest(params);
    }

    private void setHeaderMode(int value) {
        headerMode = value;

        // Resets to the title-below layout and the "show" tag first. In mode 2, overlayTitleOnTop
        // therefore always sees a tag other than "translucent" and moves the list under the title.
        showTitleBar();

        switch (headerMode) {
            case 0: // 完全隐藏
                mTitle.setVisibility(View.GONE);
                // With the title hidden, the status bar turns white and uses dark icons so they
                // stay visible.
                statusBarView.setBackgroundColor(Color.WHITE);
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(true, 0.3f)
                        .init();
                break;
            case 1: // 正常显示
                mTitle.setVisibility(View.VISIBLE);
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(false)
                        .init();
                break;
            case 2: // 半透明显示
                overlayTitleOnTop();
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(false)
                        .init();
                break;
        }
    }

    /**
     * 购物车信息
     */
    private void handleCartResponse(String response) {
        ApiRequest.handleResponse(response, SiteUserModel.class, new ApiRequest.JsonCallback<SiteUserModel>() {
            @Override
            public void onSuccess(SiteUserModel result) {
                // Uses smaller text for two or more digits: a count of 12 gets size 8, and a count
                // of 9 gets size 10.
                if (result.data.cart.goods_count >= 10) {
                    tvCartNum.setTextSize(8);
                } else {
                    tvCartNum.setTextSize(10);
                }
                tvCartNum.setText(String.valueOf(result.data.cart.goods_count));
                // Posts the count on the EventBus so any other subscriber showing the cart can
                // match it.
                EventMessage message = new EventMessage(EventType.EVENT_REFRESH_SHOPFORMATS_CART.getValue(), String.valueOf(result.data.cart.goods_count));
                EventBus.getDefault().post(message);
            }
        });
    }


    //请求网络收藏或取消收藏店铺
    private void requestFollowShop() {
        // Needs a login. The same call adds or removes the favourite, and the reply tells which
        // state resulted.
        RequestParams params = new RequestParams(ApiUrls.SHOP_COLLECT, HttpRequestType.HTTP_SHOP_FOLLOW.getValue(), RequestMethod.POST);
        params.setNeedLogin(true);
        params.add("shop_id", shopId);
        sendRequest(params);
    }

    //收藏或取消收藏店铺返回
    private void handleFollowResponse(String response) {
        ResponseFollowModel responseFollowModel = JsonUtil.parse(response, ResponseFollowModel.class);
        // Code 0 means success. data 1 means the shop is now a favourite, and any other value or
        // empty data means it is not.
        if (responseFollowModel.code == 0) {
            if (!CommonUtil.isEmpty(responseFollowModel.data)) {
                shopModel.data.is_collect = responseFollowModel.data == 1;
            } else {
                shopModel.data.is_collect = false;
            }
            showToast(responseFollowModel.message);
            updateCollectIcon(shopModel.data.is_collect);
        } else {
            showMessage(responseFollowModel.message);
            // Code 99 starts a login with the request code reserved for the favourite action.
            if (responseFollowModel.code == 99) {
                startLoginForResult(RequestCode.REQUEST_CODE_LOGIN_FOR_COLLECT_SHOP);
            }
        }
    }

    /**
     * 根据收藏状态显示相应的图标
     */
    private void updateCollectIcon(boolean isCollected) {
        // Both icons are tinted white so they sit on the coloured title bar.
        if (isCollected) {
            ivCollect.setImageDrawable(CommonUtil.getTintedDrawable(getContext(), R.mipmap.ic_shop_collected, Color.WHITE));
        } else {
            ivCollect.setImageDrawable(CommonUtil.getTintedDrawable(getContext(), R.mipmap.ic_shop_collect, Color.WHITE));
        }
    }

    /**
     * Applies shopModel to the page. Shop colours override the current ones only when non-empty;
     * for example, app_main_color "#FF0000" sets both mainColorText and the parsed mainColor. The
     * adapter colours are set before renderTemplates so templates draw in the shop's colours.
     */
    private void applyShopData() {
        if (!StringUtils.isEmpty(shopModel.data.app_main_color)) {
            mainColorText = shopModel.data.app_main_color;
            mainColor = Color.parseColor(mainColorText);
        }

        if (!StringUtils.isEmpty(shopModel.data.app_second_color)) {
            secondColorText = shopModel.data.app_second_color;
            secondColor = Color.parseColor(secondColorText);
        }
        if (StringUtils.isEmpty(shopModel.data.site_nav)) {
            // Empty nav falls back to the host activity's siteNav, because openShopGoodsList and
            // openLink serialise this field.
            shopModel.data.site_nav = ((ShopMultipleFormatsActivity) getActivity()).siteNav;
        }

        mTitle.setBackgroundColor(mainColor);
        // floatCartHelper stays null when the activity gives no cart layout or creating the helper
        // threw.
        if(!CommonUtil.isEmpty(floatCartHelper)){
            floatCartHelper.setThemeColor(mainColor);
        }
        tvShopName.setText(shopModel.data.shop_info.shop.shop_name);
        // The icon is reset from the model on every apply, so a reload shows the server's
        // favourite state.
        updateCollectIcon(shopModel.data.is_collect);

        headerStyle = shopModel.data.header_style;
        indexAdapter.mainColor = mainColor;
        indexAdapter.mainColorText = mainColorText;
        indexAdapter.secondColor = secondColor;

        // Set anew on every call, so a reload of the page keeps the same key.
        cacheKey = "template_shop_" + shopId;
        dataLoaded = true;

        renderTemplates(shopModel.data.data_template);
    }

    private void initViews() {
        // Touching outside does not close the dialog; only the index reply or its failure
        // dismisses it.
        progressDialog = new CustomProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);

        // The search icon opens this shop's goods list, not the SearchActivity that onClick's
        // search case opens.
        ivSearch.setOnClickListener(v ->openShopGoodsList());
        backLayout.setOnClickListener(v -> getActivity().finish());

        setTitleBarType(4);

        // 右上角店铺按钮
        ivMore.setOnClickListener(v -> showMoreMenu());

        // 收藏按钮
        ivCollect.setOnClickListener(this);
        // onClick switches on the view type tag set here.
        CommonUtil.setViewType(ivCollect, ViewType.VIEW_TYPE_SHOP_COLLECTION);

        // 购物车数量
        tvCartNum.setBackground(DrawableManager.getInstance().createRoundDrawable(mainColor, 50));
        //浮窗购物车
        cartLayout.setOnClickListener(v -> ((ShopMultipleFormatsActivity) getActivity()).switchFragment("CartFragment"));
        // 状态栏高度
        statusBarView.getLayoutParams().height = CommonUtil.getStatusBarHeight(getContext());
        // This is only the initial colour; updateTitleStyle and onTitleAlphaChanged change it by
        // header mode.
        statusBarView.setBackgroundColor(mainColor);

        // 客服按钮
        updateServiceButton(serviceImageButton);
        // updateServiceButton decides visibility. Clicks go through onClick and its fast-click
        // guard.
        serviceImageButton.setOnClickListener(this);
        CommonUtil.setViewType(serviceImageButton, ViewType.VIEW_TYPE_SERVICE);
    }


    @Override
    public boolean scrollToTop() {
        // Returns true even when there is no list to scroll.
        if (mRecyclerView != null) {
            mRecyclerView.getLayoutManager().smoothScrollToPosition(mRecyclerView, null, 0);
        }
        return true;
    }

    @Override
    public void onLoading(PullableComponent pullableLayout) {
        // A pull reloads the index without the progress dialog, since the pull indicator is
        // already on screen, and also refreshes the cart count.
        loadIndexData(false);
        requestSiteInfo();
    }

    public void shareShop() {
        Intent intent = new Intent(getContext(), ShareActivity.class);
        // share_type 2 is sent together with the shop list built in onCreate.
        intent.putStringArrayListExtra("share_data", shareData);
        intent.putExtra("share_type", 2);
        startActivity(intent);
    }

    public void loadIndexData(boolean isShowProgress) {

        if (isShowProgress) {
            // handleShopResponse dismisses the dialog, or onRequestError does on failure.
            progressDialog.show();
        }

        // The reply arrives as HTTP_INDEX and is routed to handleShopResponse.
        RequestParams params = new RequestParams(ApiUrls.SHOP_INDEX, HttpRequestType.HTTP_INDEX.getValue());
        params.add("shop_id", shopId);
        params.showError = false;
        sendRequest(params);
    }

    public void updateServiceButton(ImageView imgView) {
        // Hidden by default. It becomes visible only if the channel is not blocked, a model
        // exists, and the shop has a service URL, a type "2" customer account or a service phone.
        imgView.setVisibility(View.GONE);
        if (AppConfig.blockedChannels.contains("qianqiao")) {
            return;
        }
        if (CommonUtil.isEmpty(shopModel) || CommonUtil.isEmpty(shopModel.data)) {
            return;
        }
        if (!StringUtils.isEmpty(shopModel.data.yikf_url)) {
            imgView.setVisibility(View.VISIBLE);
        }

        if (!CommonUtil.isEmpty(shopModel.data.shop_info.customer_new) && "2".equals(shopModel.data.shop_info.customer_new.customer_type) && !StringUtils.isEmpty(shopModel.data.shop_info.customer_new.customer)) {
            imgView.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(shopModel.data.shop_info.shop.service_tel)) {
            imgView.setVisibility(View.VISIBLE);
        }
        if (imgView.getVisibility() == View.GONE) {
            return;
        }
        // A configured logo replaces the default service icon.
        if (!TextUtils.isEmpty(UserManager.getInstance().aliimCustomerLogo)) {
            CommonUtil.loadImage(getContext(), CommonUtil.getImageUrl(UserManager.getInstance().aliimCustomerLogo), imgView);
        } else {
            imgView.setImageResource(R.mipmap.btn_customer_service);
        }
    }

    public void setTitleTranslucentBackground() {
        // The tag check keeps repeated scroll calls cheap: the background is cleared only on the
        // first call after the tag changes.
        if (!"translucent".equals(mTitle.getTag(R.id.title_layout))) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setBackgroundResource(android.R.color.transparent);
            mTitle.setTag(R.id.title_layout, "translucent");
        }
    }

    // 顶部已显示
    public void showTitleBar() {
        // Places the page list below the title so no content sits under it. overlayTitleOnTop
        // reverses these rules.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPullableLayout.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.BELOW, R.id.linearLayoutTitle);
        // Restores the opaque theme colour, which translucent mode had cleared.
        mTitle.setBackgroundColor(mainColor);
        mTitle.setTag(R.id.title_layout, "show");
    }

    public void markTitleShown() {
        // Only the tag changes; the background is left as onTitleAlphaChanged set it.
        if (!"show".equals(mTitle.getTag(R.id.title_layout))) {
            mTitle.setTag(R.id.title_layout, "show");
        }
    }

    @Override
    protected void onRequestError(int requestType, String response) {
        switch (HttpRequestType.fromValue(requestType)) {
            case HTTP_INDEX:
                // A failed index load empties the list so no stale templates stay on screen, and
                // ends the pull indicator as failed.
                progressDialog.dismiss();
                indexAdapter.dataList.clear();
                mRecyclerView.getAdapter().notifyDataSetChanged();
                mPullableLayout.topComponent.finish(Result.FAILED);
                break;
            default:
                super.onRequestError(requestType, response);
        }
    }

    public void overlayTitleOnTop() {
        if (!"translucent".equals(mTitle.getTag(R.id.title_layout))) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setBackgroundResource(android.R.color.transparent);

            ((RelativeLayout.LayoutParams) (mPullableLayout.getLayoutParams())).removeRule(RelativeLayout.BELOW);
            ((RelativeLayout.LayoutParams) (mPullableLayout.getLayoutParams())).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // The tag is set only after the rules change, so later calls skip the layout work.
            mTitle.setTag(R.id.title_layout, "translucent");
        }
    }

    @Override
    protected void onRequestSuccess(int requestType, String response) {
        switch (HttpRequestType.fromValue(requestType)) {
            case HTTP_INDEX:
                handleShopResponse(response);
                break;
            case HTTP_SHOP_FOLLOW:
                handleFollowResponse(response);
                break;
            case HTTP_GET_SITE:
                handleCartResponse(response);
                break;
            default:
                super.onRequestSuccess(requestType, response);
                break;
        }
    }

    @Override
    protected void openLink(String message) {
        // Shop-aware handling runs first, then custom schemes, then the base class. A handler that
        // returns true stops the chain.
        if (LinkUtil.handleLink(getContext(), message, shopId, ConvertUtils.toJson(shopModel.data.site_nav), mainColorText, secondColorText)) return;

        if (LinkUtil.handleScheme(message)) return;

        super.openLink(message);
    }

    @Override
    protected void onTitleAlphaChanged(float offset) {
        // Only mode 2 reacts. At offset 0 or below the title turns transparent, and the status bar
        // does too only in translucent windows. Above 0, both take mainColor.
        if (offset <= 0) {
            if (headerMode == 2) {
                mTitle.setBackgroundResource(android.R.color.transparent);
                if (translucent) {
                    statusBarView.setBackgroundResource(android.R.color.transparent);
                } else {
                    statusBarView.setBackgroundColor(mainColor);
                }
            }
        } else {
            if (headerMode == 2) {
                mTitle.setBackgroundColor(mainColor);
                statusBarView.setBackgroundColor(mainColor);
            }
        }
        if (headerMode == 2) {
            // The tag becomes "show" only at exactly 1, a fully scrolled offset. Any other offset
            // sets it back to "translucent" through setTitleTranslucentBackground.
            if (offset == 1) {
                markTitleShown();
            } else {
                setTitleTranslucentBackground();
            }
        }
    }

    @Override
    public void onServiceClick() {
        if (!UserManager.getInstance().isLogin()) {
            // Stores a retry of this same click, which onActivityResult runs after a successful
            // login.
            pendingRefresh = () -> onServiceClick();
            gotoLogin(RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH.getValue());
            return;
        }
        // Uses the same sources in the same order as updateServiceButton: the service URL first,
        // then a type "2" customer account, then a phone call. If none is set, it shows a message.
        if (!CommonUtil.isEmpty(shopModel) && !CommonUtil.isEmpty(shopModel.data) && !StringUtils.isEmpty(shopModel.data.yikf_url)) {
            CustomServiceActivity.start(getContext(), shopModel.data.yikf_url);
            return;
        }

        if (!CommonUtil.isEmpty(shopModel.data.shop_info.customer_new) && "2".equals(shopModel.data.shop_info.customer_new.customer_type) && !StringUtils.isEmpty(shopModel.data.shop_info.customer_new.customer)) {
            CommonUtil.openCustomer(getActivity(), shopModel.data.shop_info.customer_new.customer);
            return;
        }

        if (!StringUtils.isEmpty(shopModel.data.shop_info.shop.service_tel)) {
            CommonUtil.callPhone(getActivity(), shopModel.data.shop_info.shop.service_tel);
            return;
        }

        showMessage("该店铺未配置客服信息");
    }

    @Override
    protected void updateTitleStyle() {
        switch (headerStyle) {
            case "0"://隐藏主题头
                setHeaderMode(0);
                break;
            case "1"://不透明
                setHeaderMode(1);
                break;
            case "2"://透明
                setHeaderMode(2);
                break;
            default:
                setHeaderMode(1);
                break;
        }
        // In translucent windows, mode 2 leaves the status bar clear so content shows through.
        // Mode 0 keeps the white that setHeaderMode set.
        if (translucent && headerMode == 2) {
            statusBarView.setBackgroundResource(android.R.color.transparent);
        } else if (headerMode != 0) {
            statusBarView.setBackgroundColor(mainColor);
        }
    }

    @Override
    public void refreshPage() {
        // Unlike a pull, this path shows the progress dialog through loadData.
        loadData();
        requestSiteInfo();
    }

    @Override
    protected void initLayout() {
        layoutResId = R.layout.fragment_shop_multiple_formats;
    }

    @Override
    protected void addRequestParams(RequestParams params) {
        // Scopes every request the base class builds to this shop.
        params.add("shop_id", shopId);
    }

    @Override
    public FrameLayout getFullScreenView() {
        // The host activity owns the full-screen container, so this fragment works only inside
        // ShopMultipleFormatsActivity.
        return ((ShopMultipleFormatsActivity) getActivity()).fullScreenView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_CODE_LOGIN_FOR_REFRESH:
                // Runs the stored action only when the login succeeded. A cancelled login leaves
                // it stored.
                if (resultCode == Activity.RESULT_OK && pendingRefresh != null) {
                    pendingRefresh.run();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too close together, so one tap cannot send two follow requests.
        if (CommonUtil.isFastClick()) return;

        switch (CommonUtil.getViewType(v)) {
            case VIEW_TYPE_SEARCH:
                openActivity(SearchActivity.class);
                break;
            case VIEW_TYPE_SHOP_COLLECTION:
                requestFollowShop();
                break;
            case VIEW_TYPE_SERVICE:
                onServiceClick();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the model the host activity already loaded. shopId and the share list come from
        // it, so both stay unset when the activity has none.
        shopModel = ((ShopMultipleFormatsActivity) getActivity()).shopModel;
        if (shopModel != null) {
            shopId = shopModel.data.shop_id;

            // The page URL is the shop page base plus the shop id plus ".html".
            shareData.add(CommonUtil.getShopPageUrl() + shopModel.data.shop_id + ".html");
            shareData.add(shopModel.data.share.seo_shop_title);
            shareData.add(shopModel.data.share.seo_shop_discription);
            shareData.add(CommonUtil.getImageUrl(shopModel.data.share.seo_shop_image));
            shareData.add(shopModel.data.shop_id);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base creates and binds the view first; every step below needs the bound fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // A failure while getting the activity's cart views only leaves the floating cart off; the
        // page still loads.
        try {
            floatCartHelper = null;
            // 购物车
            View cartLayout = ((ShopMultipleFormatsActivity) getActivity()).getCartLayout();
            ViewGroup rootLayout = ((ShopMultipleFormatsActivity) getActivity()).getRootLayout();
            if (cartLayout != null) {
                floatCartHelper = new FloatCartHelper(getContext(), rootLayout, cartLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order matters: applyShopData sets the shop colours that initViews then uses, and
        // initViews creates the dialog that the index reply dismisses.
        applyShopData();
        initViews();
        requestSiteInfo();

        return view;
    }

    @Override
    public void onEvent(EventMessage event) {
        switch (EventType.fromValue(event.getType())) {
            // 更新购物车
            case EVENT_UPDATE_CART_NUMBER:
                // Updates sent with "RootActivity" as data are ignored here. Any other cart update
                // fetches the count again.
                if ("RootActivity".equals(event.getData())) return;
                requestSiteInfo();
                break;

            default:
                super.onEvent(event);
                break;
        }
    }

    @Override
    public void onCanceled(PullableComponent pullableLayout) {
        // Cancelling a pull drops every pending request in the queue, not only the index call.
        requestQueue.cancelAll();
    }

    @Override
    public void loadData() {
        loadIndexData(true);
    }

    @Override
    public void loadNextPage() {
        // Paging goes through the base class loadMore with its pageData.
        loadMore(mRecyclerView, pageData);
    }

    @Override
    public void onSizeChanged(PullableComponent pullableLayout, int progress) {
    }

}
