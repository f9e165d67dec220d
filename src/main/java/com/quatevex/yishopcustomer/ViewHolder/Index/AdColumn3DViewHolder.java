/*
 * Configures an index row's Banner as a scrollable carousel with no auto-play and no indicator.
 * Page changes use a BannerPageTransformer, the pages are padded, and clicks reach the caller's
 * listener. rootLayout is bound but left untouched here.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.View.Banner.BannerClickListener;
import com.quatevex.yishopcustomer.View.Banner.BannerPageTransformer;

public class AdColumn3DViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rootLayout)
    public LinearLayout rootLayout;
    @BindView(R.id.banner)
    public Banner banner;

    public AdColumn3DViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        banner.setAutoPlay(false);
        banner.setScrollable(true);
        banner.setIndicatorEnabled(false);
        banner.setPageTransformer(true, new BannerPageTransformer());
        // Both padding values, 30 and 50, pass through CommonUtil.dpToPx with the item view's
        // context before they reach the banner.
        banner.setPagePadding(CommonUtil.dpToPx(itemView.getContext(), 30.0F), CommonUtil.dpToPx(itemView.getContext(), 50.0F));
        // This wraps the listener with 0, unlike the 1 used by AdBannerViewHolder.
        banner.setOnBannerClickListener(new BannerClickListener(0, onClickListener));
    }
}
