/*
 * Holds an index ad row built on a nested RecyclerView, set up so the inner list neither animates
 * item changes nor takes part in nested scrolling.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.yzhq.R;

public class AdColumnViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_ad_column_recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.fragment_index_ad_column_relative_layout)
    public RelativeLayout relativeLayout;

    /**
     * Bound optionally, so this field is null when the layout lacks that id.
     */
    @Nullable
    @BindView(R.id.relativeLayout_root)
    public ImageView mImageView;

    /**
     * Public state for callers to set; nothing in this class writes it or itemDecoration.
     */
    public boolean isInitialized;

    public RecyclerView.ItemDecoration itemDecoration;

    public AdColumnViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The cast just above needs the inner list's animator to be a SimpleItemAnimator, which
        // the default DefaultItemAnimator is.
        recyclerView.setNestedScrollingEnabled(false);
    }
}
