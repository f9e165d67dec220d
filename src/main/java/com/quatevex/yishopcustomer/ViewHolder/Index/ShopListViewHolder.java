/*
 * Holds the index page's shop-list block, which is a single nested RecyclerView.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.yzkj.yzhq.R;

public class ShopListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_shop_list_recyclerView)
    public RecyclerView recyclerView;

    /**
     * Only calls super; recyclerView is filled by ShopListViewHolder_ViewBinding.
     */
    public ShopListViewHolder(View itemView) {
        super(itemView);
    }
}
