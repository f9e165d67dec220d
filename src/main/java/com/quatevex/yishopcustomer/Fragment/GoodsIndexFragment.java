/*
 * Loads one goods item by sku_id or goods_id, shows its images, prices, name, stock and review
 * count, and pushes the item's state into the hosting activity. It casts that activity to
 * GoodsActivity, so it must be hosted there. onViewCreated binds the views, then requests the
 * goods info and the cart count, and onRequestSuccess tells the two replies apart by request code.
 * showGoods overwrites the id fields with the server's values, so later reloads, review clicks and
 * checkout use the ids the server returned. The cart count is stored in UserManager and announced
 * over EventBus.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.EventType;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.ResponseModel.Goods.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ResponseGoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultistoreChoiceModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.quatevex.yishopcustomer.View.Banner.Banner;

import org.greenrobot.eventbus.EventBus;

import lib.common.base.entity.EventMessage;
import lib.common.base.entity.RequestParams;
import lib.common.base.util.StringUtils;

/**
 * 商品详情页的商品分页：按 sku_id 或 goods_id 加载商品，显示图片、价格和名称，
 * 并按商品信息设置 GoodsActivity（门店、半价购、售罄、营业时间、评价分页、购物车图标）
 */
public class GoodsIndexFragment extends YSCBaseFragment {
    /**
     * These public fields are filled by showGoods. They keep their defaults, false or null, until
     * the first goods reply arrives.
     */
    public boolean isMultistore;
    public String shopId;
    public String storeUrl;
    public String skuId;
    public String goodsId;
    private OnGoodsIndexListener onGoodsIndexListener;
    /**
     * Non-null only when the goods reply carried multistore info. It sets isMultistore and is what
     * changeStore passes on.
     */
    private MultistoreChoiceModel.MultistoreInfo multistoreInfo;

    private Banner banner;
    private TextView priceTextView;
    private TextView marketPriceTextView;
    private TextView nameTextView;
    private TextView stockTextView;
    private TextView reviewTextView;

    public interface OnGoodsIndexListener {
        void showReviewTab(String skuId);
    }

    public void setOnGoodsIndexListener(OnGoodsIndexListener listener) {
        this.onGoodsIndexListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutResId = R.layout.fragment_goods_index;
        super.onCreate(savedInstanceState);
        // Arguments are optional. Without them, both ids stay null until a goods reply fills them.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        skuId = args.getString(IntentKeys.KEY_SKU_ID.getValue());
        goodsId = args.getString(IntentKeys.KEY_GOODS_ID.getValue());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        banner = view.findViewById(R.id.fragment_goods_index_banner);
        priceTextView = view.findViewById(R.id.fragment_goods_index_price);
        marketPriceTextView = view.findViewById(R.id.fragment_goods_index_market_price);
        // setFlags replaces the paint's existing flags with strike-through plus anti-aliasing,
        // which crosses out the market price.
        marketPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        nameTextView = view.findViewById(R.id.fragment_goods_index_name);
        stockTextView = view.findViewById(R.id.fragment_goods_index_stock);
        reviewTextView = view.findViewById(R.id.fragment_goods_index_review);
        // skuId is read at click time, so after a load it is the server's value. The listener must
        // be set before the review row is tapped.
        reviewTextView.setOnClickListener(v -> onGoodsIndexListener.showReviewTab(skuId));
        reloadGoods();
        // Sent alongside the goods request. Its reply comes back through the same onRequestSuccess
        // and is picked out by HTTP_CART_NUMBER.
        RequestParams cartParams = new RequestParams(ApiUrls.CART_NUMBER, HttpRequestType.HTTP_CART_NUMBER.getValue());
        cartParams.showLoading = false;
        cartParams.showError = false;
        sendRequest(cartParams);
    }

    /** 重新加载商品，例如半价购倒计时结束时 */
    public void reloadGoods() {
        RequestParams params = new RequestParams(ApiUrls.GOODS_INFO, HttpRequestType.HTTP_GOODS_INFO.getValue());
        params.add("sku_id", skuId);
        params.add("goods_id", goodsId);
        sendRequest(params);
    }

