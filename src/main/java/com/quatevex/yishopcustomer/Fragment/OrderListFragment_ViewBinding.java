/*
 * Attaches OrderListFragment's view fields to views found in an inflated layout, and detaches them
 * again on unbind, building on the parent binding that handles the shared list views. The
 * constructor runs the parent binding first and then looks up each view by resource id inside the
 * given source view. Butterknife's required lookups throw if a view is missing or has the wrong
 * type. unbind nulls this class's fields and then hands off to the parent, and it can run only
 * once per binding.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class OrderListFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  /**
   * Kept so unbind knows which fragment to clear; it is set to null once unbinding starts, which
   * marks the binding as used up.
   */
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    // The parent binds its inherited fields before this subclass binds its own.
    super(target, source);

    this.target = target;

    // The quoted field name is used only in the exception message when the view is absent or of
    // another type.
    target.mOrderListAllTextView = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_all_textView, "field 'mOrderListAllTextView'", TextView.class);
    target.mOrderListAwaitPayTextView = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_await_pay_textView, "field 'mOrderListAwaitPayTextView'", TextView.class);
    target.mOrderListAwaitShipTextView = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_await_ship_textView, "field 'mOrderListAwaitShipTextView'", TextView.class);
    target.mOrderListAwaitVerificatTextView = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_await_verificat_textView, "field 'mOrderListAwaitVerificatTextView'", TextView.class);
    target.mOrderListAwaitReceiveTextView = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_await_receive_textView, "field 'mOrderListAwaitReceiveTextView'", TextView.class);
    target.mOrderListAwaitReviewTextView = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_await_review_textView, "field 'mOrderListAwaitReviewTextView'", TextView.class);
    target.mOrderListAwaitReviewLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_await_receive_layout, "field 'mOrderListAwaitReviewLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.order_status_linear_layout, "field 'tabLayout'", LinearLayout.class);
    // Without a class argument the lookup returns a plain View, so no cast is checked for these
    // fields.
    target.linearlayout_free_order = Utils.findRequiredView(source, R.id.linearlayout_free_order, "field 'linearlayout_free_order'");

    target.mOperateLayout = Utils.findRequiredView(source, R.id.fragment_order_list_operate_layout, "field 'mOperateLayout'");
    target.mSelectAllButton = Utils.findRequiredViewAsType(source, R.id.image_checkbox, "field 'mSelectAllButton'", ImageView.class);
    target.mBatchDelete = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete, "field 'mBatchDelete'", TextView.class);
    target.mMergePay = Utils.findRequiredViewAsType(source, R.id.tv_merge_pay, "field 'mMergePay'", TextView.class);
    target.img_back = Utils.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_search = Utils.findRequiredView(source, R.id.img_search, "field 'img_search'");
    target.btn_more_dark = Utils.findRequiredView(source, R.id.btn_more_dark, "field 'btn_more_dark'");
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind call fails here instead of silently clearing a fragment that may have been
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a failure further down still leaves the binding marked as
    // released.
    this.target = null;

    target.mOrderListAllTextView = null;
    target.mOrderListAwaitPayTextView = null;
    target.mOrderListAwaitShipTextView = null;
    target.mOrderListAwaitVerificatTextView = null;
    target.mOrderListAwaitReceiveTextView = null;
    target.mOrderListAwaitReviewTextView = null;
    target.mOrderListAwaitReviewLayout = null;
    target.tabLayout = null;
    target.linearlayout_free_order = null;
    target.mOperateLayout = null;
    target.mSelectAllButton = null;
    target.mBatchDelete = null;
    target.mMergePay = null;
    target.img_back = null;
    target.tv_title = null;
    target.img_search = null;
    target.btn_more_dark = null;

    // Parent fields are released last, in reverse order of the constructor.
    super.unbind();
  }
}
