/*
 * Finds AdBannerViewHolder's Banner under R.id.banner and nulls it on unbind. The layout must hold
 * a Banner with that id, or construction throws.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.View.Banner.Banner;

public class AdBannerViewHolder_ViewBinding implements Unbinder {
    private AdBannerViewHolder target;

    public AdBannerViewHolder_ViewBinding(AdBannerViewHolder target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        AdBannerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw at the check above.
        this.target = null;

        target.banner = null;
    }
}
