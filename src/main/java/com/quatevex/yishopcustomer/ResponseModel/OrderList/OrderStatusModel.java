/*
 * Row model for an order's action buttons: the button list, the order and shop ids, the share
 * fields and cancelTip text.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

import java.util.List;

/**
 * 订单的操作按钮行和取消提示
 */
public class OrderStatusModel {
    public List<ButtonBean> button_list;
    public int order_status;
    public String order_id;
    public String order_sn;
    public String complaint_id;
    public String shop_id;
    public String shop_url;
    public String delay_days;
    public String group_sn;
    public String share_id;
    public String share_url;
    public String share_image;
    public String share_title;
    /**
     * Named share_desc here, while OrderListModel uses share_description.
     */
    public String share_desc;
    public String cancelTip;

    /**
     * Each button has a display name and a code.
     */
    public static class ButtonBean {
        public String name;
        public String code;
    }
}
