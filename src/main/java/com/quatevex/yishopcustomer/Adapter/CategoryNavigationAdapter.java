/*
 * Binds one category row in one of two modes chosen by isArrowMode. Arrow mode shows an arrow and
 * a grey highlight on the selected category. The other mode shows a transparent row with the
 * category's goods count.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.CategoryModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CategoryNavigationAdapter extends BaseQuickAdapter<CategoryModel, BaseViewHolder> {
    /*
    * true  右侧有键头
    * false 右侧有划过的数量
    * */
    public boolean isArrowMode = true;

    public CategoryNavigationAdapter() {
        super(R.layout.item_shop_navigation_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryModel item) {
        helper.setText(R.id.tv_name, item.cat_name);

        // setVisible(false) makes the view INVISIBLE, so it keeps its space instead of being
        // removed as GONE would.
        if (isArrowMode) {
            helper.setVisible(R.id.iv_right_arrow, true);
            helper.setVisible(R.id.tv_num, false);

            if (item.selected) {
                helper.itemView.setBackgroundColor(Color.parseColor("#F1F2F3"));
            } else {
                helper.itemView.setBackgroundColor(Color.WHITE);
            }
        } else {
            helper.itemView.setBackgroundColor(Color.TRANSPARENT);
            helper.setVisible(R.id.iv_right_arrow, false);
            // A count of zero or below hides the number instead of showing it.
            if (item.goods_count > 0) {
                helper.setVisible(R.id.tv_num, true);
                helper.setText(R.id.tv_num, String.valueOf(item.goods_count));
            } else {
                helper.setVisible(R.id.tv_num, false);
            }
        }
    }
}
