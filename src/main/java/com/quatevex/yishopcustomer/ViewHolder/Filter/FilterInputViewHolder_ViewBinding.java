/*
 * Fills FilterInputViewHolder's two edit-text fields from a view tree and clears them again on
 * unbind, so the holder drops its view references. The constructor must run first, and unbind may
 * be called only once.
 */
package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.quatevex.common.View.CommonEditText;

public class FilterInputViewHolder_ViewBinding implements Unbinder {
    private FilterInputViewHolder target;

    public FilterInputViewHolder_ViewBinding(FilterInputViewHolder target, View source) {
        this.target = target;

        // Throws if the id is absent or the view there is not a CommonEditText, so the layout must
        // contain both ids.
        target.minimumEditText = Utils.findRequiredViewAsType(source, R.id.fragment_filter_input_minimumEditText, "field 'minimumEditText'", CommonEditText.class);
        target.maximumEditText = Utils.findRequiredViewAsType(source, R.id.fragment_filter_input_maximumEditText, "field 'maximumEditText'", CommonEditText.class);
    }

    @Override
    public void unbind() {
        FilterInputViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.minimumEditText = null;
        target.maximumEditText = null;
    }
}
