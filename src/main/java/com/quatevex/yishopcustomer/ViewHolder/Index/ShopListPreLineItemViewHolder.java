/*
 * Holds the five views of a shop row, all assigned by ButterKnife.bind in the constructor; nothing
 * else here sets them, so they are null until that call finishes.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * 首页模板的条目，控件由 ShopListPreLineItemViewHolder_ViewBinding 绑定
 */
public class ShopListPreLineItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView nameTextView;
    public TextView supportShopTip;
    public TextView fragment_shop_recommend_num;
    public RelativeLayout all;

    public ShopListPreLineItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
