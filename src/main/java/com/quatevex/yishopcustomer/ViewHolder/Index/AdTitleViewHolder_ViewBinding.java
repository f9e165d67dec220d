/*
 * Fills AdTitleViewHolder's two line views and its title text from a view tree and nulls them on
 * unbind. The line views are taken as plain View with no type check, while the title must be a
 * TextView. Any missing id throws during construction.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class AdTitleViewHolder_ViewBinding implements Unbinder {
    private AdTitleViewHolder target;

    public AdTitleViewHolder_ViewBinding(AdTitleViewHolder target, View source) {
        this.target = target;

        target.leftLineView = Utils.findRequiredView(source, R.id.fragment_index_ad_title_left_line_view, "field 'leftLineView'");
        target.rightLineView = Utils.findRequiredView(source, R.id.fragment_index_ad_title_right_line_view, "field 'rightLineView'");
        target.textView = Utils.findRequiredViewAsType(source, R.id.fragment_index_ad_title_textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        AdTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target makes a repeated unbind fail at the check above.
        this.target = null;

        target.leftLineView = null;
        target.rightLineView = null;
        target.textView = null;
    }
}
