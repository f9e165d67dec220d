/*
 * Binds each distribution goods row and makes the fragment the click listener of both the whole
 * row and its sale button. Each view is tagged with its own view type and the row position, so one
 * handler can tell a goods tap from a sale toggle.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.Fragment.DistribGoodsListFragment;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribGoodsListModel.DataBean.DistribGoodsItemModel;
import com.quatevex.yishopcustomer.Util.CommonUtil;

import lib.common.base.util.StringUtils;

/**
 * 分销商品列表：图片、名称、价格和上架/下架按钮，点击交给 fragment
 */
public class GoodsListAdapter extends BaseQuickAdapter<DistribGoodsItemModel, BaseViewHolder> {
    public DistribGoodsListFragment fragment;

    public GoodsListAdapter() {
        super(R.layout.item_distrib_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistribGoodsItemModel item) {
        CommonUtil.loadImage(getContext(), CommonUtil.getImageUrl(item.goods_image, true), helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_name, item.goods_name);
        helper.setText(R.id.tv_price, CommonUtil.formatPrice(item.goods_price));
        // The button offers the opposite of the current state: is_sale "1" shows 下架 (take down),
        // and anything else shows 上架 (put on sale).
        helper.setText(R.id.tv_on_sale, "1".equals(item.is_sale) ? "下架" : "上架");
        int position = getItemPosition(item);
        bind(helper.itemView, ViewType.VIEW_TYPE_GOODS, position);
        bind(helper.getView(R.id.tv_on_sale), ViewType.VIEW_TYPE_ON_SALE, position);
    }

    private void bind(android.view.View view, ViewType viewType, int position) {
        CommonUtil.setViewType(view, viewType);
        StringUtils.setPosition(view, position);
        // A null fragment leaves the views without a click handler.
        view.setOnClickListener(fragment);
    }
}
