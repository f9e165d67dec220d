/*
 * Drives one store's home screen inside the multi-store activity. It requests the index page at
 * storeUrl. If the response carries a rule URL, it swaps in a takeout child fragment; otherwise it
 * renders the returned templates itself. After each successful index response it also reports the
 * current store with a store-selection request. Results come through onRequestSuccess, which
 * passes index responses to handleIndexResponse and selection responses to
 * showMultiStoreSelection, while onRequestError handles index failures. Scroll and touch callbacks
 * update shared timing fields, which a Timer checks every 500 ms through the Handler to slide the
 * customer-service button back in once the user stops.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.yzhq.R;
import com.gyf.immersionbar.ImmersionBar;
import com.quatevex.common.ResponseModel.Common.ResponseCommonStringModel;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.common.View.CustomProgressDialog;
import com.quatevex.yishopcustomer.Activity.CustomServiceActivity;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.MultiStoreRootActivity;
import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.Activity.ShopGoodsListActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.EventType;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Constant.RequestCode;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.Other.FloatCartHelper;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.Model;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultiStoreSelectionModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.JsonUtil;
import com.quatevex.yishopcustomer.Util.UrlBuilder;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.quatevex.yishopcustomer.View.MultiStoreSelectionDialog;
import com.quatevex.yishopcustomer.View.ShopCloseDialog;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopOrderCloseModel;

import lib.common.base.entity.EventMessage;
import lib.common.base.entity.RequestParams;
import lib.common.base.listener.PagingListener;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import lib.common.base.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.net.HttpCookie;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  多门店首页
 */
public class MultistoreIndexFragment extends CommonTemplateFragment implements PagingListener {

    /**
     * Its tag holds the slide state: "1" after showServiceButton slides it in, "0" after
     * hideServiceButton slides it out, and null before either has run, which both methods treat as
     * needing their animation.
     */
    @BindView(R.id.fragment_index_serviceImageButton)
    ImageView mServiceImageButton;
    /**
     * Web customer-service address from the index response; when non-empty it takes precedence
     * over storeTel for both the button's visibility and the click action.
     */
    private String serviceUrl;
    private String storeTel;
    /**
     * Base URL of the current store, read from the host activity in initView and replaced by
     * changeStoreUrl; the index request, goods intents and list bundles built here are all
     * prefixed with it.
     */
    private String storeUrl;
    public CustomProgressDialog loadingDialog;
    @BindView(R.id.statusBarView)
    public View statusBarView;
    @BindView(R.id.fragment_index_title)
    FrameLayout mTitle;
    @BindView(R.id.multistore_index_top_etSearch)
    CommonEditText etSearch;

    @BindView(R.id.store_index_iv_home)
    View homeView;
    @BindView(R.id.fragment_multistore_index_storeNameTextView)
    TextView storeName;
    @BindView(R.id.layoutStoreName)
    View layoutStoreName;
    @BindView(R.id.fragment_multistore_index_arrowDownIv)
    ImageView arrowDownIv;
    /**
     * Null until the first successful index response sets it; also copied to the host activity in
     * the normal (non-takeout) path.
     */
    private String shopId;
    /**
     * Created only when an index response has a non-empty rule_url; otherwise stays null and
     * onHiddenChanged forwards nothing.
     */
    MultistoreTakeoutFragment takeoutFragment;
    @BindView(R.id.relativeLayoutContent)
    RelativeLayout relativeLayoutContent;
    private String storeId;

    @BindView(R.id.view_title_bg)
    View viewTitleBg;
    @BindView(R.id.fragment_index_title_input_relative_layout)
    RelativeLayout searchRelativeLayout;
    /**
     * Header style string from the last rendered index response; "0", "1" and "2" pick title
     * layouts in updateTitleStyle, and only "2" lets onTitleAlphaChanged fade the title.
     */
    String headerStyle;

    /**
     * One timer per fragment instance, cancelled in onDestroy; a cancelled java.util.Timer accepts
     * no new tasks.
     */
    Timer timer = new Timer();

    /**
     * Store ids for which a popup template has been shown during this fragment's lifetime;
     * handleIndexResponse turns popups off for any store found here.
     */
    private Set shownStoreIds = new HashSet();

    /**
     * Set true when a touch or scroll ends; cleared by continued scrolling and by
     * showServiceButton itself, so each idle period slides the button in at most once.
     */
    private boolean touchIdle = false;

    /**
     * Time of the last touch release or scroll end; showServiceButton waits until more than 1100
     * ms have passed since it.
     */
    private long lastTouchTime = System.currentTimeMillis();
    /**
     * Stamped on the first callback of a scroll that starts more than 1000 ms after the last touch
     * release; hiding waits until the scroll has run more than 600 ms past it.
     */
    private long lastScrollTime = System.currentTimeMillis();

