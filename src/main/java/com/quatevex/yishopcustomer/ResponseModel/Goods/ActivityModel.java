/*
 * Activity type and pre-sale mode as int codes, with end time and sub-label strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

/**
 * 商品参加的活动
 */
public class ActivityModel {
    public int act_type;
    public int pre_sale_mode;
    public String end_time;
    public String act_sub_label;
}
