/*
 * Assigns ArticleViewHolder's four views from a source tree and nulls them on unbind. The text,
 * the pager and the image are checked against TextView, ArticleViewPager and ImageView, while
 * coverView is taken as a plain View. A missing id or a wrong type throws during construction.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.View.ArticleViewPager;

public class ArticleViewHolder_ViewBinding implements Unbinder {
    private ArticleViewHolder target;

    public ArticleViewHolder_ViewBinding(ArticleViewHolder target, View source) {
        this.target = target;

        target.articleTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_article_textview, "field 'articleTextView'", TextView.class);
        target.verticalBannerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_article_articleViewPager, "field 'verticalBannerView'", ArticleViewPager.class);
        target.imageview = Utils.findRequiredViewAsType(source, R.id.fragment_index_article_title_imageView, "field 'imageview'", ImageView.class);
        target.coverView = Utils.findRequiredView(source, R.id.fragment_index_article_viewPagerCoverView, "field 'coverView'");
    }

    @Override
    public void unbind() {
        ArticleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so only the first unbind gets past the null check.
        this.target = null;

        target.articleTextView = null;
        target.verticalBannerView = null;
        target.imageview = null;
        target.coverView = null;
    }
}
