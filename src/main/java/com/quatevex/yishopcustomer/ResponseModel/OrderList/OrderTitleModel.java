/*
 * Plain data holder for one order's title row: shop and store ids, shop name, link and type, the
 * order id and status, and the flag behind the row's check box.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

/**
 * 订单的标题行：勾选框、店铺名和订单状态
 */
public class OrderTitleModel {
    public String shop_id;
    public String shop_name;
    public String shop_url;
    public String shop_type;
    public String store_id;
    public String order_status;
    public String order_id;
    public boolean selected;
}
