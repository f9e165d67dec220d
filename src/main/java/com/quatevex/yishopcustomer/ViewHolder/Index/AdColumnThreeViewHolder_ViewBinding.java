/*
 * Looks up AdColumnThreeViewHolder's five views in a source tree and nulls them on unbind. The two
 * container fields use findRequiredView because they are plain View fields, while the three images
 * are checked to be ImageView instances. Any missing id throws, so the layout must carry all five.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class AdColumnThreeViewHolder_ViewBinding implements Unbinder {
    private AdColumnThreeViewHolder target;

    public AdColumnThreeViewHolder_ViewBinding(AdColumnThreeViewHolder target, View source) {
        this.target = target;

        target.relativeLayout = Utils.findRequiredView(source, R.id.fragment_index_ad_column_relative_layout, "field 'relativeLayout'");
        target.imageViewLeft = Utils.findRequiredViewAsType(source, R.id.imageViewLeft, "field 'imageViewLeft'", ImageView.class);
        target.linearlayoutRight = Utils.findRequiredView(source, R.id.linearlayoutRight, "field 'linearlayoutRight'");
        target.imageViewRightTop = Utils.findRequiredViewAsType(source, R.id.imageViewRightTop, "field 'imageViewRightTop'", ImageView.class);
        target.imageViewRightBottom = Utils.findRequiredViewAsType(source, R.id.imageViewRightBottom, "field 'imageViewRightBottom'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdColumnThreeViewHolder target = this.target;
        // unbind works only once: target is cleared next, so a second call throws here instead of
        // touching a holder whose fields are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.imageViewLeft = null;
        target.linearlayoutRight = null;
        target.imageViewRightTop = null;
        target.imageViewRightBottom = null;
    }
}
