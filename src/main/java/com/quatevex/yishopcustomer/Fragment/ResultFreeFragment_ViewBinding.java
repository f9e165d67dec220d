/*
 * Wires a fragment's view fields to views in an inflated layout and later clears them. The
 * constructor looks up each view by resource id in the given source view and stores it in a field
 * of the target fragment, casting to a specific widget type where the field needs one. unbind
 * drops the reference to the fragment and nulls each of those fields. Construction must come
 * before unbind, and unbind can succeed only once per binding object.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

/**
 * Implements Unbinder so the owner can keep this object and call unbind when the fragment's views
 * are torn down.
 */
public class ResultFreeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound; it is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private ResultFreeFragment target;

    /**
     * The source view must contain every id looked up below, because Butterknife's required
     * lookups throw when an id is missing, and the description string names the field in that
     * error.
     */
    public ResultFreeFragment_ViewBinding(ResultFreeFragment target, View source) {
        this.target = target;

        // Plain lookups like this one keep the field as a View, while the AsType variants cast to
        // the widget class passed in.
        target.linearlayout_parent = Utils.findRequiredView(source, R.id.linearlayout_parent, "field 'linearlayout_parent'");
        target.textView_tip = Utils.findRequiredViewAsType(source, R.id.textView_tip, "field 'textView_tip'", TextView.class);
        target.fragment_result_top_imageView = Utils.findRequiredViewAsType(source, R.id.fragment_result_top_imageView, "field 'fragment_result_top_imageView'", ImageView.class);
        target.fragment_result_top_resultTextView = Utils.findRequiredViewAsType(source, R.id.fragment_result_top_resultTextView, "field 'fragment_result_top_resultTextView'", TextView.class);
        target.textView_time = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textView_time'", TextView.class);
        target.textView_order_id = Utils.findRequiredViewAsType(source, R.id.textView_order_id, "field 'textView_order_id'", TextView.class);
        target.linearlayout_order_info = Utils.findRequiredView(source, R.id.linearlayout_order_info, "field 'linearlayout_order_info'");
        target.imageView_order_sn = Utils.findRequiredViewAsType(source, R.id.imageView_order_sn, "field 'imageView_order_sn'", ImageView.class);
        target.textView_amount = Utils.findRequiredViewAsType(source, R.id.textView_amount, "field 'textView_amount'", TextView.class);
        target.fragment_result_confirm_orderListButton = Utils.findRequiredViewAsType(source, R.id.fragment_result_confirm_orderListButton, "field 'fragment_result_confirm_orderListButton'", Button.class);
        target.fragment_result_save_picture = Utils.findRequiredViewAsType(source, R.id.fragment_result_save_picture, "field 'fragment_result_save_picture'", Button.class);
        target.fragment_result_confirm_shareButton = Utils.findRequiredViewAsType(source, R.id.fragment_result_confirm_shareButton, "field 'fragment_result_confirm_shareButton'", Button.class);
        target.textView_reachbuy = Utils.findRequiredViewAsType(source, R.id.textView_reachbuy, "field 'textView_reachbuy'", TextView.class);
        target.relativeLayout_free = Utils.findRequiredView(source, R.id.relativeLayout_free, "field 'relativeLayout_free'");
    }

    @Override
    public void unbind() {
        // Copies the fragment to a local before clearing the field, so the nulling below can still
        // reach it.
        ResultFreeFragment target = this.target;
        // A second call finds null here and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment no longer holds references to the views of this
        // layout.
        target.linearlayout_parent = null;
        target.textView_tip = null;
        target.fragment_result_top_imageView = null;
        target.fragment_result_top_resultTextView = null;
        target.textView_time = null;
        target.textView_order_id = null;
        target.linearlayout_order_info = null;
        target.imageView_order_sn = null;
        target.textView_amount = null;
        target.fragment_result_confirm_orderListButton = null;
        target.fragment_result_save_picture = null;
        target.fragment_result_confirm_shareButton = null;
        target.textView_reachbuy = null;
        target.relativeLayout_free = null;
    }
}
