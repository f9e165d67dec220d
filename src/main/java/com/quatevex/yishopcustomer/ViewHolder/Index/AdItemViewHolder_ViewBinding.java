/*
 * Binds AdItemViewHolder's rounded image and its layout from a view tree, then releases both on
 * unbind. The binding may be unbound only once.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AdItemViewHolder_ViewBinding implements Unbinder {
    private AdItemViewHolder target;

    public AdItemViewHolder_ViewBinding(AdItemViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_ad_item_imageView, "field 'imageView'", RoundedImageView.class);
        // Not type-checked, since the field is a plain View. Like the image lookup, it still
        // throws if the id is absent.
        target.layout = Utils.findRequiredView(source, R.id.fragment_index_ad_item_relativeLayout, "field 'layout'");
    }

    @Override
    public void unbind() {
        AdItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.layout = null;
    }
}
