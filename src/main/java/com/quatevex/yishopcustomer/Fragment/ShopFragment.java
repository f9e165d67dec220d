/*
 * Drives the shop home screen inside ShopActivity. onCreateView reads the shop id from the host's
 * intent, embeds a ShopIndexFragment and wires the header, search, follow, share, scan and service
 * controls. It then sends requests whose answers return through onRequestSuccess, keyed by an
 * integer code: 0 follow, 2 cart count, 6 video template, 7 shop info and 8 free-goods count. Two
 * shop models are kept: shopResponse, preloaded by the host and used for follow state, header
 * style and share data, and shopResponseModel, filled by the shop-info request and used by
 * service, article, bonus and the bottom navigation bar. Follow changes are copied into both. The
 * index fragment gets its templates only once the video template request succeeds or fails, and
 * the progress dialog closes when both the shop info and the video template have arrived, or when
 * a request errors.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.android.yzkj.yzhq.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.common.View.CustomProgressDialog;
import com.quatevex.yishopcustomer.Activity.CustomServiceActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ScanActivityTwo;
import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Activity.ShopGoodsListActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.AppConfig;
import com.quatevex.yishopcustomer.Constant.EventType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Constant.RequestCode;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.Interface.RefreshCallback;
import com.quatevex.yishopcustomer.Interface.ShopActionCallback;
import com.quatevex.yishopcustomer.Interface.ShopPageCallback;
import com.quatevex.yishopcustomer.Interface.ShopServiceCallback;
import com.quatevex.yishopcustomer.Other.FloatCartHelper;
import com.quatevex.yishopcustomer.Other.NavigationBarHelper;
import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.VideoModel;
import com.quatevex.yishopcustomer.ResponseModel.Follow.ResponseFollowModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ShopModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;
import com.quatevex.yishopcustomer.ResponseModel.ShopIndex.ResponseShopIndexModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.JsonUtil;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.quatevex.yishopcustomer.View.BonusDialog;
import com.quatevex.yishopcustomer.View.ShopCloseDialog;
import com.quatevex.yishopcustomer.ViewModel.FreeGoodsCountModel;
import com.quatevex.yishopcustomer.ViewModel.ShopCartModel;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopCollectStatus;
import com.yanzhenjie.nohttp.RequestMethod;

import lib.common.base.entity.EventMessage;
import lib.common.base.entity.RequestParams;
import lib.common.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The child ShopIndexFragment gets this fragment through setShopCallback. The overridden
 * collapseAppBar, onServiceClick, animateCartAdd and animateCartBadge are the callback entry
 * points, and onClick and onEditorAction handle the header's own controls.
 */
public class ShopFragment extends YSCBaseFragment implements ShopServiceCallback, ShopPageCallback, TextView.OnEditorActionListener, ShopActionCallback {

