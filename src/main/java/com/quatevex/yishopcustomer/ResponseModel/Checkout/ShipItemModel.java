/*
 * One shipping option. Pickup fields and city-delivery time fields sit beside the general name and
 * price fields. isCheck and tailPrice are named in camelCase, unlike the rest.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import java.util.List;

/**
 * 配送方式。id：0 快递，1 上门自提，2 同城配送
 */
public class ShipItemModel {
    public String id;
    public String name;
    public String price;
    public String price_format;
    public String selected;
    public boolean isCheck;
    public String tailPrice;
    public String pickup_id;
    public String pickup_name;
    public String pickup_user;
    public String pickup_time;
    public List<String> best_pickup_time;
    public String city_shippping_time_name;
    public String city_shippping_time;
}
