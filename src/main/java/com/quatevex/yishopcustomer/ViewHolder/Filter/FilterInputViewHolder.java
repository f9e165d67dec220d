/*
 * Keeps a filter row's minimum and maximum CommonEditText fields, which ButterKnife fills in from
 * the row view.
 */
package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.yzhq.R;
import com.quatevex.common.View.CommonEditText;

public class FilterInputViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fragment_filter_input_minimumEditText)
    public CommonEditText minimumEditText;
    @BindView(R.id.fragment_filter_input_maximumEditText)
    public CommonEditText maximumEditText;

    public FilterInputViewHolder(View itemView) {
        super(itemView);
        // This must run before either field is read, because until then both fields stay null.
        ButterKnife.bind(this, itemView);
    }
}
