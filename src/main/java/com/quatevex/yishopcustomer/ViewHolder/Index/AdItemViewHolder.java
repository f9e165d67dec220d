/*
 * Holds one ad item's RoundedImageView and its surrounding layout, typed as plain View.
 * ButterKnife finds both when the holder is made.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.yzhq.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AdItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fragment_index_ad_item_imageView)
    public RoundedImageView imageView;
    @BindView(R.id.fragment_index_ad_item_relativeLayout)
    public View layout;

    public AdItemViewHolder(View itemView) {
        super(itemView);
        // Both fields stay null until this runs.
        ButterKnife.bind(this, itemView);
    }
}
