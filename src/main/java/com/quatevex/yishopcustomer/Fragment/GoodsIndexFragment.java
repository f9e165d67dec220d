package com.quatevex.yishopcustomer.Fragment;

/**
 * 商品详情页的商品分页
 */
public class GoodsIndexFragment extends YSCBaseFragment {
    public boolean isMultistore;
    public String shopId;
    public String storeUrl;
    public String skuId;
    public String goodsId;
    private OnGoodsIndexListener onGoodsIndexListener;

    public interface OnGoodsIndexListener {
        void showReviewTab(String myReview);
    }

    public void setOnGoodsIndexListener(OnGoodsIndexListener listener) {
        this.onGoodsIndexListener = listener;
    }

    public void reloadGoods() {
    }

    public void changeStore() {
    }
}
