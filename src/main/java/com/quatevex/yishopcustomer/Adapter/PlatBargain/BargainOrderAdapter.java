/*
 * Binds one bargain order per row. The goods name and the view-order link are tagged with a
 * ViewType and an id for click handling. The adapter also drives paging: binding the last row asks
 * pagingListener for the next page.
 */
package com.quatevex.yishopcustomer.Adapter.PlatBargain;

import android.view.View;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.ResponseModel.PlatBargain.PlatBargainOrderModel.ListBean;
import com.quatevex.yishopcustomer.Util.CommonUtil;

import lib.common.base.listener.PagingListener;
import lib.common.base.util.ViewTagUtils;

/**
 * 我的砍价：商品名（点开商品）、当前价、状态，已下单的有“查看订单”；显示到最后一行时加载下一页
 */
public class BargainOrderAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public PagingListener pagingListener;

    public BargainOrderAdapter() {
        super(R.layout.item_bargain_order);
        // Registers both views with the base adapter's child-click handling, which reads the tags
        // set in bind.
        addChildClickViewIds(R.id.tv_goods_name, R.id.tv_view_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListBean item) {
        holder.setText(R.id.tv_goods_name, item.goods_name);
        holder.setText(R.id.tv_goods_price, "¥" + item.goods_price);
        holder.setText(R.id.tv_status, item.status_format);
        // The link is hidden when order_id is null, but it is still tagged, with a null id.
        holder.setGone(R.id.tv_view_order, item.order_id == null);
        bind(holder.getView(R.id.tv_goods_name), ViewType.VIEW_TYPE_GOODS, item.goods_id);
        bind(holder.getView(R.id.tv_view_order), ViewType.VIEW_TYPE_ORDER, item.order_id);
        // Fires on every bind of the last row, including rebinds when it scrolls back into view,
        // and only when a listener is set.
        if (pagingListener != null && holder.getLayoutPosition() == getItemCount() - 1) {
            pagingListener.loadNextPage();
        }
    }

    private static void bind(View view, ViewType type, String id) {
        CommonUtil.setViewType(view, type);
        ViewTagUtils.setTagExtra(view, id);
    }
}
