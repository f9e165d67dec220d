/*
 * Connects the nine view fields that PlatBargainOrderFragment declares with @BindView: the four
 * status tabs and the title bar views. The parent binding first handles its own fields for the
 * same target and source. unbind nulls these nine fields and then hands over to the parent. No
 * click listeners are attached here; the fragment sets them in initViews.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment_ViewBinding;

public class PlatBargainOrderFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private PlatBargainOrderFragment target;

    public PlatBargainOrderFragment_ViewBinding(PlatBargainOrderFragment target, View source) {
        // The parent binding runs first, so a required view missing from the parent's set fails
        // before any field here is assigned.
        super(target, source);
        this.target = target;

        target.tv_bargain_order_type_all = Utils.findRequiredViewAsType(source, R.id.tv_bargain_order_type_all, "field 'tv_bargain_order_type_all'", TextView.class);
        target.tv_bargain_order_type_active = Utils.findRequiredViewAsType(source, R.id.tv_bargain_order_type_active, "field 'tv_bargain_order_type_active'", TextView.class);
        target.tv_bargain_order_type_success = Utils.findRequiredViewAsType(source, R.id.tv_bargain_order_type_success, "field 'tv_bargain_order_type_success'", TextView.class);
        target.tv_bargain_order_type_fail = Utils.findRequiredViewAsType(source, R.id.tv_bargain_order_type_fail, "field 'tv_bargain_order_type_fail'", TextView.class);
        target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
        target.img_back = Utils.findRequiredView(source, R.id.img_back, "field 'img_back'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.img_search = Utils.findRequiredView(source, R.id.img_search, "field 'img_search'");
        target.btn_more_dark = Utils.findRequiredView(source, R.id.btn_more_dark, "field 'btn_more_dark'");
    }

    @Override
    public void unbind() {
        PlatBargainOrderFragment target = this.target;
        // A second unbind is rejected here before any field is touched, and the parent unbind is
        // never reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_bargain_order_type_all = null;
        target.tv_bargain_order_type_active = null;
        target.tv_bargain_order_type_success = null;
        target.tv_bargain_order_type_fail = null;
        target.rootLayout = null;
        target.img_back = null;
        target.tv_title = null;
        target.img_search = null;
        target.btn_more_dark = null;


        // The parent unbind is called last, after this class has cleared its own fields.
        super.unbind();
    }
}
