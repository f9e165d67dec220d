/*
 * Holds the eleven views of a shop row, all assigned by ButterKnife.bind in the constructor and
 * null before it. flowLayout_shop_activity is a FlowLayout, so views added to it wrap into rows at
 * its width.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.View.FlowLayout;

/**
 * 首页模板的条目，控件由 ShopListItemViewHolder_ViewBinding 绑定
 */
public class ShopListItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView nameTextView;
    public TextView distanceTextView;
    public LinearLayout location;
    public ImageView rankImageView;
    public View sleep;
    public TextView saleTextView;
    public RelativeLayout all;
    public FlowLayout flowLayout_shop_activity;
    public TextView start_price;
    public View linearlayout_index_shop_list_item_rank;

    public ShopListItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
