/*
 * Connects ArticleWrapperViewHolder to its two views: the constructor looks up both ids in source
 * and stores them on the holder, and unbind clears them and drops the holder.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class ArticleWrapperViewHolder_ViewBinding implements Unbinder {
    private ArticleWrapperViewHolder target;

    public ArticleWrapperViewHolder_ViewBinding(ArticleWrapperViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws if an id is missing, and the quoted name goes into that message.
        target.firstView = Utils.findRequiredView(source, R.id.fragment_index_article_wrapper_first, "field 'firstView'");
        target.secondView = Utils.findRequiredView(source, R.id.fragment_index_article_wrapper_second, "field 'secondView'");
    }

    @Override
    public void unbind() {
        ArticleWrapperViewHolder target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstView = null;
        target.secondView = null;
    }
}