    /**
     * Message 0 hides and message 1 shows the service button; the timer thread and the scroll
     * callbacks post here so the animations run on the thread that created this handler.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // onDestroy clears the field, so a message already queued at that point is dropped
            // here instead of animating a destroyed view.
            if (handler == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    hideServiceButton();
                    break;
                case 1:
                    showServiceButton();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Scroll callbacks counted since the scroll began or the finger lifted; onScrollBegin,
     * onScrollEnd and the touch listener each reset it to 0.
     */
    private int scrollCount = 0;

    /**
     * This initial task is never scheduled; initView cancels it and creates a fresh one, since a
     * TimerTask instance can be scheduled only once.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }

        }
    };

    /**
     * Mirrors the latest onHiddenChanged value; it suppresses the shop-closed dialog, keeps
     * changeStoreUrl from showing the loading dialog, and is copied to a newly created takeout
     * fragment.
     */
    public boolean hidden = false;

    /**
     * Decides whether a selection response opens the chooser dialog; whichever
     * requestStoreSelection call ran last sets it, so a type "1" report sent later silences an
     * earlier pending selection.
     */
    private boolean awaitingStoreSelection = false;

    /**
     * Parses a store-selection response and, only while a selection is awaited and the store list
     * is non-empty, shows the chooser. Whatever the dialog callback receives, it finishes the host
     * activity; only a non-null choice starts a new MultiStoreRootActivity with that store's URL.
     */
    private void showMultiStoreSelection(String responseString) {
        ApiRequest.handleResponse(responseString, MultiStoreSelectionModel.class, new ApiRequest.JsonCallback<MultiStoreSelectionModel>() {
            @Override
            public void onSuccess(MultiStoreSelectionModel model) {
                if (!awaitingStoreSelection) {
                    return;
                }

                if (StringUtils.isEmpty(model.data.store_list)) {
                    return;
                }

                new MultiStoreSelectionDialog(getContext(), model.data.shop_id, model.data.store_list, bean -> {
                    getActivity().finish();
                    if (bean != null) {
                        Intent intentStore = new Intent(getContext(), MultiStoreRootActivity.class);
                        Bundle bundle = new Bundle();
                        intentStore.putExtra(IntentKeys.KEY_STORE_URL.getValue(), bean.store_url);
                        intentStore.putExtras(bundle);
                        startActivity(intentStore);
                    }
                }).show();
            }

            // Failures are ignored here; the request was sent with showError turned off.
            @Override
            public void onFail(String msg) {
            }
        });
    }

