/*
 * Holds the five views of a three-image index ad row: a container, a left image, a right-hand
 * block, and that block's top and bottom images. ButterKnife binds all five in the constructor.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.yzhq.R;

public class AdColumnThreeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fragment_index_ad_column_relative_layout)
    public View relativeLayout;
    @BindView(R.id.imageViewLeft)
    public ImageView imageViewLeft;
    @BindView(R.id.linearlayoutRight)
    public View linearlayoutRight;
    @BindView(R.id.imageViewRightTop)
    public ImageView imageViewRightTop;
    @BindView(R.id.imageViewRightBottom)
    public ImageView imageViewRightBottom;

    public AdColumnThreeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
