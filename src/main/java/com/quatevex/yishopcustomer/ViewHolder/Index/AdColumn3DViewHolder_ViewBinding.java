/*
 * Assigns AdColumn3DViewHolder's rootLayout and banner from a view tree and clears both on unbind,
 * which may be called only once per binding.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.View.Banner.Banner;

public class AdColumn3DViewHolder_ViewBinding implements Unbinder {
    private AdColumn3DViewHolder target;

    public AdColumn3DViewHolder_ViewBinding(AdColumn3DViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the expected LinearLayout or
        // Banner type.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        AdColumn3DViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.banner = null;
    }
}