    /** 切换门店（售罄时） */
    public void changeStore() {
        // Does nothing before the goods reply has arrived, and does nothing for an item without
        // multistore info.
        if (multistoreInfo != null) {
            ((GoodsActivity) requireActivity()).openStoreChoice(multistoreInfo);
        }
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        // Request codes other than the two sent from here fall through to default and are ignored.
        switch (HttpRequestType.fromValue(what)) {
            case HTTP_GOODS_INFO:
                ApiRequest.handleResponse(response, ResponseGoodsModel.class, new ApiRequest.JsonCallback<ResponseGoodsModel>() {
                    @Override
                    public void onSuccess(ResponseGoodsModel model) {
                        showGoods(model.data);
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
                break;
            case HTTP_CART_NUMBER:
                ApiRequest.handleResponse(response, JSONObject.class, new ApiRequest.JsonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {
                        // The count is stored before the event is posted, so receivers of the
                        // event can read the new value from UserManager.
                        UserManager.setCartNumber(model.getJSONObject("data").getIntValue("cart_count"));
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_UPDATE_CART_NUMBER.getValue()));
                    }
                });
                break;
            default:
                break;
        }
    }

    private void showGoods(DataModel goods) {
        // Overwritten from the reply. For example, a request made only by goods_id gets its skuId
        // filled here, so reloadGoods then sends both ids.
        skuId = goods.sku_id;
        goodsId = goods.goods_id;
        shopId = goods.shop_id;
        storeUrl = goods.store_url;
        multistoreInfo = goods.multistore_info;
        isMultistore = multistoreInfo != null;

        banner.setImageUrls(goods.goods_images);
        priceTextView.setText("￥" + goods.goods_price);
        // An empty market price blanks the crossed-out line instead of showing "￥" on its own.
        marketPriceTextView.setText(StringUtils.isEmpty(goods.market_price) ? "" : "￥" + goods.market_price);
        nameTextView.setText(goods.goods_name);
        // For example, goods_number 5 shows "库存 5", while 0 or a negative number shows sold out.
        // This is the same threshold that soldOut uses below.
        stockTextView.setText(goods.goods_number > 0 ? "库存 " + goods.goods_number : "已售罄");
        reviewTextView.setText("商品评价（" + goods.comment_count + "）");
        // The review row is hidden when the count is 0, so its click cannot be reached then.
        reviewTextView.setVisibility(goods.comment_count > 0 ? View.VISIBLE : View.GONE);

        GoodsActivity activity = (GoodsActivity) requireActivity();
        if (isMultistore) {
            activity.showStoreInfo(multistoreInfo);
        }
        DataModel.HalfPriceModel halfPrice = goods.half_price;
        if (halfPrice == null) {
            // Even without a half-price block the activity is called, with nulls and zeros, so it
            // is told every time whether an offer exists.
            activity.showHalfPrice(null, null, 0, null, 0);
        } else {
            activity.showHalfPrice(halfPrice.act_id, halfPrice.title, halfPrice.countdown, halfPrice.status, halfPrice.is_activity_start);
        }
        // This one flag decides the add-to-cart, buy-now and disabled buttons together, so exactly
        // one of the two states is shown.
        boolean soldOut = goods.goods_number <= 0;
        activity.addToCartButton.setVisibility(soldOut ? View.GONE : View.VISIBLE);
        activity.buyNowButton.setVisibility(soldOut ? View.GONE : View.VISIBLE);
        // The listener is set again on every load. skuId is read at the moment of the tap.
        activity.buyNowButton.setOnClickListener(v -> startActivity(CheckoutFragment.newIntent(getContext(), skuId, "1")));
        activity.buyDisableButton.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        // The sellout view appears only for multistore items, where changeStore can offer another
        // store. A sold-out single-store item only swaps its buttons.
        if (soldOut && isMultistore) {
            activity.showSellout();
        } else {
            activity.hideSellout();
        }
        // Called on every load with the shopId from this reply, so opening hours follow the store
        // the server returned.
        activity.checkOutOpenhour(shopId);
        // Passes whether the item has any reviews, together with the server's skuId, for the
        // review tab.
        activity.addReviewTab(goods.comment_count > 0, skuId);
    }
}
