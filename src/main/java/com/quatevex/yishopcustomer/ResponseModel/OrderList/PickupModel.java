/*
 * Plain data holder for an order's pickup point: its display name and its id.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

/**
 * 订单的自提点
 */
public class PickupModel {
    public String pickname;
    public String pickup_id;
}
