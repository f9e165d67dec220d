/*
 * Shows a shop's takeout details: it sends a request with the shop id to the URL given in its
 * arguments. When the base class hands back the HTTP_SHOP_TAKE_OUT_INFO response, it fills in the
 * name, phone, hours and address and reveals the license entries. Clicks go through onViewClicked,
 * which calls the service phone, opens the license page (or login first), shares a QR code of the
 * shop's mobile page, or passes a service click to the parent ShopFragment. serviceTel, shopImage
 * and shopName are set only by a successful parse, so the phone and share actions depend on that
 * response. The parent reference lives from onAttach to onDetach.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.yzhq.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Constant.RequestCode;
import com.quatevex.yishopcustomer.Interface.ShopServiceCallback;
import com.quatevex.yishopcustomer.ResponseModel.Goods.CommentModel;
import com.quatevex.yishopcustomer.Util.BitmapUtil;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.JsonUtil;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import lib.common.base.entity.RequestParams;
import lib.common.base.util.StringUtils;

public class ShopTakeoutInfoFragment extends YSCBaseFragment {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;
    @BindView(R.id.layout_code)
    LinearLayout layoutCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.fragment_shop_takeout_info_serviceImageButton)
    ImageButton mServiceImageButton;
    @BindView(R.id.layout_shopLicense)
    View layout_shopLicense;
    @BindView(R.id.fragment_shop_info_item_image_nameTextView)
    TextView fragment_shop_info_item_image_nameTextView;
    @BindView(R.id.national_emblem_light)
    ImageView national_emblem_light;
    @BindView(R.id.national_emblem_light2)
    ImageView national_emblem_light2;

    private String requestUrl;
    private String serviceTel;
    private ShopFragment shopFragment;
    private String shopId;
    private String shopName;
    private String shopImage;

    /**
     * A one-element array so the Glide callbacks in the anonymous target can store the QR bitmap;
     * it is null until the first share builds it, and later shares reuse it.
     */
    Bitmap[] qrBitmap = new Bitmap[1];

    /**
     * Given to every share dialog; closing the dialog does nothing, so the cached QR bitmap stays
     * ready for the next share.
     */
    DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // 不做任何处理
        }
    };

    /**
     * UNSPECIFIED specs let the detached view take its content size, and layout at that size gives
     * it bounds before the drawing cache is built; onResourceReady copies the returned cache
     * before turning it off.
     */
    public static Bitmap viewToBitmap(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    private void shareShopQrCode() {
        try {
            final String shareUrl = ApiUrls.BASE_URL.replaceAll("//[a-zA-Z]+.", "//m.") + "/shop/" + shopId + ".html";

            // The first share loads the shop image and builds the QR code asynchronously, with the
            // dialog shown from the callback; later shares skip straight to the dialog.
            if (qrBitmap[0] == null) {
                CommonUtil.loadBitmap(getContext(), CommonUtil.getImageUrl(shopImage, false), new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable placeholder) {
                        // If the shop image cannot load, the QR code is still made, just with no
                        // logo (null), so sharing still works.
                        super.onLoadFailed(placeholder);

                        // 生成不带店铺图片的二维码
                        qrBitmap[0] = CodeUtils.createImage(shareUrl, 400, 400, null);

                        CommonUtil.showShareDialog(getActivity(), qrBitmap[0], shopName, getResources().getString(R.string.shareShopTip), dismissListener);
                    }

                    // Glide calls this when it clears the target; the cached QR bitmap is recycled
                    // here.
                    @Override
                    public void onLoadCleared(Drawable errorDrawable) {
                        // 回收二维码图片
                        qrBitmap[0].recycle();
                    }

                    @Override
                    public void onResourceReady(Bitmap _bitmap, Transition<? super Bitmap> transition) {
                        // Inflated with no parent so viewToBitmap can measure it on its own.
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_qrcode_center, null);
                        ImageView imageView = view.findViewById(R.id.imageView);

                        // The downloaded shop image gets rounded corners (radius argument 10F)
                        // before it goes into the logo layout.
                        imageView.setImageBitmap(BitmapUtil.toRoundBitmap(_bitmap, 10F));

                        // Copies the drawing cache, because the cache is switched off below.
                        Bitmap bitmap = Bitmap.createBitmap(viewToBitmap(view));

                        // Builds a 400 by 400 QR code of the share link, passing the rounded
                        // snapshot as its logo.
                        qrBitmap[0] = CodeUtils.createImage(shareUrl, 400, 400, BitmapUtil.toRoundBitmap(bitmap, 10F));

                        view.setDrawingCacheEnabled(false);

                        CommonUtil.showShareDialog(getActivity(), qrBitmap[0], shopName, getResources().getString(R.string.shareShopTip), dismissListener);
                    }
                });
            } else {
                CommonUtil.showShareDialog(getActivity(), qrBitmap[0], shopName, getResources().getString(R.string.shareShopTip), dismissListener);
            }

        } catch (Exception e) {
            // Any failure while setting up the share is only logged, and no dialog appears.
            e.printStackTrace();
        }
    }

    /**
     * Arguments are the only input onCreate reads: the shop id goes into the request, and url
     * becomes the request URL.
     */
    public static ShopTakeoutInfoFragment newInstance(String storeUrl, String shopId, String url) {
        ShopTakeoutInfoFragment fragment = new ShopTakeoutInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IntentKeys.KEY_REQUEST_SHOP_ID.getValue(), shopId);
        bundle.putString(IntentKeys.KEY_URL.getValue(), url);
        bundle.putString(IntentKeys.KEY_STORE_URL.getValue(), storeUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A single handler for all five clickable views, wired up by the generated binding; both
     * license icons open the same page.
     */
    @OnClick({R.id.fragment_shop_takeout_info_serviceImageButton,R.id.layout_code, R.id.layout_phone,R.id.national_emblem_light,R.id.national_emblem_light2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.national_emblem_light:
                openLicense();    //营业执照
                break;
            case R.id.national_emblem_light2:
                openLicense();    //所有资质
                break;
            case R.id.layout_code:
                shareShopQrCode();
                break;
            case R.id.layout_phone:
                // serviceTel stays null until parseShopInfo has succeeded.
                CommonUtil.callPhone(getContext(), serviceTel);
                break;
            case R.id.fragment_shop_takeout_info_serviceImageButton:
                callShopService();
                break;
        }
    }

    /**
     * The license page needs a logged-in user; otherwise LoginActivity opens with the quick-buy
     * login request code.
     */
    private void openLicense() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(getActivity(), HybridWebViewActivity.class);
            intent.putExtra(IntentKeys.KEY_URL.getValue(), CommonUtil.getBaseUrl() + "/shop/index/license.html?id=" + shopId);
            startActivity(intent);
        } else {
            openActivityForResult(LoginActivity.class, null, RequestCode.REQUEST_CODE_LOGIN_FOR_QUICK_BUY.getValue());
        }
    }

    /**
     * Any exception, such as a missing nested object in the JSON or views that are unbound, is
     * swallowed, so fields and views keep whatever they held before.
     */
    private void parseShopInfo(String jsonString) {
        try {
            CommentModel model = JsonUtil.parse(jsonString, CommentModel.class);
            serviceTel = model.data.shop_info.shop.service_tel;
            shopImage = model.data.shop_info.shop.shop_image;
            shopName = model.data.shop_info.shop.shop_name;

            // Shows the nickname, or user_name when the nickname is empty.
            tvShopName.setText(StringUtils.isEmpty(model.data.shop_info.user.nickname)
                    ? model.data.shop_info.user.user_name : model.data.shop_info.user.nickname);
            // When the service phone is empty, placeholder text is shown instead.
            tvPhone.setText(TextUtils.isEmpty(model.data.shop_info.shop.service_tel) ? "暂无" : model.data.shop_info.shop.service_tel);
            tvTime.setText(model.data.duration_time);
            tvAddress.setText(model.data.region_name + " " + model.data.shop_info.shop.address);

            //有营业执照或资质时显示资质入口
            if (!(StringUtils.isEmpty(model.data.shop_info.real.license)
                    && StringUtils.isEmpty(model.data.shop_info.real.special_aptitude)
                    && StringUtils.isEmpty(model.data.shop_info.real.special_aptitude1)
                    && StringUtils.isEmpty(model.data.shop_info.real.special_aptitude2))) {

                // Example: license empty and only special_aptitude1 set shows the container and
                // the second icon only. Nothing here hides views, so anything not set here keeps
                // its layout visibility.
                if (!StringUtils.isEmpty(model.data.shop_info.real.license)) {
                    layout_shopLicense.setVisibility(View.VISIBLE);
                    national_emblem_light.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(model.data.shop_info.real.special_aptitude)
                        || !StringUtils.isEmpty(model.data.shop_info.real.special_aptitude1)
                        || !StringUtils.isEmpty(model.data.shop_info.real.special_aptitude2)) {
                    layout_shopLicense.setVisibility(View.VISIBLE);
                    national_emblem_light2.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * A null parent fails instanceof, so the click does nothing until onAttach has found a
     * ShopFragment that implements the callback.
     */
    private void callShopService() {
        if (shopFragment instanceof ShopServiceCallback) {
            shopFragment.onServiceClick();
        }
    }

    @Override
    protected void onRequestError(int requestCode, String errorMsg) {
        // Errors from the info request are dropped silently; every other request type goes to the
        // base handling.
        switch (HttpRequestType.fromValue(requestCode)) {
            case HTTP_SHOP_TAKE_OUT_INFO:
                break;

            default:
                super.onRequestError(requestCode, errorMsg);
        }
    }

    @Override
    protected void onRequestSuccess(int requestCode, String jsonString) {
        // Only the info request is parsed here; others go to the base class.
        switch (HttpRequestType.fromValue(requestCode)) {
            case HTTP_SHOP_TAKE_OUT_INFO:
                parseShopInfo(jsonString);
                break;

            default:
                super.onRequestSuccess(requestCode, jsonString);
        }
    }

    @Override
    public void loadData() {
        // Fetches the shop info again each time this is called.
        requestShopInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutResId is set here, before onCreateView runs.
        layoutResId = R.layout.fragment_shop_takeout_info;

        // Requires creation through newInstance; with no arguments, getArguments returns null and
        // the next line throws.
        Bundle bundle = getArguments();

        shopId = bundle.getString(IntentKeys.KEY_REQUEST_SHOP_ID.getValue());
        requestUrl = bundle.getString(IntentKeys.KEY_URL.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // shouldRequestOnCreate returns false here, so the request is always posted; a subclass
        // returning true would request only for a logged-in user. Posting with a 10 ms delay runs
        // the request after onCreateView has returned.
        if (!shouldRequestOnCreate() || UserManager.getInstance().isLogin()) {
            view.postDelayed(() -> {
                requestShopInfo();
            }, 10);
        }

        // onAttach runs before this, so the parent is already known and can set up the service
        // button.
        if (shopFragment != null) {
            shopFragment.loadServiceButton(mServiceImageButton);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The shop page that holds this info takes its service clicks and shows the button.
        if (getParentFragment() instanceof ShopFragment) {
            shopFragment = (ShopFragment) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the parent reference so the detached fragment no longer forwards service clicks or
        // holds the parent.
        shopFragment = null;
    }

    /**
     * showLoading is set; the reply comes back through onRequestSuccess or onRequestError, matched
     * by the HTTP_SHOP_TAKE_OUT_INFO code.
     */
    public void requestShopInfo() {
        RequestParams params = new RequestParams(requestUrl, HttpRequestType.HTTP_SHOP_TAKE_OUT_INFO.getValue());
        params.add("shop_id", shopId);
        params.showLoading = true;
        sendRequest(params);
    }

    /**
     * A hook for subclasses; its result only decides the login check in onCreateView.
     */
    protected boolean shouldRequestOnCreate() {
        return false;
    }

}
