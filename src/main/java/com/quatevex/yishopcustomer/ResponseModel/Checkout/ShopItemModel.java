/*
 * One shop's checkout block. Its lists hold this shop's goods, shipping options, send times,
 * bonuses and store cards, and order holds its totals.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import java.util.List;

/**
 * 一个店铺的结算块：商品、配送、红包、购物卡、留言、店铺合计
 */
public class ShopItemModel {
    public ShopInfoModel shop_info;
    public List<GoodsItemModel> goods_list;
    public List<ShipItemModel> shipping_list;
    public List<SendTimeItemModel> send_time_list;
    public boolean send_time_show;
    public List<BonusItemModel> bonus_list;
    public List<StoreCardModel> store_card_list;
    public List<String> limit_goods_ids;
    public String postscript;
    public ShopOrderModel order;
    /** 以下由页面写入 */
    public boolean addressSelected;
    /**
     * These hold the GroupModel and PostscriptModel that this shop's block uses.
     */
    public GroupModel timeGroup;
    public PostscriptModel postscriptModel;
}
