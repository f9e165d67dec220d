/*
 * Shows the content row (type 1) of the refund-application list. getItemType maps
 * BackApplyContentModel to 1 and anything else to -1, and convert binds only type 1, leaving other
 * types to subclasses that override these methods.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyContentModel;
import com.quatevex.yishopcustomer.Util.CommonUtil;

/**
 * 售后申请列表的基类：内容行（1，订单编号和可退金额）。子类登记的类型不用 1，其余交给这里
 */
public class BackApplyBaseAdapter extends BaseCheckoutAdapter<Object> {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Holders of any other type are left untouched here.
        if (holder.getItemViewType() == 1) {
            bindBackApplyContent(holder, (BackApplyContentModel) item);
        }
    }

    @Override
    public BaseMultiTypeDelegate initItemTypes(BaseMultiTypeDelegate mapping) {
        return mapping.addItemType(1, R.layout.item_back_apply_content);
    }

    @Override
    public int getItemType(Object item) {
        return item instanceof BackApplyContentModel ? 1 : -1;
    }

    protected void bindBackApplyContent(BaseViewHolder holder, BackApplyContentModel item) {
        holder.setText(R.id.tv_order_sn, "订单编号：" + item.order_sn);
        holder.setText(R.id.tv_refund_amount, "最多可退 " + CommonUtil.formatPrice(item.refund_amount));
        // isGone false makes the refund row visible.
        holder.setGone(R.id.ll_refund, false);
    }
}
