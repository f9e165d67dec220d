/*
 * Shows one prepaid refill order per row in a list that can page in more orders through
 * LoadMoreModule.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.PrepaidRefill.PrepaidRefillRecordsListModel;
import com.quatevex.yishopcustomer.Util.CommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class PrepaidRefillRecordAdapter extends BaseQuickAdapter<PrepaidRefillRecordsListModel, BaseViewHolder> implements LoadMoreModule {


    public PrepaidRefillRecordAdapter() {
        super(R.layout.item_fragment_prepaid_refill_record);
    }

    /**
     * Each field is joined as given after its fixed label, so a null field shows as the text
     * "null". The price gets a literal minus sign prepended with no check of its own sign. Only
     * add_time is reformatted, by CommonUtil.formatDateTime.
     */
    @Override
    protected void convert(BaseViewHolder helper, PrepaidRefillRecordsListModel item) {
        //充值成功金额
        helper.setText(R.id.tv_prepaid_refill_price, "-" + item.price);
        //订单编号
        helper.setText(R.id.tv_prepaid_refill_order_sn, "订单编号：" + item.order_sn);
        //下单时间
        helper.setText(R.id.tv_prepaid_refill_add_time, "下单时间：" + CommonUtil.formatDateTime(item.add_time));
        //充值号码
        helper.setText(R.id.tv_prepaid_refill_phone, "充值号码：" + item.phone);
        //充值金额
        helper.setText(R.id.tv_prepaid_refill_product_faca_value, "充值金额：" + item.product_faca_value + "元");
        //支付方式
        helper.setText(R.id.tv_prepaid_refill_pay_name, "支付方式：" + item.pay_name);
    }

}
