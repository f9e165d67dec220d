/*
 * Finds the column's inner RecyclerView, turns off its nested scrolling so the outer list handles
 * scrolls, then calls setupDivider.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.yzhq.R;

/**
 * 首页商品栏：一列商品，子类决定分隔线的样式
 */
public class GoodsColumnViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public RecyclerView recyclerView;
    public RecyclerView.ItemDecoration itemDecoration;

    public GoodsColumnViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        recyclerView = itemView.findViewById(R.id.fragment_index_goods_column_recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        // Because setupDivider runs from this constructor, a subclass override runs before that
        // subclass's own field initializers; recyclerView and context are already set by then.
        setupDivider();
    }

    void setupDivider() {
    }
}
