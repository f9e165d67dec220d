/*
 * Links FilterItemViewHolder's textView field to the FilterCheckBox under the item id and nulls
 * that field on unbind. A second unbind throws, because the first one clears the target reference.
 */
package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.View.FilterCheckBox;

public class FilterItemViewHolder_ViewBinding implements Unbinder {
    private FilterItemViewHolder target;

    public FilterItemViewHolder_ViewBinding(FilterItemViewHolder target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or holds a different view type under it.
        target.textView = Utils.findRequiredViewAsType(source, R.id.fragment_filter_item_textView, "field 'textView'", FilterCheckBox.class);
    }

    @Override
    public void unbind() {
        FilterItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
