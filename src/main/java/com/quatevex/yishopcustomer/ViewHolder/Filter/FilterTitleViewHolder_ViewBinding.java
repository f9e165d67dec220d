/*
 * Fills and later clears FilterTitleViewHolder's three view fields. The constructor resolves each
 * one from the source view, and unbind releases them so the holder keeps no view references.
 */
package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class FilterTitleViewHolder_ViewBinding implements Unbinder {
    private FilterTitleViewHolder target;

    public FilterTitleViewHolder_ViewBinding(FilterTitleViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.fragment_filter_title_textView, "field 'textView'", TextView.class);
        // imageView comes from the allImageView id and pairs with allTextView below. Each lookup
        // throws if its id is absent.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_filter_title_allImageView, "field 'imageView'", ImageView.class);
        target.allTextView = Utils.findRequiredViewAsType(source, R.id.fragment_filter_title_allTextView, "field 'allTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FilterTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind is rejected at the check above.
        this.target = null;

        target.textView = null;
        target.imageView = null;
        target.allTextView = null;
    }
}
