/*
 * Goods-column holder whose setupDivider adds a solid colorTen divider of size 2 to the inner
 * list.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Other.ColorDividerDecoration;

public class GoodsColumnThickDividerViewHolder extends GoodsColumnViewHolder {

    public GoodsColumnThickDividerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    void setupDivider() {
        // The size 2 goes in with no dp conversion, unlike the thin variant, so its physical
        // thickness changes with screen density.
        itemDecoration = new ColorDividerDecoration(2, context.getResources().getColor(R.color.colorTen));
        recyclerView.addItemDecoration(itemDecoration);
    }
}
