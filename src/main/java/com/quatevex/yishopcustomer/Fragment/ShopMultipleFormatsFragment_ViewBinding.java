/*
 * Binds the shop page's title bar, cart, search, favourite and service views from the inflated
 * layout to the fragment's fields, and clears them again on unbind. It sits on top of the parent
 * fragment's binding, so both sets are bound and released together.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class ShopMultipleFormatsFragment_ViewBinding extends CommonTemplateFragment_ViewBinding {
    private ShopMultipleFormatsFragment target;

    public ShopMultipleFormatsFragment_ViewBinding(ShopMultipleFormatsFragment target, View source) {
        // The parent's fields are bound first.
        super(target, source);

        this.target = target;

        // Each lookup throws if the layout lacks the id, and the message names the field.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", FrameLayout.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitle'", LinearLayout.class);
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.cart_number_textView, "field 'tvCartNum'", TextView.class);
        target.cartLayout = Utils.findRequiredView(source, R.id.layout_float_cart, "field 'cartLayout'");
        target.serviceImageButton = Utils.findRequiredViewAsType(source, R.id.fragment_shop_serviceImageButton, "field 'serviceImageButton'", ImageButton.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopMultipleFormatsFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarView = null;
        target.backLayout = null;
        target.tvShopName = null;
        target.ivMore = null;
        target.mTitle = null;
        target.tvCartNum = null;
        target.cartLayout = null;
        target.serviceImageButton = null;
        target.ivSearch = null;
        target.ivCollect = null;

        // The parent's fields are released after this class's own fields.
        super.unbind();
    }
}
