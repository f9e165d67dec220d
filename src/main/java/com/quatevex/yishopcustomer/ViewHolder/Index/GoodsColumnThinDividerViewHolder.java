/*
 * Goods-column holder whose setupDivider adds a colorTen divider half a density-independent pixel
 * thick to the inner list.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Other.ColorDividerDecoration;
import com.quatevex.yishopcustomer.Util.CommonUtil;

public class GoodsColumnThinDividerViewHolder extends GoodsColumnViewHolder {

    public GoodsColumnThinDividerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    void setupDivider() {
        // The 0.5 dp is converted to pixels first, so on a density-3 screen the line is about 1.5
        // px before dpToPx's own rounding.
        itemDecoration = new ColorDividerDecoration(CommonUtil.dpToPx(context, 0.5f), context.getResources().getColor(R.color.colorTen));
        recyclerView.addItemDecoration(itemDecoration);
    }
}
