/*
 * Keeps a filter section header's title text, its image view and its second text view, all found
 * by ButterKnife in the constructor.
 */
package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.yzhq.R;

public class FilterTitleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fragment_filter_title_textView)
    public TextView textView;
    @BindView(R.id.fragment_filter_title_allImageView)
    public ImageView imageView;
    @BindView(R.id.fragment_filter_title_allTextView)
    public TextView allTextView;

    public FilterTitleViewHolder(View itemView) {
        super(itemView);
        // Every field stays null until this call finds it in itemView.
        ButterKnife.bind(this, itemView);
    }
}
