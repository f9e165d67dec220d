/*
 * Holds one filter row. ButterKnife.bind in the constructor assigns textView from
 * fragment_filter_item_textView and throws if the layout lacks that id.
 */
package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.View.FilterCheckBox;

/**
 * 筛选组中可勾选的一项
 */
public class FilterItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fragment_filter_item_textView)
    public FilterCheckBox textView;

    public FilterItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
