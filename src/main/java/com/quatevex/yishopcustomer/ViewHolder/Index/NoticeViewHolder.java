/*
 * Holds the index notice row: a scrolling marquee, a read view and an image whose clicks go to a
 * listener supplied by the caller.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.View.MarqueeView;
import com.quatevex.yishopcustomer.View.ReadView;

public class NoticeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;
    @BindView(R.id.readView)
    public ReadView readView;
    @BindView(R.id.fragment_index_notice_imageView)
    public ImageView imageView;

    /**
     * Starts false; this class never reads or changes it, so its meaning is set by whoever holds
     * the holder.
     */
    public boolean isShown = false;

    public NoticeViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);

        // Must come before the next two statements, which dereference imageView and would throw
        // while it is still null.
        ButterKnife.bind(this, itemView);

        // The notice view type is set on imageView with CommonUtil before the shared listener is
        // attached to it.
        CommonUtil.setViewType(imageView, ViewType.VIEW_TYPE_NOTICE);
        imageView.setOnClickListener(onClickListener);
    }
}
