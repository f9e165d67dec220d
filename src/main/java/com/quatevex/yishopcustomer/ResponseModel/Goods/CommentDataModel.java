/*
 * Shop profile block. shop_info nests the shop's contact and image, the owner's names and the
 * aptitude strings, alongside duration_time and region_name.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

/**
 * 店铺信息：店铺、店主和资质，营业时间、所在地区
 */
public class CommentDataModel {
    public ShopInfoModel shop_info;
    public String duration_time;
    public String region_name;

    public static class ShopInfoModel {
        public ShopModel shop;
        public UserModel user;
        public RealModel real;
    }

    public static class ShopModel {
        public String service_tel;
        public String shop_image;
        public String shop_name;
        public String address;
    }

    public static class UserModel {
        public String nickname;
        public String user_name;
    }

    /**
     * The licence and three special_aptitude values are separate strings, not a list.
     */
    public static class RealModel {
        public String license;
        public String special_aptitude;
        public String special_aptitude1;
        public String special_aptitude2;
    }
}
