/*
 * Holds the newer style of shop-list row: shop name, score, delivery price, distance, a flow of
 * labels and a horizontally scrolling strip of goods. Its fields only describe which ids to look
 * up; ShopListNewStyleItemViewHolder_ViewBinding is what fills them.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.View.FlowLayout;

public class ShopListNewStyleItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Root ConstraintLayout of the row.
     */
    @BindView(R.id.itemRootLayout)
    public ConstraintLayout rootLayout;
    @BindView(R.id.fragment_index_shop_list_item_nameTextView)
    public TextView nameTextView;
    @BindView(R.id.fragment_index_shop_list_item_scoreTextView)
    public TextView scoreTextView;
    @BindView(R.id.fragment_index_shop_list_item_sendPriceTextView)
    public TextView sendPriceTextView;
    @BindView(R.id.fragment_index_shop_list_item_distanceTextView)
    public TextView distanceTextView;
    /**
     * Labels are laid out by the custom FlowLayout.
     */
    @BindView(R.id.fragment_index_shop_list_item_labLayout)
    public FlowLayout labLayout;
    /**
     * Goods views go into this LinearLayout, which sits inside scrollViewGoods so the strip can
     * scroll sideways.
     */
    @BindView(R.id.linearlayout_goods)
    public LinearLayout linearlayoutGoods;
    @BindView(R.id.scrollView_goods)
    public HorizontalScrollView scrollViewGoods;

    /**
     * The constructor does no binding itself, so every annotated field stays null until a
     * ShopListNewStyleItemViewHolder_ViewBinding is built for this holder.
     */
    public ShopListNewStyleItemViewHolder(View itemView) {
        super(itemView);
    }
}
