/*
 * Assigns FilterSeekbarViewHolder's progress label and RangeSeekBar from a view tree, then nulls
 * both on unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.jaygoo.widget.RangeSeekBar;

public class FilterSeekbarViewHolder_ViewBinding implements Unbinder {
    private FilterSeekbarViewHolder target;

    public FilterSeekbarViewHolder_ViewBinding(FilterSeekbarViewHolder target, View source) {
        this.target = target;

        target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progressTextView, "field 'progressTextView'", TextView.class);
        // The field named rangeSeekBar is looked up under R.id.seekbar. Each lookup throws when
        // its id is missing or the view has the wrong type.
        target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'rangeSeekBar'", RangeSeekBar.class);
    }

    @Override
    public void unbind() {
        FilterSeekbarViewHolder target = this.target;
        // target is nulled below, so a repeated call ends here with an exception instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressTextView = null;
        target.rangeSeekBar = null;
    }
}
