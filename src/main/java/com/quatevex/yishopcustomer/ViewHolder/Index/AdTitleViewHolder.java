/*
 * The three public fields are assigned by ButterKnife.bind in the constructor from itemView, and
 * they are null before that call.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * 首页模板的条目，控件由 AdTitleViewHolder_ViewBinding 绑定
 */
public class AdTitleViewHolder extends RecyclerView.ViewHolder {
    public View leftLineView;
    public View rightLineView;
    public TextView textView;

    public AdTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
