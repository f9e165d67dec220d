/*
 * Goods detail: ids, name, prices and images, stock, shop, comment count, multi-store info and an
 * optional half-price activity.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultistoreChoiceModel;

import java.util.List;

/**
 * 商品信息（ResponseGoodsModel.data）
 */
public class DataModel {
    public String sku_id;
    public String goods_id;
    public String goods_name;
    public String goods_price;
    public String market_price;
    public List<String> goods_images;
    /** 库存，0 为售罄 */
    public int goods_number;
    public String shop_id;
    public String shop_name;
    public int comment_count;
    /** 多门店商品的门店地址，普通商品为空 */
    public String store_url;
    public MultistoreChoiceModel.MultistoreInfo multistore_info;
    /** 商品参加的半价购活动，没有时为空 */
    public HalfPriceModel half_price;

    /** 半价购活动：countdown 为距开始（status "0"）或距结束的秒数 */
    public static class HalfPriceModel {
        public String act_id;
        public String title;
        /**
         * Seconds, held as a long.
         */
        public long countdown;
        public String status;
        /**
         * An int flag, kept beside the string status.
         */
        public int is_activity_start;
    }
}
