/*
 * Data part of the shop response, wrapped by ResponseShopModel for both the shop info and the
 * template home endpoints. It nests share text, a shop info object (credit image, customer service
 * account, licence images and goods model), navigation entries and the home page template blocks.
 * Most flags, counts and colors arrive as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Shop;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.CommentDataModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ShopModel;

import java.util.List;

/**
 * 店铺：信息、颜色、关注、分享、导航和模板
 */
public class DataModel {
    public String shop_id;
    public boolean is_collect;
    public boolean is_opening;
    /**
     * Shop theme colors as strings; callers parse them into color ints before use.
     */
    public String app_main_color;
    public String app_second_color;
    public String yikf_url;
    public String show_collect_count;
    public String collect_count;
    public String goods_count;
    public String bonus_count;
    public String duration_time;
    public String region_name;
    /** 店铺首页头部样式，"1" 为第二种 */
    public String shop_header_style;
    /** 模板店铺页的标题栏：0 隐藏，1 正常，2 半透明 */
    public String header_style;
    public String m_shop_list_style;
    /**
     * Declared with Object elements, so a reader checks each entry's type before casting it.
     */
    public List<Object> site_nav;
    /**
     * Template blocks for the shop home page, in the same TemplateModel form that
     * ResponseShopIndexModel returns.
     */
    public List<TemplateModel> data_template;
    public ShareModel share;
    public ShopInfoModel shop_info;

    public static class ShareModel {
        public String seo_shop_title;
        public String seo_shop_discription;
        public String seo_shop_image;
    }

    public static class ShopInfoModel {
        public boolean freebuy_enable;
        public String shop_index_show_goods_number;
        public CustomerModel customer_new;
        public CreditModel credit;
        public ShopModel shop;
        /** 营业执照和特殊资质的图片 */
        public CommentDataModel.RealModel real;
    }

    /** customer_type 为 "2" 时 customer 是在线客服的账号 */
    public static class CustomerModel {
        public String customer_type;
        public String customer;
    }

    public static class CreditModel {
        public String credit_img;
    }
}
