/*
 * Plain data holder for an order's total row; every count and amount is a string, so callers parse
 * it before doing arithmetic.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

/**
 * 订单的合计行：件数、金额、运费和改价
 */
public class TotalModel {
    public String mGoodsNumber;
    public String mGoodsAmount;
    public String mGoodsShippingFee;
    public String mGoodsPriceEdit;
    public String pay_status;
    public String money_paid;
}
