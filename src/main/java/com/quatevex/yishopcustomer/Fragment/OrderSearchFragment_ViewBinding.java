/*
 * Binds the order-search screen's views to OrderSearchFragment fields by resource id and clears
 * them again on unbind. The parent binding runs first, so the shared list views are bound before
 * these. unbind nulls these fields and only then lets the parent clear its own.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class OrderSearchFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private OrderSearchFragment target;

  public OrderSearchFragment_ViewBinding(OrderSearchFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source, naming the field in the message. The
    // AsType variant also throws when the view is not of the given class.
    target.mOperateLayout = Utils.findRequiredView(source, R.id.fragment_order_list_operate_layout, "field 'mOperateLayout'");
    target.mOrderListSearchButton = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mOrderListSearchButton'", TextView.class);
    target.mOrderListSearchInput = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_search_input, "field 'mOrderListSearchInput'", EditText.class);
    target.mBatchDelete = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete, "field 'mBatchDelete'", TextView.class);
    target.mMergePay = Utils.findRequiredViewAsType(source, R.id.tv_merge_pay, "field 'mMergePay'", TextView.class);
    target.mSelectAllButton = Utils.findRequiredViewAsType(source, R.id.image_checkbox, "field 'mSelectAllButton'", ImageView.class);
    target.img_back = Utils.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.activity_root_tabWrapperLinearLayout = Utils.findRequiredView(source, R.id.activity_root_tabWrapperLinearLayout, "field 'activity_root_tabWrapperLinearLayout'");
    target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
  }

  @Override
  public void unbind() {
    OrderSearchFragment target = this.target;
    // A second unbind throws, so the owner must call it only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOperateLayout = null;
    target.mOrderListSearchButton = null;
    target.mOrderListSearchInput = null;
    target.mBatchDelete = null;
    target.mMergePay = null;
    target.mSelectAllButton = null;
    target.img_back = null;
    target.activity_root_tabWrapperLinearLayout = null;
    target.root_view = null;

    // The parent unbind runs after this class's fields are cleared, which reverses the
    // constructor's order.
    super.unbind();
  }
}
