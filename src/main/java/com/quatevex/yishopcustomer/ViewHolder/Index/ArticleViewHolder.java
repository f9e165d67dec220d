/*
 * Sets up the article strip of the index list. ButterKnife binds its title text, its
 * ArticleViewPager, its title image and a cover view, and then the image and the cover are made
 * clickable. One listener from the caller serves both, and each view first gets its own ViewType
 * constant through CommonUtil.setViewType.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.View.ArticleViewPager;

public class ArticleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fragment_index_article_textview)
    public TextView articleTextView;
    @BindView(R.id.fragment_index_article_articleViewPager)
    public ArticleViewPager verticalBannerView;
    @BindView(R.id.fragment_index_article_title_imageView)
    public ImageView imageview;
    @BindView(R.id.fragment_index_article_viewPagerCoverView)
    public View coverView;

    public ArticleViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        // Binding must come first, because the calls below use imageview and coverView and would
        // fail while those fields are still null.
        ButterKnife.bind(this, itemView);
        CommonUtil.setViewType(imageview, ViewType.VIEW_TYPE_ARTICLE_TITLE);
        imageview.setOnClickListener(onClickListener);
        CommonUtil.setViewType(coverView, ViewType.VIEW_TYPE_ARTICLE);
        coverView.setOnClickListener(onClickListener);
    }
}
