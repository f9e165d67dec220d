/*
 * Holds an ImageView and a RelativeLayout, both assigned by ButterKnife.bind when the holder is
 * constructed.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * 首页模板的条目，控件由 VideoItemViewHolder_ViewBinding 绑定
 */
public class VideoItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public RelativeLayout layout;

    public VideoItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
