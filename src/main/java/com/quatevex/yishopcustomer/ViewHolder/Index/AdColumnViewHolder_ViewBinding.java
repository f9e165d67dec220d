/*
 * Resolves AdColumnViewHolder's inner RecyclerView, its relative layout and its optional image
 * view from a source tree, and nulls all three on unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class AdColumnViewHolder_ViewBinding implements Unbinder {
    private AdColumnViewHolder target;

    public AdColumnViewHolder_ViewBinding(AdColumnViewHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_ad_column_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_index_ad_column_relative_layout, "field 'relativeLayout'", RelativeLayout.class);
        // Unlike the two required lookups above, this one returns null instead of throwing when
        // R.id.relativeLayout_root is not in the layout, which matches the @Nullable field.
        target.mImageView = Utils.findOptionalViewAsType(source, R.id.relativeLayout_root, "field 'mImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdColumnViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind call throws at the check above, because target is now null.
        this.target = null;

        target.recyclerView = null;
        target.relativeLayout = null;
        target.mImageView = null;
    }
}
