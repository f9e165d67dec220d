/*
 * Finds the recycler view of a CommonTemplateFragment by id in the given root view and stores it
 * in the fragment's field. unbind later clears that field, and it may run only once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.View.CommonRecyclerView;

public class CommonTemplateFragment_ViewBinding implements Unbinder {
    private CommonTemplateFragment target;

    public CommonTemplateFragment_ViewBinding(CommonTemplateFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_template_recyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
    }

    @Override
    public void unbind() {
        CommonTemplateFragment target = this.target;
        // A second unbind finds the target already null and throws before touching anything, so
        // each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
