/*
 * Shows the friends who helped with a bargain, one row each with their nickname and the amount
 * they took off.
 */
package com.quatevex.yishopcustomer.Adapter.PlatBargain;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.PlatBargain.HelpBargainBean;

/**
 * 帮砍名单：每行一位好友和他砍掉的金额
 */
public class HelpBargainAdapter extends BaseQuickAdapter<HelpBargainBean, BaseViewHolder> {

    public HelpBargainAdapter() {
        super(R.layout.item_help_bargain);
    }

    @Override
    protected void convert(BaseViewHolder holder, HelpBargainBean item) {
        holder.setText(R.id.tv_name, item.nickname);
        // The amount is shown exactly as the model holds it, with only the prefix added and no
        // number formatting.
        holder.setText(R.id.tv_amount, "砍掉 ¥" + item.bargain_amount);
    }
}
