/*
 * Binds each sort option's name and selected state. It also tags the row with a sort-item view
 * type and its position, so the fragment's shared click handler can tell which option was tapped.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.Fragment.DistribGoodsListFragment;
import com.quatevex.yishopcustomer.ResponseModel.SortModel;
import com.quatevex.yishopcustomer.Util.CommonUtil;

import lib.common.base.util.StringUtils;

/**
 * 分销商品列表“综合”下拉的排序项，选中的一项为主题色，点击交给 fragment
 */
public class DistribGoodsListAdapter extends BaseQuickAdapter<SortModel, BaseViewHolder> {
    public DistribGoodsListFragment fragment;

    public DistribGoodsListAdapter() {
        super(R.layout.item_distrib_sort);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortModel item) {
        helper.setText(R.id.tv_name, item.name);
        // Only the string "1" counts as selected; null or "0" leaves the option unselected.
        helper.getView(R.id.tv_name).setSelected("1".equals(item.selected));
        CommonUtil.setViewType(helper.itemView, ViewType.VIEW_TYPE_SORT_ITEM);
        StringUtils.setPosition(helper.itemView, getItemPosition(item));
        // fragment must be assigned before rows are bound; otherwise the rows get no click
        // handler.
        helper.itemView.setOnClickListener(fragment);
    }
}
