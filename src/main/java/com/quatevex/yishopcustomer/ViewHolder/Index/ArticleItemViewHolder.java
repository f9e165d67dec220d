/*
 * Holds a single TextView, assigned by ButterKnife.bind when the holder is built; it is null
 * before that call.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * 首页模板的条目，控件由 ArticleItemViewHolder_ViewBinding 绑定
 */
public class ArticleItemViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public ArticleItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
