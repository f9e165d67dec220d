/*
 * Home-page response: a status code and message, then page data whose template list lays out the
 * blocks. The shop info nests multi-store details with name, close image and phone.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;
import java.util.Map;

/**
 * 首页接口的返回；门店首页另有门店信息，外卖门店带 rule_url
 */
public class Model {
    public int code;
    public String message;
    public DataModel data;
    public String rule_url;
    public String evaluate_show;

    public static class DataModel {
        public List<TemplateModel> template;
        public boolean is_opening;
        /** 非营业时间是否可以下单："0" 不可以 */
        public String out_openhour_order_enable;
        public String open_time;
        public String yikf_url;
        public String shop_id;
        public String store_id;
        /** 标题样式："0" 无标题，"1" 常规，"2" 透明 */
        public String app_header_style;
        /**
         * Maps string keys to Integer counts; looking up an absent key returns null, not 0.
         */
        public Map<String, Integer> goods_counts;
        public ShopInfoModel shop_info;
    }

    public static class ShopInfoModel {
        /**
         * Nesting goes ShopInfoModel to MultiStoreModel, so both levels can be null.
         */
        public MultiStoreModel multi_store;
    }

    public static class MultiStoreModel {
        public String multi_store_name;
        public String close_image;
        public String multi_store_tel;
    }
}
