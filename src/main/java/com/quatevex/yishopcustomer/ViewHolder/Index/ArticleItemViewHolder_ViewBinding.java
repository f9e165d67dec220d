/*
 * Assigns ArticleItemViewHolder's textView from the view with
 * R.id.fragment_index_article_item_TextView and nulls it on unbind. That id must exist as a
 * TextView in the source tree, or construction throws, and a second unbind throws as well.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class ArticleItemViewHolder_ViewBinding implements Unbinder {
    private ArticleItemViewHolder target;

    public ArticleItemViewHolder_ViewBinding(ArticleItemViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.fragment_index_article_item_TextView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        ArticleItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
