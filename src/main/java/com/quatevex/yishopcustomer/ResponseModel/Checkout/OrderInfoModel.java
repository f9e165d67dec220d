/*
 * Order totals. Most amounts come as a raw string and a _format display string. The cut, discount,
 * extra shipping and packing amounts are also held as doubles.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

/**
 * 订单金额明细
 */
public class OrderInfoModel {
    public String buy_type;
    public String order_amount_format;
    public String goods_amount_format;
    public String shipping_fee_format;
    public String total_bonus_amount_format;
    public String discount_fee_format;
    public String balance;
    public String balance_format;
    public String money_pay;
    public String money_pay_format;
    public String shop_store_card_amount;
    public String shop_store_card_amount_format;
    public String other_shipping_fee_amount_format;
    public String packing_fee_format;
    public String integral_amount;
    public String integral_amount_format;
    /**
     * The double fields default to 0.0 when nothing sets them.
     */
    public double full_cut_amount;
    public double full_discount_amount;
    public double discount_fee;
    public double other_shipping_fee_amount;
    public double packing_fee;
    public boolean is_syunfei;
}
