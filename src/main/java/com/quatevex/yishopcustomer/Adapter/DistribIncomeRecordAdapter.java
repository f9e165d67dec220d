/*
 * Shows one income record per row in a list that can page in more records through LoadMoreModule.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribIncomeRecordModel;
import com.quatevex.yishopcustomer.Util.CommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 分销收益
 */
public class DistribIncomeRecordAdapter extends BaseQuickAdapter<DistribIncomeRecordModel.DataBean.ListModel, BaseViewHolder> implements LoadMoreModule {

    public DistribIncomeRecordAdapter() {
        super(R.layout.fragment_distrib_income_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistribIncomeRecordModel.DataBean.ListModel item) {
        helper.setText(R.id.week, item.week);
        // The same add_time feeds both the MM-dd date here and the time of day below. The time of
        // day gets a fixed withdrawal-amount label appended.
        helper.setText(R.id.date, CommonUtil.formatTime(item.add_time, "MM-dd"));
        helper.setText(R.id.money, CommonUtil.formatPrice(item.money));

        helper.setText(R.id.add_time, CommonUtil.formatTimeOfDay(item.add_time) + "-提现金额");
    }
}
