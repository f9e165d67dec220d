/*
 * Holds a range slider row. ButterKnife.bind in the constructor assigns progressTextView and
 * rangeSeekBar; both are required, so a layout without either id throws there. The holder itself
 * does not link the two views.
 */
package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.yzhq.R;
import com.jaygoo.widget.RangeSeekBar;

/**
 * 筛选组中的区间滑块，progressTextView 显示选中的区间
 */
public class FilterSeekbarViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.progressTextView)
    public TextView progressTextView;
    @BindView(R.id.seekbar)
    public RangeSeekBar rangeSeekBar;

    public FilterSeekbarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
