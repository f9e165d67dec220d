/*
 * Sets up the Banner of an index list row once, on creation: auto-play off, scrolling on, and
 * clicks routed to the caller's listener.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.View.Banner.BannerClickListener;

public class AdBannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.banner)
    public Banner banner;

    public AdBannerViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        banner.setAutoPlay(false);
        banner.setScrollable(true);
        // The listener is wrapped with the constant 1, where AdColumn3DViewHolder passes 0.
        banner.setOnBannerClickListener(new BannerClickListener(1, onClickListener));
    }
}