    /**
     * Routes a template link to a local screen and returns true, or returns false so openLink
     * falls back to the base class. Goods links go to GoodsActivity, list links to
     * ShopGoodsListActivity, and internal links to a tab change or the shop-street screen.
     */
    private boolean handleLocalUrl(String url) {
        if (url.startsWith("/goods/")) {
            openGoodsActivity(url);
            return true;
        }

        // Shared by all the list branches below: each opens the goods list scoped to this shop and
        // store and pointed at the store's list API.
        Bundle bundle = new Bundle();
        bundle.putString(IntentKeys.KEY_SHOP_ID.getValue(), shopId);
        bundle.putString(IntentKeys.KEY_REQUEST_SHOP_ID.getValue(), shopId);
        bundle.putString(IntentKeys.KEY_STORE_URL.getValue(), storeUrl);
        bundle.putString(IntentKeys.KEY_API.getValue(), storeUrl + "/shop/list.html");

        // Index 6 is just past "/list-": "/list-12.html" has its last dot at 8, giving "12", and
        // "/list-12" has no dot (end -1), so substring(6) also gives "12".
        if (url.matches("^/list\\-(\\d+)(?:\\.html){0,1}$")) {
            int end = url.lastIndexOf(".");
            String categoryId = end > 6 ? url.substring(6, end) : url.substring(6);
            bundle.putString(IntentKeys.KEY_REQUEST_CATEGORY_ID.getValue(), categoryId);
            openActivity(ShopGoodsListActivity.class, bundle);
            return true;
        }
        // Exact match only, for this shop's own list page; it opens the list with no category.
        if (url.equals("/shop/" + shopId + "/list.html")) {
            openActivity(ShopGoodsListActivity.class, bundle);
            return true;
        }
        if (url.startsWith("/shop-list")) {
            // Group 2 is the category: "/shop-list-5-9.html?x" gives group 1 "5", group 2 "9" and
            // group 3 "?x"; "/shop-list--9" also matches with group 2 "9". A URL that does not
            // match still opens the list, only without a category.
            String regExp = "^\\/shop-list-(\\d+){0,1}-(\\d+)(?:\\.html){0,1}(.*)";
            Pattern pattern = Pattern.compile(regExp);
            Matcher matcher = pattern.matcher(url);
            String cateId = null;
            if (matcher.matches()) {
                cateId = matcher.group(2);
            }
            if (cateId != null) {
                bundle.putString(IntentKeys.KEY_REQUEST_CATEGORY_ID.getValue(), cateId);
            }
            openActivity(ShopGoodsListActivity.class, bundle);
            return true;
        }
        if (CommonUtil.isInternalUrl(url)) {
            // The checks run in order on substrings, so a URL containing both "index" and "cart"
            // selects tab 0; the starting value 2 is always either replaced or bypassed.
            int position = 2;
            if (url.contains("index")) {
                position = 0;
            } else if (url.contains("category")) {
                openActivity(ShopGoodsListActivity.class, bundle);
                return true;
            } else if (url.contains("cart")) {
                position = 2;
            } else if (url.contains("user")) {
                position = 3;
            } else {//商城
                openActivity(RootActivity.class);
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_SHOP_STREET_TAB.getValue()));
                return true;
            }
            // Only the tab number is posted, as a string; switching tabs is left to the
            // subscribers of this event.
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_MULTISTORE_TAB_NUMBER.getValue(), position + ""));
            return true;
        }
        return false;
    }


    //显示客服系统按钮
    private void showServiceButton() {
        // Slides the button in only when all hold: the view and handler exist, the button is
        // hidden or has never been animated, an idle period is pending, and more than 1100 ms have
        // passed since the last release. With a release at time 0 and timer ticks every 500 ms,
        // the first tick after 1100 ms shows it.
        try {
            if (CommonUtil.isNull(mServiceImageButton)) {
                return;
            }
            if (CommonUtil.isNull(handler)) {
                return;
            }
            if (!(mServiceImageButton.getTag() == null || mServiceImageButton.getTag().equals("0"))) {
                return;
            }
            if (!touchIdle) {
                return;
            }
            if ((System.currentTimeMillis() - lastTouchTime) <= 1100) {
                return;
            }
            // Consumed before animating so later timer ticks in the same idle period do nothing.
            touchIdle = false;
            mServiceImageButton.setTag("1");
            // Starts one button width plus 15 dp to the right, off its resting place, and slides
            // back to 0 over 500 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mServiceImageButton, "translationX", mServiceImageButton.getWidth() + CommonUtil.dpToPx(getActivity(), 15.0F), 0);
            animator.setDuration(500);
            animator.setStartDelay(0);
            animator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //隐藏客服系统按钮
    private void hideServiceButton() {
        // Unlike showing, hiding has no timing guard here; the scroll callback decides when to
        // post message 0.
        try {
            if (CommonUtil.isNull(handler)) {
                return;
            }
            // A null tag is treated as shown, so the very first hide still animates the button
            // out.
            if (mServiceImageButton.getTag() == null || mServiceImageButton.getTag().equals("1")) {
                mServiceImageButton.setTag("0");
                ObjectAnimator animator = ObjectAnimator.ofFloat(mServiceImageButton, "translationX", 0, mServiceImageButton.getWidth() + CommonUtil.dpToPx(getActivity(), 15.0F));
                animator.setDuration(500);
                animator.setStartDelay(0);
                animator.start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onScrollBegin() {
        // Resets the count so the next onRecyclerScrolled call is treated as the first of this
        // scroll.
        scrollCount = 0;
    }

    @Override
    protected void onRecyclerScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The first callback stamps lastScrollTime only if the scroll starts more than 1000 ms
        // after the last release; later callbacks cancel idleness and post a hide once more than
        // 600 ms have passed since that stamp. Example: release at 0 and scroll from 2000, so no
        // hide until after 2600. A scroll starting at 500 keeps the older stamp, so the hide can
        // be posted at once.
        scrollCount++;
        long currentTime = System.currentTimeMillis();
        if (scrollCount == 1) {
            if ((currentTime - lastTouchTime) > 1000) {
                lastScrollTime = currentTime;
            }
        }
        // 持续滚动时隐藏客服按钮
        if (scrollCount > 1) {
            touchIdle = false;
            if ((currentTime - lastScrollTime) > 600) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    protected void onScrollEnd() {
        // Treated like a touch release: a new idle period starts and showServiceButton's 1100 ms
        // wait restarts from now.
        scrollCount = 0;
        touchIdle = true;
        lastTouchTime = System.currentTimeMillis();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // storeUrl is read from the host activity and loadingDialog is created before loadData,
        // because the first index request uses the URL and shows the dialog.
        CommonUtil.setViewType(homeView, ViewType.VIEW_TYPE_INDEX);
        homeView.setOnClickListener(this);

        layoutStoreName.setBackground(DrawableManager.getInstance().createRoundDrawable("#33ffffff", 20));
        CommonUtil.setViewType(layoutStoreName, ViewType.VIEW_TYPE_STORE_CHOICE);
        layoutStoreName.setOnClickListener(this);

        arrowDownIv.setImageDrawable(CommonUtil.getTintedDrawable(getContext(), R.mipmap.ic_triangle_down_dark, Color.WHITE));

        storeUrl = ((MultiStoreRootActivity) getActivity()).storeUrl;


        // Search, done and unspecified actions open the store's goods list with the typed keyword;
        // unspecified shares the value 0 with the IME_NULL reported by a hardware Enter key.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId || EditorInfo.IME_ACTION_DONE == actionId
                    || EditorInfo.IME_ACTION_UNSPECIFIED == actionId) {
                Bundle bundle = new Bundle();
                bundle.putString(IntentKeys.KEY_SHOP_ID.getValue(), shopId);
                bundle.putString(IntentKeys.KEY_REQUEST_SHOP_ID.getValue(), shopId);
                bundle.putString(IntentKeys.KEY_STORE_URL.getValue(), storeUrl);
                bundle.putString(IntentKeys.KEY_API.getValue(), storeUrl + "/shop/list.html");
                bundle.putString(IntentKeys.KEY_REQUEST_KEYWORD.getValue(), etSearch.getText().toString());
                openActivity(ShopGoodsListActivity.class, bundle);
                return true;
            }
            return false;
        });

        loadingDialog = new CustomProgressDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadData();

        // Returns false so the RecyclerView still receives every touch; lifting or cancelling only
        // marks the start of an idle period.
        mRecyclerView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    scrollCount = 0;
                    touchIdle = true;
                    lastTouchTime = System.currentTimeMillis();
                    break;
            }

            return false;
        });

        // Cancelling the earlier task keeps a recreated view from leaving two tasks posting to the
        // handler.
        if (timerTask != null) {
            timerTask.cancel();
        }

        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        };
        // First run after 1000 ms, then every 500 ms on the timer's own thread, which is why the
        // task only posts a message.
        timer.schedule(timerTask, 1000, 500);


        // Sizes the spacer to the status bar height and paints it, the title background and the
        // search box in the user's theme color.
        statusBarView.getLayoutParams().height = CommonUtil.getStatusBarHeight(getContext());
        statusBarView.setBackgroundColor(UserManager.getInstance().getThemeColor());
        viewTitleBg.setBackgroundColor(UserManager.getInstance().getThemeColor());
        searchRelativeLayout.setBackground(DrawableManager.getInstance().createRoundDrawable(UserManager.getInstance().getThemeColor(), 50));
    }

    /**
     * Linear scan comparing each stored id with sId; any exception during the scan, such as from a
     * null entry, ends it with false.
     */
    private boolean isStoreShown(String sId) {
        try {
            Iterator iterator = shownStoreIds.iterator();
            while (iterator.hasNext()) {
                String s = (String) iterator.next();
                if (s.equals(sId))
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onRetryClick() {
        // Retry from the error view reloads with the loading dialog shown.
        loadData();
    }

    /**
     * 多门店店铺挑选
     * is_scan 是否直接扫码进入
     * type 为 "1" 时附带当前门店信息
     */
    private void requestStoreSelection(String url, String type, boolean isScan) {
        // Type "1" reports the current store after each successful index response; type "3" comes
        // from an index response with code 93, carrying its store_tag as the URL. Longitude and
        // latitude cookies are added only when a latitude is known and not "0".
        RequestParams requestParams = new RequestParams(UrlBuilder.build(ApiUrls.MULTI_STORE_SELECTION, url), HttpRequestType.HTTP_MULTI_STORE_SELECTION.getValue());
        requestParams.add("type", type);
        if (isScan) {
            requestParams.add("is_scan", "1");
        }
        requestParams.showError = false;
        if (!StringUtils.isEmpty(UserManager.getInstance().latitude) && !"0".equals(UserManager.getInstance().latitude)) {
            // 经度
            HttpCookie httpCookie = new HttpCookie("lng", UserManager.getInstance().longitude);
            // 纬度
            HttpCookie httpCookie1 = new HttpCookie("lat", UserManager.getInstance().latitude);
            requestParams.addHeader(httpCookie);
            requestParams.addHeader(httpCookie1);
        }

        // The flag is set before sending so the response handler sees the value for this request.
        if ("1".equals(type)) {
            awaitingStoreSelection = false;

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("store_url", url);
            jsonObject.put("shop_id", shopId);
            jsonObject.put("store_id", storeId);

            // The cookie name carries the shop id: for shop "8" it is "store_info_8", holding a
            // JSON object with store_url, shop_id and store_id.
            HttpCookie httpCookie = new HttpCookie("store_info_" + shopId, jsonObject.toJSONString());
            requestParams.addHeader(httpCookie);

        } else {
            awaitingStoreSelection = true;
        }
        sendRequest(requestParams);
    }

    private void showShopCloseDialog(String image) {
        // Skipped while the fragment is hidden, so a background refresh does not pop a dialog.
        if (hidden) {
            return;
        }
        new ShopCloseDialog(getContext(), image).show();
    }

    private void openGoodsActivity(String url) {
        // Takes the text between "/goods/" and the last dot: "/goods/345.html" has its last dot at
        // 10, giving id "345", and the page URL becomes storeUrl plus "/goods/345.html".
        String id = url.substring(7, url.lastIndexOf("."));
        Intent intent = new Intent(getContext(), GoodsActivity.class);
        intent.putExtra(IntentKeys.KEY_GOODS_ID.getValue(), id);
        intent.putExtra(IntentKeys.KEY_STORE_URL.getValue(), storeUrl);
        intent.putExtra(IntentKeys.KEY_URL.getValue(), storeUrl + url);
        startActivity(intent);
    }

    private void handleIndexResponse(String responseString) {
        // The pull-to-refresh header and the loading dialog are closed before parsing, whatever
        // the result.
        mPullableLayout.topComponent.finish(me.zongren.pullablelayout.Constant.Result.SUCCEED);
        loadingDialog.dismiss();

        ResponseCommonStringModel model = JsonUtil.parse(responseString, ResponseCommonStringModel.class);

        // A non-zero code covers the root container with an InvalidFragment showing the message
        // and hides the bottom bar; code 93 also requests store selection with type "3" and the
        // activity's scan flag.
        if (model.code != 0) {
            InvalidFragment.createAndAdd(getActivity().getSupportFragmentManager(), R.id.activity_root_fragmentContainer, model.message, true);
            ((MultiStoreRootActivity) getActivity()).hideBottomBar();
            if (model.code == 93) {
                String storeTag = JsonUtil.toJSONObject(model.data).getString("store_tag");
                requestStoreSelection(storeTag, "3", ((MultiStoreRootActivity) getActivity()).isScan);
            }
            return;
        }

        ApiRequest.handleResponse(responseString, Model.class, new ApiRequest.JsonCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                // Runs before the takeout/normal split, so both paths report the current store,
                // with this response's shop and store ids.
                shopId = model.data.shop_id;
                storeId = model.data.store_id;
                // This type "1" report clears awaitingStoreSelection, so a selection response that
                // arrives after it opens no dialog.
                requestStoreSelection(storeUrl, "1", false);

                // A non-empty rule_url switches to takeout mode: the content area is cleared, the
                // activity's tabs are refreshed, the cart count is refreshed if tab 2 is showing,
                // and the takeout fragment takes over the content.
                if (!StringUtils.isEmpty(model.rule_url)) {
                    relativeLayoutContent.removeAllViews();
                    ((MultiStoreRootActivity) getActivity()).takeoutMode = true;
                    ((MultiStoreRootActivity) getActivity()).refreshTabs();
                    if (((MultiStoreRootActivity) getActivity()).currentTabIndex == 2) {
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_UPDATE_STORE_CART_NUMBER.getValue()));
                    }
                    takeoutFragment = MultistoreTakeoutFragment.newInstance(storeUrl, model.rule_url, model.evaluate_show);
                    // Copied now because onHiddenChanged forwards only later changes to the child.
                    takeoutFragment.hidden = hidden;

                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.replace(R.id.relativeLayoutContent, takeoutFragment);
                    // commitAllowingStateLoss lets the transaction commit even if the activity
                    // state was already saved, which a network callback cannot rule out.
                    transaction.commitAllowingStateLoss();
                } else {
                    // A closed store shows one of two things: when ordering outside opening hours
                    // is "0", a close screen covers the root container and nothing is rendered;
                    // otherwise a dismissible dialog appears and rendering continues.
                    if (!model.data.is_opening) {
                        if ("0".equals(model.data.out_openhour_order_enable)) {
                            ShopOrderCloseModel closeModel = new ShopOrderCloseModel();
                            closeModel.shop_name = model.data.shop_info.multi_store.multi_store_name;
                            closeModel.close_image = model.data.shop_info.multi_store.close_image;
                            closeModel.open_time = model.data.open_time;
                            closeModel.containerId = R.id.activity_root_fragmentContainer;
                            ShopOrderCloseFragment.createAndAdd(getActivity().getSupportFragmentManager(), closeModel);
                            ((MultiStoreRootActivity) getActivity()).hideBottomBar();
                            return;
                        } else {
                            showShopCloseDialog(model.data.shop_info.multi_store.close_image);
                        }
                    }

                    serviceUrl = model.data.yikf_url;
                    shopId = model.data.shop_id;
                    ((MultiStoreRootActivity) getActivity()).shopId = shopId;
                    storeId = model.data.store_id;
                    storeTel = model.data.shop_info.multi_store.multi_store_tel;
                    // Sets the inherited cacheKey per shop and store; shop "8" with store "3"
                    // gives "template_shop_8_store_3".
                    cacheKey = "template_shop_" + shopId + "_store_" + storeId;
                    updateServiceButton();
                    storeName.setText(model.data.shop_info.multi_store.multi_store_name);


                    // Once a popup has been shown for this store during this fragment's lifetime,
                    // popups stay off for later loads.
                    if (isStoreShown(storeId)) {
                        popupEnabled = false;
                    }

                    headerStyle = model.data.app_header_style;
                    // A response with no templates gets a single m_goods_list template, so the
                    // page renders a goods list instead of nothing.
                    if (StringUtils.isEmpty(model.data.template)) {
                        TemplateModel templateModel = new TemplateModel();
                        templateModel.temp_code = "m_goods_list";
                        model.data.template.add(templateModel);
                    }
                    renderTemplates(model.data.template);
                    UserManager.updateGoodsCounts(model.data.goods_counts, this);
                }
            }
        });
    }

    //更新客服按钮
    private void updateServiceButton() {
        // The button is visible when either a web service URL or a phone number exists. With
        // neither, it becomes INVISIBLE, keeping its layout space, and gets no click listener.
        if (!StringUtils.isEmpty(serviceUrl)) {
            mServiceImageButton.setVisibility(View.VISIBLE);
        } else {
            if (StringUtils.isEmpty(storeTel)) {
                mServiceImageButton.setVisibility(View.INVISIBLE);
                return;
            } else {
                mServiceImageButton.setVisibility(View.VISIBLE);
            }
        }

        CommonUtil.setViewType(mServiceImageButton, ViewType.VIEW_TYPE_SERVICE);
        mServiceImageButton.setOnClickListener(this);
        // Uses the configured service icon when one is set, else the bundled default image.
        if (!StringUtils.isEmpty(UserManager.getInstance().customerServiceIcon)) {
            CommonUtil.loadImage(getContext(), CommonUtil.getImageUrl(UserManager.getInstance().customerServiceIcon, false), mServiceImageButton);
        } else {
            mServiceImageButton.setImageResource(R.mipmap.btn_customer_service);
        }
    }

    private void applyTitleStyle(int headerStyleNo) {
        // Always resets first, so each style starts from an opaque title with the list placed
        // below it; the reset also clears the "translucent" tag so style 2 can apply again.
        resetTitleLayout();
        switch (headerStyleNo) {
            // Style 0 hides the title and uses a white status bar with dark icons; styles 1 and 2
            // keep light status-bar text.
            case 0: {
                mTitle.setVisibility(View.GONE);
                statusBarView.setBackgroundColor(Color.WHITE);
                ImmersionBar immersionBar = ImmersionBar.with(this);
                immersionBar.navigationBarColor(R.color.white);
                immersionBar.navigationBarDarkIcon(true);

                immersionBar.statusBarDarkFont(true, 0.3f);
                immersionBar.init();

                break;
            }
            case 1: {
                mTitle.setVisibility(View.VISIBLE);
                ImmersionBar immersionBar = ImmersionBar.with(this);
                immersionBar.navigationBarColor(R.color.white);
                immersionBar.navigationBarDarkIcon(true);

                immersionBar.statusBarDarkFont(false);
                immersionBar.init();
                break;
            }
            case 2:
                // Style 2 lays the list under a transparent title that onTitleAlphaChanged fades
                // in.
                setTranslucentTitle();
                ImmersionBar immersionBar = ImmersionBar.with(this);
                immersionBar.navigationBarColor(R.color.white);
                immersionBar.navigationBarDarkIcon(true);

                immersionBar.statusBarDarkFont(false);
                immersionBar.init();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onTitleAlphaChanged(float alphaValue) {
        // Only header style "2" fades; the comparisons skip setAlpha when the value is unchanged.
        if (!"2".equals(headerStyle)) {
            return;
        }
        if (viewTitleBg.getAlpha() != alphaValue) {
            viewTitleBg.setAlpha(alphaValue);
        }
        if (statusBarView.getAlpha() != alphaValue) {
            statusBarView.setAlpha(alphaValue);
        }
    }

    @Override
    protected void showPopupTemplate(TemplateModel templateModel) {
        // Recorded before the popup is shown, so the next index load for this store disables
        // popups.
        shownStoreIds.add(storeId);
        super.showPopupTemplate(templateModel);
    }

    @Override
    protected void updateTitleStyle() {
        // Maps "0", "1" and "2" to their title styles; any other string falls back to style 1.
        int index = -1;

        switch (headerStyle) {
            case "0": {
                index = 0;
                break;
            }
            case "1": {
                index = 1;
                break;
            }
            case "2": {
                index = 2;
                break;
            }
            default: {
                index = -1;
                break;
            }
        }

        switch (index) {
            case 0:
                applyTitleStyle(0);
                break;
            case 1:
                applyTitleStyle(1);
                break;
            case 2:
                applyTitleStyle(2);
                break;
            default:
                applyTitleStyle(1);
                break;
        }
    }

    @Override
    protected void addStoreUrlExtra(Intent intent, Bundle bundle) {
        // The store URL goes into the bundle when one is given, otherwise directly onto the
        // intent.
        if (bundle != null) {
            bundle.putString(IntentKeys.KEY_STORE_URL.getValue(), storeUrl);
        } else {
            intent.putExtra(IntentKeys.KEY_STORE_URL.getValue(), storeUrl);
        }
    }

    @Override
    protected void initLayout() {
        layoutResId = R.layout.fragment_multistore_index;
    }

    @Override
    protected String buildUrl(String url) {
        return UrlBuilder.build(url, storeUrl);
    }

    @Override
    public FrameLayout getFullScreenView() {
        return ((MultiStoreRootActivity) getActivity()).fullScreenView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView needs the inflated view, so it follows super.onCreateView; it also sets
        // storeUrl, which responseHelper receives on the next line.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView();
        responseHelper.setStoreUrl(storeUrl);
        try {
            // Reset first so the helper exists only when the activity supplies both the cart icon
            // and the mask layout; an exception leaves it null.
            floatCartHelper = null;
            View cartIcon = ((MultiStoreRootActivity) getActivity()).getCartView();
            ViewGroup anim_mask_layout = ((MultiStoreRootActivity) getActivity()).getAnimMaskLayout();
            if (cartIcon != null && anim_mask_layout != null) {
                floatCartHelper = new FloatCartHelper(getContext(), anim_mask_layout, cartIcon);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the polling task and timer and clears the handler, so neither timer ticks nor
        // queued messages reach the views after destruction.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timer.cancel();
        if (handler != null) {
            handler = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored for later loads and forwarded so a takeout child sees the same visibility.
        this.hidden = hidden;
        if (takeoutFragment != null) {
            takeoutFragment.onHiddenChanged(hidden);
        }
    }

    public void changeStoreUrl(String url) {
        // Points the response helper and the next index request at the new store; the loading
        // dialog appears only if this fragment is visible.
        storeUrl = url;
        responseHelper.setStoreUrl(url);
        requestIndex(!hidden);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are ignored before any dispatch.
        if (CommonUtil.isFastClick()) {
            return;
        }
        switch (CommonUtil.getViewType(view)) {
            case VIEW_TYPE_STORE_CHOICE:
                Intent intent = MultiStoreChoiceFragment.newIntent(getContext());
                // The chooser screen receives the current shop id, which is null before the first
                // successful index response.
                intent.putExtra(IntentKeys.KEY_SHOP_ID.getValue(), shopId);
                startActivity(intent);
                break;
            case VIEW_TYPE_INDEX:
                goHome();
                break;
            case VIEW_TYPE_SERVICE:
                // 点击客服按钮
                handleServiceClick();
                break;
            default:
                super.onClick(view);
        }
    }

    /**
     * 处理客服按钮点击
     */
    private void handleServiceClick() {
        // Any exception from the login check, opening the page or dialing is printed and otherwise
        // swallowed.
        try {
            // 未登录则跳转到登录页
            if (!UserManager.getInstance().isLogin()) {
                openLogin(RequestCode.REQUEST_CODE_SERVICE);
                return;
            }

            // 优先网页客服系统，其次再走电话客服
            if (!StringUtils.isEmpty(serviceUrl)) {
                CustomServiceActivity.start(getContext(), serviceUrl);
                return;
            }
            if (!StringUtils.isEmpty(storeTel)) {
                CommonUtil.callPhone(getContext(), storeTel);
            } else {
                showToast("暂无联系方式");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onRequestError(int requestType, String errorMsg) {
        // An index failure empties the list data, closes the dialog, shows the error view (whose
        // retry calls loadData) and marks the pull as failed; other request types go to the base
        // class.
        switch (HttpRequestType.fromValue(requestType)) {
            case HTTP_INDEX:
                indexAdapter.dataList.clear();
                loadingDialog.dismiss();
                mRecyclerView.showErrorView();
                mPullableLayout.topComponent.finish(me.zongren.pullablelayout.Constant.Result.FAILED);
                break;
            default:
                super.onRequestError(requestType, errorMsg);
                break;
        }
    }

    @Override
    public void openGoodsById(String goodsId) {
        Intent intent = new Intent(getContext(), GoodsActivity.class);
        intent.putExtra(IntentKeys.KEY_GOODS_ID.getValue(), goodsId);
        intent.putExtra(IntentKeys.KEY_STORE_URL.getValue(), storeUrl);
        // Builds the page URL from the id, so goods "345" opens storeUrl plus "/goods/345.html".
        intent.putExtra(IntentKeys.KEY_URL.getValue(), storeUrl + "/goods/" + goodsId + ".html");
        startActivity(intent);
    }

    @Override
    public void openGoodsBySku(String skuId) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), GoodsActivity.class);
        intent.putExtra(IntentKeys.KEY_SKU_ID.getValue(), skuId);
        intent.putExtra(IntentKeys.KEY_STORE_URL.getValue(), storeUrl);
        addStoreUrlExtra(intent, null);
        startActivity(intent);
    }

    public void requestIndex(boolean showDialog) {
        // showDialog is false for pull-to-refresh, which has its own indicator.
        if (showDialog) {
            loadingDialog.show();
        }

        // The index is requested from the store URL itself, with the cache enabled and base error
        // display turned off; failures arrive in onRequestError.
        RequestParams requestParams = new RequestParams(storeUrl, HttpRequestType.HTTP_INDEX.getValue());
        requestParams.showError = false;
        requestParams.setUseCache(true);

        sendRequest(requestParams);
    }

    @Override
    protected void onRequestSuccess(int requestType, String responseString) {
        // responseHelper gets the first chance; only when it returns false is the response
        // dispatched by request type here.
        if (!responseHelper.handleResponse(requestType, responseString)) {
            switch (HttpRequestType.fromValue(requestType)) {
                case HTTP_INDEX:
                    handleIndexResponse(responseString);
                    break;
                case HTTP_MULTI_STORE_SELECTION:
                    showMultiStoreSelection(responseString);
                    break;
                default:
                    super.onRequestSuccess(requestType, responseString);
            }
        }
    }

    @Override
    protected void openLink(String link) {
        // Local routes win; anything handleLocalUrl rejects goes to the base implementation.
        if (handleLocalUrl(link)) {
            return;
        }
        super.openLink(link);
    }

    @Override
    protected void openLogin(RequestCode requestCode) {
        // The login screen receives the store URL, and the request code lets the result be matched
        // to the action that asked for login.
        Bundle bundle = new Bundle();
        bundle.putString(IntentKeys.KEY_STORE_URL.getValue(), storeUrl);
        openActivityForResult(LoginActivity.class, bundle, requestCode.getValue());
    }

    /**
     * 重置标题样式
     */
    public void resetTitleLayout() {
        // Puts the list back below the title bar and makes the title background and status bar
        // opaque in the theme color.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPullableLayout.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.linearLayoutTitle);
        viewTitleBg.setAlpha(1);
        statusBarView.setAlpha(1);
        statusBarView.setBackgroundColor(UserManager.getInstance().getThemeColor());

        mTitle.setTag(R.id.fragment_index_title, "show");
    }

    /**
     * 标题透明化
     */
    public void setTranslucentTitle() {
        // The tag makes repeat calls no-ops until resetTitleLayout sets it back to "show".
        if ("translucent".equals(mTitle.getTag(R.id.fragment_index_title))) {
            return;
        }
        mTitle.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) mPullableLayout.getLayoutParams()).removeRule(RelativeLayout.BELOW);
        ((RelativeLayout.LayoutParams) mPullableLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);

        mTitle.setTag(R.id.fragment_index_title, "translucent");
        statusBarView.setBackgroundColor(UserManager.getInstance().getThemeColor());
        viewTitleBg.setAlpha(0);
        statusBarView.setAlpha(0);
    }

    @Override
    public void onSizeChanged(me.zongren.pullablelayout.Main.PullableComponent component, int value) {
    }

    @Override
    public void onLoading(me.zongren.pullablelayout.Main.PullableComponent component) {
        // Pull-to-refresh reloads the index without the loading dialog.
        requestIndex(false);
    }

    @Override
    public void onCanceled(me.zongren.pullablelayout.Main.PullableComponent component) {
        // Cancelling the pull cancels every queued request, including any store-selection request.
        requestQueue.cancelAll();
    }

    @Override
    public void loadData() {
        // The initial and retry loads show the loading dialog.
        requestIndex(true);
    }

}
