/*
 * One order as the list shows it: status codes as ints, shop and pickup info, amounts as strings,
 * share data, its goods and its action buttons.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

import java.util.List;

/**
 * 订单列表中的一个订单
 */
public class OrderListModel {
    public int order_type;
    public int groupon_status;
    public int order_status;
    public int shipping_status;
    public int order_cancel;
    public String shop_id;
    public String shop_name;
    public String shop_url;
    public String shop_type;
    public String store_id;
    public String groupon_status_format;
    public String order_status_format;
    public String order_id;
    public String order_sn;
    public String pickup_id;
    public String pickup_name;
    public String goods_num;
    public String order_amount;
    public String order_amount_format;
    public String change_amount;
    public String cash_back_amount;
    public String pay_status;
    public String money_paid;
    public String shipping_fee;
    public String complaint_id;
    public String delay_days;
    public String group_sn;
    public String share_id;
    public String share_url;
    public String share_image;
    public String share_title;
    public String share_description;
    public List<GoodsModel> goods_list;
    /**
     * This is the same element type as OrderStatusModel.button_list, so the list can be handed
     * over directly.
     */
    public List<OrderStatusModel.ButtonBean> button_list;
}
