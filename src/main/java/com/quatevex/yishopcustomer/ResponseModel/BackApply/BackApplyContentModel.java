/*
 * Two string fields; BatchApplyModel.DataBean extends this class to inherit them.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

/**
 * 售后申请的内容行：订单编号和可退金额
 */
public class BackApplyContentModel {
    public String order_sn;
    public String refund_amount;
}