    @BindView(R.id.activity_shop_toolbarWrapper)
    View mToolbarWrapper;
    @BindView(R.id.activity_shop_backImageButton)
    ImageView mBackImageButton;
    @BindView(R.id.activity_shop_shareImageButton)
    ImageButton mShareImageButton;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.activity_shop_logoImageView)
    RoundedImageView mLogoImageView;
    @BindView(R.id.activity_shop_followWrapper)
    View mFollowWrapper;
    @BindView(R.id.activity_shop_commonEditText)
    CommonEditText mCommonEditText;
    @BindView(R.id.activity_shop_tabIndexTextView)
    TextView mTabIndexTextView;
    @BindView(R.id.activity_shop_tabBottomIndexWrapper)
    View mTabBottomIndexWrapper;
    @BindView(R.id.activity_shop_tabCategoryBottomTextView)
    TextView mTabCategoryBottomTextView;
    @BindView(R.id.activity_shop_tabInfoTextView)
    TextView mTabInfoTextView;
    @BindView(R.id.activity_shop_topImageView)
    ImageView mTopImageView;
    @BindView(R.id.activity_shop_imageView)
    RoundedImageView mTitleImageView;
    @BindView(R.id.activity_shop_detail)
    TextView mArticle;
    @BindView(R.id.activity_shop_collection)
    LinearLayout mCollection;
    @BindView(R.id.activity_shop_share_two)
    LinearLayout mShare;
    @BindView(R.id.activity_shop_nameTextView)
    TextView mNameTextView;
    @BindView(R.id.activity_shop_name)
    TextView mShopNameTextView;
    @BindView(R.id.activity_shop_detail1)
    TextView mArticle1;
    @BindView(R.id.activity_shop_fans_number)
    TextView mFansNumber;
    @BindView(R.id.activity_shop_info_wrapper)
    RelativeLayout mWrapperLayout;
    @BindView(R.id.activity_shop_info_wrapper_two)
    RelativeLayout mWrapperLayoutTwo;
    @BindView(R.id.activity_goods_list_cartWrapper)
    View mFloatCartWrapper;
    @BindView(R.id.cart_number_textView)
    TextView mFloatCartNumberTextView;
    @BindView(R.id.statusBarView)
    public View statusBarView;
    @BindView(R.id.activity_shop_appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.activity_shop_contentView)
    ViewGroup mContentView;
    @BindView(R.id.activity_shop_moreImageButton)
    ImageView mMoreImageButton;
    @BindView(R.id.activity_shop_tab_bottom_wrapper)
    LinearLayout activity_shop_tab_bottom_wrapper;
    @BindView(R.id.activity_shop_top_line)
    View shopTopLine;
    @BindView(R.id.activity_shop_followImageView)
    ImageView mFollowImageView;
    @BindView(R.id.activity_shop_followTextView)
    TextView mFollowTextView;
    @BindView(R.id.activity_shop_followerWrapper)
    View activity_shop_followerWrapper;
    @BindView(R.id.fragment_shop_serviceImageButton)
    ImageButton serviceImageButton;
    @BindView(R.id.textView_collection)
    TextView textView_collection;
    @BindView(R.id.fragment_shop_qrcode)
    ImageView fragment_shop_qrcode;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.coordinatorLayout)
    View coordinatorLayout;
    @BindView(R.id.layout_navigation)
    View layoutNavigation;
    @BindView(R.id.layoutService)
    View layoutService;
    @BindView(R.id.imageViewSearch)
    ImageView imageViewSearch;


    /**
     * Created in onCreateView and null before that, which is why the video and error handlers
     * check it before passing templates.
     */
    ShopIndexFragment shopIndexFragment;
    ShopModel shopModel;
    /**
     * Read from the intent extra in onCreateView, where a null or "0" value finishes the activity.
     * Every request sends it as shop_id, and onEvent uses it to ignore collect events for other
     * shops.
     */
    public String shopId;
    FloatCartHelper floatCartHelper;

    /**
     * Created in onCreate and shown only when the host's loadState is 2. It is dismissed when both
     * load flags are true, or from onRequestError.
     */
    CustomProgressDialog progressDialog;

    /**
     * The page templates parsed from the host's shopIndexJson. They are handed to
     * shopIndexFragment only after the video template answer, whether it succeeds or fails.
     */
    private List<TemplateModel> templateList;
    private String shopInfoJson;
    private ResponseShopModel shopResponse;            //店铺信息对象
    /**
     * Filled once in initShopData in a fixed order (page URL, title, description, image URL, shop
     * id) and passed whole to ShareActivity by openShare.
     */
    private ArrayList<String> shareData = new ArrayList<String>();
    /**
     * Mirrors the follow state last shown. Only updateFollowView writes it, and updateFansNumber
     * reads it to choose the fan count and the collect label.
     */
    private boolean isCollected;
    /**
     * These default colours come from UserManager. onCreateView replaces them with the shop's own
     * colours from the host's shopResponse when those are non-empty.
     */
    protected String mainColor = UserManager.getInstance().getMainColor();
    protected int mainColorValue = UserManager.getInstance().getMainColorValue();
    protected String secondColor = UserManager.getInstance().getSecondColor();
    /**
     * Stays null until the shop-info request (code 7) is parsed. Tabs, service, article and detail
     * actions all depend on it being loaded.
     */
    public ResponseShopModel shopResponseModel;      //店铺信息对象
    private Activity activity;
    private Intent intent;
    ShopActivity shopActivity;
    private ArrayList<String> fullCutList = new ArrayList<String>();
    /**
     * The two flags mark the shop-info and video-template answers. The progress dialog is
     * dismissed only once both are true, whichever answer comes last.
     */
    private boolean shopInfoLoaded = false;
    private boolean videoLoaded = false;

    /**
     * Asks for the camera permission with rationale code 1. When it is granted, scanWithPermission
     * continues to the free-goods count request.
     */
    public void requestCameraPermission() {
        permissionRequester.requestPermissionsFromFragment(this, new PermissionRequester.PermissionRationale(1, "请求照相机权限", null),
                () -> {
                    scanWithPermission();
                }, permissionRequester.getCameraPermissions());
    }

    @Override
    public void collapseAppBar() {
        // Collapses the app bar with animation (second argument true).
        mAppBarLayout.setExpanded(false, true);
    }

    private NavigationBarHelper navigationBarHelper;

    /**
     * 登录回调
     */
    private RefreshCallback loginCallback;

    /**
     * 刷新收藏店铺
     */
    private void refreshFollowState() {
        // Redraws the follow controls from shopResponse, because updateFollowView treats null as
        // "use shopResponse".
        updateFollowView(null);
    }

    /**
     * Sets the follow icon's selected state, the follow label, isCollected and the collect label
     * from one model's data.is_collect. The shop-info handler passes its own fresh model; other
     * callers pass null to reuse shopResponse.
     */
    private void updateFollowView(ResponseShopModel _shopResponse) {
        if (_shopResponse == null) {
            _shopResponse = shopResponse;
        }
        mFollowImageView.setSelected(_shopResponse.data.is_collect);
        mFollowTextView.setText(_shopResponse.data.is_collect ? R.string.buttonFollowed : R.string.buttonFollow);
        isCollected = _shopResponse.data.is_collect;
        textView_collection.setText(isCollected ? "已收藏" : "收藏");
    }

    /**
     * 收藏商户
     */
    private void requestFollow() {
        // Sent with request code 0. The request carries only shop_id, and handleFollowResponse
        // takes the new follow state from the response data, not from the current one.
        RequestParams requestParams = new RequestParams(ApiUrls.SHOP_COLLECT, 0, RequestMethod.POST);
        requestParams.setUseCache(true);
        requestParams.add("shop_id", shopId);
        sendRequest(requestParams);
    }

    private void handleFollowResponse(String json) {
        ResponseFollowModel responseFollowModel = JsonUtil.parse(json, ResponseFollowModel.class);
        // Code 0 is success. A data value of 1 means collected; any other or empty value means not
        // collected.
        if (responseFollowModel.code == 0) {
            if (!CommonUtil.isEmpty(responseFollowModel.data)) {
                shopResponse.data.is_collect = responseFollowModel.data == 1;
            } else {
                shopResponse.data.is_collect = false;
            }
            refreshFollowState();
            showMessage(responseFollowModel.message);
            // Before the shop info has arrived there is no fan count to update; the shop info
            // then brings the new state.
            if (navigationBarHelper != null) {
                shopResponseModel.data.is_collect = shopResponse.data.is_collect;
                updateFansNumber();
            }

            // The bonus dialog appears only when the shop is now collected and the response
            // carries bonus info whose bonus_amount is non-empty.
            if (shopResponse.data.is_collect &&
                    !CommonUtil.isEmpty(responseFollowModel.bonus_info) && !responseFollowModel.bonus_info.bonus_amount.equals(""))
                showBonusDialog(responseFollowModel.bonus_info.bonus_number, responseFollowModel.bonus_info.bonus_amount_format, responseFollowModel.bonus_info.bonus_name);
        } else {
            showMessage(responseFollowModel.message);
            // Code 99 sends the user to login with the collect-shop request code. On RESULT_OK,
            // onActivityResult calls requestFollow again.
            if (responseFollowModel.code == 99)
                goLoginForResult(RequestCode.REQUEST_CODE_LOGIN_FOR_COLLECT_SHOP.getValue());
        }
    }

    private void requestFreeGoodsCount() {
        // Request code 8. It is only sent after the camera permission check passes, and its
        // goods_count picks the page that handleFreeGoodsResponse opens.
        RequestParams params = new RequestParams(ApiUrls.FREE_GOODS_COUNT, 8);
        params.setUseCache(false);
        params.add("shop_id", shopId);
        sendRequest(params);
    }

    private void showBonusDialog(String bonus_number, String bonus_amount, String bonus_name) {
        new BonusDialog(getContext(), bonus_number, bonus_amount, bonus_name, 1).show();
    }

    private void showShopCloseDialog(String imageUrl) {
        new ShopCloseDialog(getContext(), imageUrl).show();
    }

    private void goLoginForResult(Integer requestCode) {
        openActivityForResult(LoginActivity.class, null, requestCode);
    }

    private void openMoreMenu() {
        selectTab(2);
        showMoreMenu();
    }

    private void scanWithPermission() {
        // The permission is checked again here because this also runs as the grant callback. If it
        // is still missing, a toast appears and no request is sent.
        if (!EasyPermissions.hasPermissions(getContext(), permissionRequester.getCameraPermissions())) {
            showToast(R.string.noCameraPermission);
            return;
        }
        requestFreeGoodsCount();
    }

    /**
     * 店铺介绍方法
     */
    private void openArticle() {
        // Reads shopResponseModel.data, so it depends on the shop info having loaded. It sends the
        // shop object, which handleShopResponse has already enriched with duration, region and the
        // credit image URL, plus the fullcut list.
        Intent intent1 = ShopArticleFragment.newIntent(getContext());
        //----- 传递数据 ------//
        intent1.putExtra(IntentKeys.KEY_SHOP_MODEL.getValue(), shopResponseModel.data.shop_info.shop);
        intent1.putStringArrayListExtra("fullcut", fullCutList);
        startActivity(intent1);

    }

    private void openGoodsList(boolean isSearch) {

        // The keyboard is hidden only when a focused view with a window token exists, so a search
        // from the editor closes it before leaving.
        if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null)
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        Intent intent = new Intent();
        // Only the search path sends the typed keyword. The goods tab opens the same list with
        // just the shop id and colours.
        if (isSearch) {
            intent.putExtra(IntentKeys.KEY_REQUEST_KEYWORD.getValue(), String.valueOf(mCommonEditText.getText()));
        }
        intent.putExtra(IntentKeys.KEY_REQUEST_SHOP_ID.getValue(), shopId);
        intent.putExtra(IntentKeys.KEY_MAIN_COLOR.getValue(), mainColor);
        intent.putExtra(IntentKeys.KEY_SECOND_COLOR.getValue(), secondColor);
        intent.setClass(activity, ShopGoodsListActivity.class);
        startActivity(intent);
    }

    private void handleFreeGoodsResponse(String json) {
        ApiRequest.handleResponse(json, FreeGoodsCountModel.class, new ApiRequest.JsonCallback<FreeGoodsCountModel>() {
            @Override
            public void onSuccess(FreeGoodsCountModel model) {

                Intent intent = new Intent();
                // A positive goods_count opens the free-goods cart page with the back flag set;
                // zero or less goes straight to the scan page. Both pages receive the shop id and
                // the name currently shown in the header.
                if (model.goods_count > 0) {
                    intent = CartFreeFragment.newIntent(getContext());
                    // 这个KEY就是个bool 表示可以返回
                    intent.putExtra(IntentKeys.KEY_BACK_OPEN_PAGE.getValue(), true);
                } else {
                    intent.setClass(getContext(), ScanActivityTwo.class);
                }
                // 传递 shop_id 给下一个页面
                intent.putExtra(IntentKeys.KEY_SHOP_ID.getValue(), shopId);
                // 传递 店铺真正的NAME 给下一个页面
                intent.putExtra(IntentKeys.KEY_SHOP_NAME.getValue(), mNameTextView.getText().toString());
                startActivity(intent);

            }
        });
    }

    private void handleShopResponse(String json) {
        // The flag is set before the dismiss check, so if the video template has already arrived
        // the dialog closes here.
        shopInfoLoaded = true;
        if (!CommonUtil.isEmpty(progressDialog) && progressDialog.isShowing() && shopInfoLoaded && videoLoaded) {
            progressDialog.dismiss();
        }
        shopResponseModel = JsonUtil.parse(json, ResponseShopModel.class);
        // When parsing fails or data is missing, the host is still notified through onShopLoaded,
        // as it is on the normal path at the end.
        if (shopResponseModel == null || shopResponseModel.data == null) {
            shopActivity.onShopLoaded();
            return;
        }
        // The index fragment gets the service URL, and the service button is rebuilt from the new
        // model only when the host's loadState is 2.
        shopIndexFragment.setServiceUrl(shopResponseModel.data.yikf_url);
        if (shopActivity.loadState == 2) {
            loadServiceButton(serviceImageButton);
        }
        // 判断是否是扫码购商家
        if (shopResponseModel.data.shop_info.freebuy_enable) {
            fragment_shop_qrcode.setVisibility(View.VISIBLE);
        } else {
            fragment_shop_qrcode.setVisibility(View.GONE);
        }
        //关注数量不显示情况
        if ("0".equals(shopResponseModel.data.show_collect_count)) {
            // INVISIBLE keeps the follower block's space in the layout while hiding the count
            // whenever show_collect_count is "0".
            activity_shop_followerWrapper.setVisibility(View.INVISIBLE);
        } else {
            activity_shop_followerWrapper.setVisibility(View.VISIBLE);
        }
        // The fresh model's is_collect drives the follow controls here, rather than the host's
        // preloaded shopResponse.
        updateFollowView(shopResponseModel);
        // With the flag "1" and goods_count 42 the tab reads 全部商品(42). The bonus tab likewise
        // appends bonus_count whenever it is non-empty.
        if ("1".equals(shopResponseModel.data.shop_info.shop_index_show_goods_number)) {
            mTabCategoryBottomTextView.setText("全部商品" + "(" + shopResponseModel.data.goods_count + ")");
        }

        if (!StringUtils.isEmpty(shopResponseModel.data.bonus_count)) {
            mTabInfoTextView.setText("店铺红包" + "(" + shopResponseModel.data.bonus_count + ")");
        }

        DataModel data = shopResponseModel.data;
        // A closed shop shows a dialog with its close_image, but the rest of the page still loads.
        if (!data.is_opening) {
            showShopCloseDialog(data.shop_info.shop.close_image);
        }
        try {
            // A null or non-numeric collect_count makes the parse throw, so the count falls back
            // to 0.
            collectCount = Integer.valueOf(shopResponseModel.data.collect_count);

        } catch (Exception e) {
            e.printStackTrace();
            collectCount = 0;
        }
        // The sign records the follow state at load time: collect_count 5 stays 5 if collected and
        // becomes -5 if not. updateFansNumber uses this sign to add or remove the user's own
        // follow without asking the server again.
        collectCount = shopResponseModel.data.is_collect ? collectCount : collectCount * -1;
        if (!StringUtils.isEmpty(shopResponseModel.data.shop_info.shop.shop_image)) {
            CommonUtil.loadImage(getContext(), CommonUtil.getImageUrl(shopResponseModel.data.shop_info.shop.shop_image), mLogoImageView);
            CommonUtil.loadImage(getContext(), CommonUtil.getImageUrl(shopResponseModel.data.shop_info.shop.shop_image), mTitleImageView);
        }
        if (!StringUtils.isEmpty(shopResponseModel.data.shop_info.shop.shop_sign_m)) {
            CommonUtil.loadBitmap(getContext(), CommonUtil.getImageUrl(shopResponseModel.data.shop_info.shop.shop_sign_m), new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    mTopImageView.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }
        if (!StringUtils.isEmpty(shopResponseModel.data.shop_info.shop.detail_introduce)) {
            // Html.fromHtml(...).toString() strips the markup, so both intro views show plain
            // text.
            mArticle.setText(Html.fromHtml(shopResponseModel.data.shop_info.shop.detail_introduce).toString());
            mArticle1.setText(Html.fromHtml(shopResponseModel.data.shop_info.shop.detail_introduce).toString());
        }
        // The credit image URL is stored in the shop's url field, so the shop object passed on by
        // openArticle carries it.
        shopResponseModel.data.shop_info.shop.url = shopResponseModel.data.shop_info.credit.credit_img;
        if (!StringUtils.isEmpty(shopResponseModel.data.collect_count)) {
            mFansNumber.setText(shopResponseModel.data.collect_count);
        } else {
            mFansNumber.setText("0");
        }
        mNameTextView.setText(shopResponseModel.data.shop_info.shop.shop_name);
        mShopNameTextView.setText(shopResponseModel.data.shop_info.shop.shop_name);
        //传递时间 及 营运时间
        shopResponseModel.data.shop_info.shop.duration_time = shopResponseModel.data.duration_time;
        shopResponseModel.data.shop_info.shop.region_name = shopResponseModel.data.region_name;
        // The navigation bar model takes the app colours, site_nav and list style from the host's
        // preloaded shopResponse, filled in before NavigationBarHelper is built from it.
        shopResponseModel.data.app_main_color = mainColor;
        shopResponseModel.data.app_second_color = secondColor;
        shopResponseModel.data.site_nav = shopResponse.data.site_nav;
        shopResponseModel.data.m_shop_list_style = shopResponse.data.m_shop_list_style;
        // navigationBarHelper turns non-null only here, which is what lets follow changes update
        // the fan count afterwards.
        navigationBarHelper = new NavigationBarHelper(getContext(), layoutNavigation, shopResponseModel, "ShopFragment");
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) coordinatorLayout.getLayoutParams();
        layoutNavigation.setVisibility(View.VISIBLE);
        // The coordinator layout's bottom margin is set to 50 dp while the bottom navigation bar
        // is made visible.
        layoutParams.setMargins(0, 0, 0, CommonUtil.dpToPx(getContext(), 50));
        shopActivity.onShopLoaded();
    }

    //请求店铺信息
    private void requestShopInfo() {
        // Request code 7. showLoading is off because the fragment's own progress dialog covers
        // this load.
        RequestParams params = new RequestParams(ApiUrls.SHOP_INFO, 7, RequestMethod.GET);
        params.add("shop_id", shopId);
        params.showLoading = false;
        sendRequest(params);
    }

    private void requestVideoTemplate() {
        // Request code 6 asks for the m_video template of this shop, also without the request's
        // own loading indicator.
        RequestParams params = new RequestParams(ApiUrls.SHOP_VIDEO_TEMPLATE, 6, RequestMethod.GET);
        params.add("tpl_code", "m_video");
        params.add("shop_id", shopId);
        params.showLoading = false;
        sendRequest(params);
    }

    private void handleVideoResponse(String json) {
        ApiRequest.handleResponse(json, VideoModel.class, new ApiRequest.JsonCallback<VideoModel>() {
            @Override
            public void onSuccess(VideoModel model) {
                // The video JSON and colours are handed to the index fragment before setTemplates,
                // so they are in place when the templates arrive.
                videoJson = json;
                videoLoaded = true;
                if (!CommonUtil.isEmpty(progressDialog) && progressDialog.isShowing() && shopInfoLoaded && videoLoaded) {
                    progressDialog.dismiss();
                }
                if (shopIndexFragment != null) {
                    shopIndexFragment.videoJson = videoJson;
                    shopIndexFragment.setColors(mainColor, secondColor);
                    shopIndexFragment.setTemplates(templateList, shopId);
                }
            }

            @Override
            public void onFail(String message) {
                // A failure is routed to onRequestError with code 6, which still delivers the
                // templates without video.
                onRequestError(6, message);
            }
        });
    }

    private void initShopData() {

        // 浮动购物车
        {
            // The floating cart is tagged VIEW_TYPE_CART, so onClick toggles the host's cart. Its
            // badge count comes from requestCartNumber (code 2).
            CommonUtil.setViewType(mFloatCartWrapper, ViewType.VIEW_TYPE_CART);
            mFloatCartWrapper.setOnClickListener(this);
            mFloatCartWrapper.setVisibility(View.VISIBLE);
            requestCartNumber();
            // The badge background is a rounded shape in mainColorValue. onCreateView sets the
            // shop colours before calling this method, so the badge uses them.
            mFloatCartNumberTextView.setBackground(DrawableManager.getInstance().createRoundDrawable(mainColorValue, 50));
            // Creating the helper here turns on the cart animations; animateCartAdd and
            // animateCartBadge return early while it is null.
            floatCartHelper = new FloatCartHelper(getContext(), null, null);
        }
        requestVideoTemplate();
        initTabs();
        // A missing host model or data is replaced with empty objects, so later reads of
        // shopResponse.data do not hit null.
        shopResponse = shopActivity.shopResponse;
        if (shopResponse == null) {
            shopResponse = new ResponseShopModel();
        }
        //数据保护
        if (shopResponse.data == null) {
            shopResponse.data = new DataModel();
        }

        ResponseShopIndexModel responseShopIndexModel = JsonUtil.parse(shopActivity.shopIndexJson, ResponseShopIndexModel.class);
        // A null template list becomes empty, so setTemplates always receives a list.
        if (responseShopIndexModel.data.data_template == null) {
            responseShopIndexModel.data.data_template = new ArrayList<>();
        }
        templateList = responseShopIndexModel.data.data_template;

        // Header style "1" hides the share button, swaps to the second info wrapper and makes the
        // status bar transparent. Any other value keeps the first wrapper.
        if ("1".equals(shopResponse.data.shop_header_style)) {
            //标头样式
            mShareImageButton.setVisibility(View.GONE);
            mWrapperLayout.setVisibility(View.GONE);
            mWrapperLayoutTwo.setVisibility(View.VISIBLE);
            StringUtils.setStatusBarTransparent(activity);
        } else {
            mWrapperLayout.setVisibility(View.VISIBLE);
            mWrapperLayoutTwo.setVisibility(View.GONE);
        }
            //分享数据
        shareData.add(CommonUtil.getShopPageUrl() + shopResponse.data.shop_id + ".html");
        shareData.add(shopResponse.data.share.seo_shop_title);
        shareData.add(shopResponse.data.share.seo_shop_discription);
        shareData.add(CommonUtil.getImageUrl(shopResponse.data.share.seo_shop_image));
        shareData.add(shopResponse.data.shop_id);
    }

    private void loadShopLogo() {
        // Shows the logo and name from the intent's shop JSON when an image is present.
        // handleShopResponse later overwrites both with the shop-info values.
        if (shopModel != null && !StringUtils.isEmpty(shopModel.shop_image)) {
            CommonUtil.loadImage(getContext(), CommonUtil.getImageUrl(shopModel.shop_image), mLogoImageView);
            mNameTextView.setText(shopModel.shop_name);
        }
    }

    /**
     * Highlights the index tab in the main colour. The goods tab opens the list without a keyword,
     * and the bonus tab does nothing until shopResponseModel has loaded.
     */
    private void initTabs() {
        mTabIndexTextView.setText("店铺首页");
        mTabCategoryBottomTextView.setText("全部商品");
        mTabInfoTextView.setText("店铺红包");
        mTabBottomIndexWrapper.setBackground(DrawableManager.getInstance().createTabIndicatorBackground(mainColorValue));
        mTabIndexTextView.setTextColor(mainColorValue);
        mTabBottomIndexWrapper.setSelected(true);
        mTabCategoryBottomTextView.setOnClickListener(view -> openGoodsList(false));
        mTabInfoTextView.setOnClickListener(view -> {
            if (CommonUtil.isEmpty(shopResponseModel)) {
                return;
            }
            BonusFragment.open(getContext(), 0, 0, shopId, shopResponseModel);
        });
    }

    /**
     * Signed fan count from handleShopResponse: positive means collected at load, negative or zero
     * means not collected.
     */
    private Integer collectCount;

    /**
     * For a shop loaded with 5 fans and not collected (-5), following shows |-5-1| = 6 and
     * unfollowing again shows 5. For one loaded collected (5), unfollowing shows 4 and
     * re-following shows 5. The navigation bar then gets the same text.
     */
    private void updateFansNumber() {
        if (isCollected) {
            if (collectCount <= 0) {
                mFansNumber.setText("" + Math.abs(collectCount - 1));
            } else {
                mFansNumber.setText(collectCount + "");
            }
            textView_collection.setText("已收藏");
        } else {
            if (collectCount > 0) {
                mFansNumber.setText(collectCount - 1 + "");
            } else {
                mFansNumber.setText("" + Math.abs(collectCount));
            }
            textView_collection.setText("收藏");
        }
        navigationBarHelper.updateFollow(isCollected, mFansNumber.getText().toString());
    }

    private void handleCartCount(String json) {
        ApiRequest.handleResponse(json, ShopCartModel.class, new ApiRequest.JsonCallback<ShopCartModel>() {
            @Override
            public void onSuccess(ShopCartModel model) {
                if (mFloatCartWrapper.getVisibility() == View.VISIBLE) {
                    // Counts above 99 use 7 dp text and the rest use 9 dp, so 120 shrinks and 42
                    // stays at 9 dp. The badge is updated only while the floating cart is visible.
                    if (model.cart_count > 99) {
                        mFloatCartNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
                    } else {
                        mFloatCartNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                    }
                    mFloatCartNumberTextView.setText(String.valueOf(model.cart_count));
                }
            }
        });
    }

    @Override
    protected void onRequestError(int what, String error) {
        // Any failed request closes the progress dialog if it is showing.
        if (!CommonUtil.isEmpty(progressDialog.isShowing()) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Without its video template the shop home still shows the shop's templates.
        if (what == 6 && shopIndexFragment != null) {
            shopIndexFragment.setColors(mainColor, secondColor);
            shopIndexFragment.setTemplates(templateList, shopId);
        }
        // Follow errors (code 0) stop here, while other codes also go through the base class's
        // error handling.
        if (what != 0) {
            super.onRequestError(what, error);
        }
    }

    @Override
    protected void onRequestSuccess(int what, String json) {
        // The cases map request codes to handlers; any other code goes to the base class.
        switch (what) {
            case 2:
                handleCartCount(json);
                break;
            case 0:
                handleFollowResponse(json);
                break;
            case 8:
                handleFreeGoodsResponse(json);
                break;
            case 7:
                handleShopResponse(json);
                break;
            case 6:
                handleVideoResponse(json);
                break;
            default:
                super.onRequestSuccess(what, json);
                break;
        }
    }

    protected void initToolbarStyle() {
        // Sets up the dark header: a white status bar via ImmersionBar, no toolbar background, and
        // white-tinted back, search, scan and more icons.
        statusBarView.setBackground(null);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.init();
        mToolbarWrapper.setBackground(null);
        // mutate() gives each tinted drawable its own state, so tinting here does not recolour the
        // same resource elsewhere.
        Drawable backDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.btn_back_dark).mutate());
        DrawableCompat.setTint(backDrawable, Color.WHITE);
        mBackImageButton.setImageDrawable(backDrawable);
        GradientDrawable shape = (GradientDrawable) mCommonEditText.getBackground().mutate();
        shape.setColor(Color.parseColor("#32f3f5f7"));
        mCommonEditText.setBackgroundDrawable(shape);
        mCommonEditText.setHintTextColor(Color.WHITE);
        mCommonEditText.setTextColor(Color.WHITE);
        Drawable searchIconDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.ic_search).mutate());
        DrawableCompat.setTint(searchIconDrawable, Color.WHITE);
        imageViewSearch.setImageDrawable(searchIconDrawable);
        Drawable scanDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.btn_scan_dark).mutate());
        DrawableCompat.setTint(scanDrawable, Color.WHITE);
        fragment_shop_qrcode.setImageDrawable(scanDrawable);
        Drawable moreIconDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.btn_more_dark).mutate());
        DrawableCompat.setTint(moreIconDrawable, Color.WHITE);
        mMoreImageButton.setImageDrawable(moreIconDrawable);
    }

    /**
     * 客服按钮点击
     */
    @Override
    public void onServiceClick() {
        if (!UserManager.getInstance().isLogin()) {
            // Before login, the retry is stored in loginCallback and the login page opens with the
            // refresh request code.
            loginCallback = () -> onServiceClick();
            goLoginForResult(RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH.getValue());
            return;
        }
        // The contact channel is chosen in this order: the service URL, then customer_new of type
        // "2" with a customer value, then the service phone, and otherwise (also before the shop
        // info has arrived) a message.
        // loadServiceButton shows the button on the same three conditions.
        if (CommonUtil.isEmpty(shopResponseModel) || CommonUtil.isEmpty(shopResponseModel.data)) {
            showMessage("该店铺未配置客服信息");
        } else if (!StringUtils.isEmpty(shopResponseModel.data.yikf_url)) {
            CustomServiceActivity.start(getContext(), shopResponseModel.data.yikf_url);
        } else if (!CommonUtil.isEmpty(shopResponseModel.data.shop_info.customer_new) &&
                "2".equals(shopResponseModel.data.shop_info.customer_new.customer_type) &&
                !StringUtils.isEmpty(shopResponseModel.data.shop_info.customer_new.customer)) {
            CommonUtil.openCustomer(getContext(), shopResponseModel.data.shop_info.customer_new.customer);
        } else if (!StringUtils.isEmpty(shopResponseModel.data.shop_info.shop.service_tel)) {
            CommonUtil.callPhone(getContext(), shopResponseModel.data.shop_info.shop.service_tel);
        } else {
            showMessage("该店铺未配置客服信息");
        }
    }



    public void openShare() {
        // Share type 2 goes with the five-item shareData list that initShopData builds.
        Intent intent1 = new Intent(activity, ShareActivity.class);
        intent1.putStringArrayListExtra("share_data", shareData);
        intent1.putExtra("share_type", 2);
        startActivity(intent1);
    }

    @Override
    public void animateCartAdd(Drawable drawable, int x, int y, int size) {
        // The helper does not exist until initShopData has run, so earlier calls do nothing.
        if (floatCartHelper == null) {
            return;
        }
        floatCartHelper.attach(mContentView, mFloatCartWrapper);
        // The call with x 0 and a negative y only attaches the helper and plays no flight.
        if (x == 0 && y < 0) {
            return;
        }

        // The flight ends at the cart's horizontal centre, one cart-height above its top. A
        // 120-pixel cart at window position (900, 1600) gives a target of (960, 1480).
        int[] location = new int[2];
        mFloatCartWrapper.getLocationInWindow(location);
        location[0] += mFloatCartWrapper.getWidth() / 2;
        location[1] -= mFloatCartWrapper.getHeight();

        floatCartHelper.animate(drawable, x, y, location[0], location[1], size);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Login results with the refresh code rerun the stored action, and collect-shop results
        // resend the follow request; both only on RESULT_OK.
        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_CODE_LOGIN_FOR_REFRESH:
                if (resultCode == Activity.RESULT_OK && loginCallback != null) {
                    loginCallback.run();
                }
                break;
            case REQUEST_CODE_LOGIN_FOR_COLLECT_SHOP:
                if (resultCode == Activity.RESULT_OK)
                    requestFollow();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // 防双击处理
        if (CommonUtil.isFastClick()) {
            return;
        }
        // Any exception from an action is printed and swallowed, including actions that read
        // shopResponseModel before it has loaded.
        try {
            ViewType viewType = CommonUtil.getViewType(view);
            switch (viewType) {
                case VIEW_TYPE_CLOSE:
                    getActivity().finish();
                    break;
                case VIEW_TYPE_FOLLOW:
                    requestFollow();
                    break;
                case VIEW_TYPE_ARTICLE:
                    openArticle();
                    break;
                case VIEW_TYPE_CART:
                    ((YSCBaseActivity) getActivity()).toggleCart();
                    break;
                case VIEW_TYPE_SHARE:
                    openShare();
                    break;
                case VIEW_TYPE_MORE:
                    openMoreMenu();
                    break;
                case VIEW_TYPE_SERVICE:
                    onServiceClick();
                    break;
                case VIEW_TYPE_QR_CODE:
                    requestCameraPermission();
                    break;
                case VIEW_TYPE_DETAIL:
                    // Passes shopResponseModel as it stands, which is null until the shop info has
                    // loaded.
                    ShopInfoFragment.open(getContext(), shopResponseModel);
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private String videoJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_shop;
        // The dialog is built once here and is not cancelled by outside touches; onCreateView
        // shows it when the host's loadState is 2.
        progressDialog = new CustomProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View res = super.onCreateView(inflater, container, savedInstanceState);
        adaptStatusBar(statusBarView);
        // 基本业务逻辑
        {
            activity = getActivity();
            shopActivity = (ShopActivity) getActivity();
            //获取加载页数据
            intent = activity.getIntent();
            // A missing intent finishes the activity and returns no view. The toast is shown only
            // outside debug builds.
            if (intent == null) {
                if (!AppConfig.isDebug) {
                    showToast(R.string.pleaseEnterShopId);
                }
                finishActivity();
                return null;
            }
            shopInfoJson = intent.getStringExtra(IntentKeys.KEY_SHOP_INFO.getValue());
            if (!TextUtils.isEmpty(shopInfoJson)) {
                shopModel = JsonUtil.parse(shopInfoJson, ShopModel.class);
            }
            shopId = intent.getStringExtra(IntentKeys.KEY_SHOP_ID.getValue());
            intent.getStringExtra(IntentKeys.KEY_CATEGORY.getValue());
            // A null shop id or "0" ends the page the same way, since every request needs a real
            // shop_id.
            if (shopId == null || shopId.equals("0")) {
                if (!AppConfig.isDebug) {
                    showToast(R.string.pleaseEnterShopId);
                }
                finishActivity();
                return null;
            }
            if (shopActivity == null) {
                finishActivity();
                return null;
            }
            //内容页面
            shopIndexFragment = new ShopIndexFragment();
            shopIndexFragment.setShopCallback(this);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.activity_shop_frameLayout, shopIndexFragment);
            fragmentTransaction.commit();
            // 样式初始化
            {
                initToolbarStyle();
                // The shop colours must be set before initShopData, because the tab indicator, tab
                // text and cart badge built there read mainColorValue.
                if (!StringUtils.isEmpty(shopActivity.shopResponse.data.app_main_color)) {
                    mainColor = shopActivity.shopResponse.data.app_main_color;
                    mainColorValue = Color.parseColor(mainColor);
                }
                if (!StringUtils.isEmpty(shopActivity.shopResponse.data.app_second_color)) {
                    secondColor = shopActivity.shopResponse.data.app_second_color;
                }
                serviceImageButton.setOnClickListener(this);
                CommonUtil.setViewType(serviceImageButton, ViewType.VIEW_TYPE_SERVICE);
            }
            // 点击事件处理
            {
                CommonUtil.setViewType(fragment_shop_qrcode, ViewType.VIEW_TYPE_QR_CODE);
                fragment_shop_qrcode.setOnClickListener(this);

                CommonUtil.setViewType(mBackImageButton, ViewType.VIEW_TYPE_CLOSE);
                mBackImageButton.setOnClickListener(this);

                CommonUtil.setViewType(mShareImageButton, ViewType.VIEW_TYPE_SHARE);
                mShareImageButton.setOnClickListener(this);

                CommonUtil.setViewType(mShare, ViewType.VIEW_TYPE_SHARE);
                mShare.setOnClickListener(this);
                mShare.setBackground(DrawableManager.getInstance().createRoundDrawable(Color.WHITE, 5));

                // When showMoreButton is false the more button is hidden, though it is still
                // tagged and wired.
                if (!UserManager.getInstance().showMoreButton) {
                    mMoreImageButton.setVisibility(View.GONE);
                }
                CommonUtil.setViewType(mMoreImageButton, ViewType.VIEW_TYPE_MORE);
                mMoreImageButton.setOnClickListener(this);

                CommonUtil.setViewType(mCommonEditText, ViewType.VIEW_TYPE_SEARCH);
                mCommonEditText.setOnEditorActionListener(this);
                mCommonEditText.setTextWatcherListener((text, s) -> {

                });
                mCommonEditText.setListener(() -> {
                });

                // Both the follow block and the collect button send the same follow request.
                CommonUtil.setViewType(mFollowWrapper, ViewType.VIEW_TYPE_FOLLOW);
                mFollowWrapper.setOnClickListener(this);

                CommonUtil.setViewType(mCollection, ViewType.VIEW_TYPE_FOLLOW);
                mCollection.setOnClickListener(this);

                // Both intro texts and both name views open the article page.
                CommonUtil.setViewType(mArticle, ViewType.VIEW_TYPE_ARTICLE);
                mArticle.setOnClickListener(this);

                CommonUtil.setViewType(mArticle1, ViewType.VIEW_TYPE_ARTICLE);
                mArticle1.setOnClickListener(this);


                mNameTextView.setOnClickListener(this);
                CommonUtil.setViewType(mNameTextView, ViewType.VIEW_TYPE_ARTICLE);

                CommonUtil.setViewType(mShopNameTextView, ViewType.VIEW_TYPE_ARTICLE);
                mShopNameTextView.setOnClickListener(this);
            }
            //传输过来的
            intent.getStringExtra(IntentKeys.KEY_SHOP_ALL_GOODS.getValue());
            initShopData();
            // The progress dialog appears only when the host's loadState is 2, before the
            // shop-info request goes out.
            if (shopActivity.loadState == 2) {
                progressDialog.show();
            }

            requestShopInfo();
            mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
                // The AppBarLayout offset i is 0 when expanded and negative while collapsing. At i
                // = -120 the top image scrolls 20 pixels, a slower parallax.
                mTopImageView.scrollTo(0, -1 * i / 6);
                int[] location1 = new int[2];
                activity_shop_tab_bottom_wrapper.getLocationInWindow(location1);
                // With the tab bar at window y 600 and i = -120, dis = 600 + 120 - 150 = 570, so
                // the info wrapper's alpha is 1 - 120/570, about 0.79.
                int dis = location1[1] - i - 150;
                float alpha = 1 - Math.abs(i) * 1f / dis;
                mWrapperLayout.setAlpha(alpha);
            });

        }
        // Tapping the search icon runs the same keyword search as the keyboard action.
        imageViewSearch.setOnClickListener(view -> openGoodsList(true));
        loadShopLogo();
        return res;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.activity_shop_commonEditText:
                // Search, done and IME_NULL (an Enter key) all run the keyword search and consume
                // the event. Other views and actions return false.
                if (EditorInfo.IME_ACTION_SEARCH == actionId
                        || EditorInfo.IME_ACTION_DONE == actionId
                        || EditorInfo.IME_NULL == actionId) {
                    openGoodsList(true);
                    return true;
                }
        }
        return false;
    }

    @Override
    public void onEvent(EventMessage event) {
        switch (EventType.fromValue(event.getType())) {
            case EVENT_UPDATE_CART_NUMBER:
                // The cart count is refreshed only while the floating cart is shown.
                if (mFloatCartWrapper.getVisibility() == View.VISIBLE) {
                    requestCartNumber();
                }
                break;
            case EVENT_SHOP_COLLECT:
                if (StringUtils.isEmpty(event.getData())) {
                    break;
                }
                try {
                    ShopCollectStatus shopCollectStatus = JsonUtil.parse(event.getData(), ShopCollectStatus.class);
                    // Events for other shops are ignored. An empty payload, or any exception from
                    // parsing or updating, leaves the views unchanged.
                    if (!shopId.equals(shopCollectStatus.shop_id)) {
                        break;
                    }
                    shopResponse.data.is_collect = shopCollectStatus.is_collect;
                    refreshFollowState();
                    updateFansNumber();
                    shopResponseModel.data.is_collect = shopResponse.data.is_collect;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                super.onEvent(event);
        }

    }

    public void loadServiceButton(ImageView serviceButton) {

        // The button starts hidden and is shown if the service URL, a type "2" customer value or a
        // service phone exists, the same checks onServiceClick uses.
        serviceButton.setVisibility(View.GONE);
        // A blocked channel list that contains this entry keeps the button hidden.
        if (AppConfig.blockedChannels.contains("qianqiao")) {
            return;
        }
        if (CommonUtil.isEmpty(shopResponseModel) || CommonUtil.isEmpty(shopResponseModel.data)) {
            return;
        }
        if (!StringUtils.isEmpty(shopResponseModel.data.yikf_url)) {
            serviceButton.setVisibility(View.VISIBLE);
        }
        if (!CommonUtil.isEmpty(shopResponseModel.data.shop_info.customer_new) &&
                "2".equals(shopResponseModel.data.shop_info.customer_new.customer_type) &&
                !StringUtils.isEmpty(shopResponseModel.data.shop_info.customer_new.customer)) {
            serviceButton.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(shopResponseModel.data.shop_info.shop.service_tel)) {
            serviceButton.setVisibility(View.VISIBLE);
        }
        // Only a visible button gets an icon: the configured logo when UserManager has one,
        // otherwise the default service image.
        if (serviceButton.getVisibility() == View.GONE) {
            return;
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().aliimCustomerLogo)) {
            CommonUtil.loadImage(getContext(), CommonUtil.getImageUrl(UserManager.getInstance().aliimCustomerLogo), serviceButton);
        } else {
            serviceButton.setImageResource(R.mipmap.btn_customer_service);
        }
    }

    @Override
    public void animateCartBadge(int amount) {
        // The badge animation uses the same target point as animateCartAdd: the cart's centre, one
        // cart-height above its top.
        if (floatCartHelper == null) {
            return;
        }
        floatCartHelper.attach(mContentView, mFloatCartWrapper);
        int[] location = new int[2];
        mFloatCartWrapper.getLocationInWindow(location);
        location[0] += mFloatCartWrapper.getWidth() / 2;
        location[1] -= mFloatCartWrapper.getHeight();

        floatCartHelper.animateBadge(location[0], location[1], amount);
    }

    public void requestCartNumber() {
        // Request code 2, with the cache enabled and no loading indicator. handleCartCount writes
        // the result into the floating cart badge.
        RequestParams params = new RequestParams(ApiUrls.CART_NUMBER, 2);
        params.setUseCache(true);
        params.showLoading = false;
        params.add("shop_id", shopId);
        sendRequest(params);

    }
}
