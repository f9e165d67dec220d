/*
 * Attaches the views of a GroupOnListFragment layout to the fragment's fields, building on the
 * parent list-fragment binding. The constructor lets the parent bind its own views first, then
 * looks up six more views in the same source view. unbind reverses this by nulling these fields
 * and then handing off to the parent, and it may run only once per binding.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.View.CommonRecyclerView;

public class GroupOnListFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private GroupOnListFragment target;

  public GroupOnListFragment_ViewBinding(GroupOnListFragment target, View source) {
    // The parent binds the views it declares before any lookups here, so both sets come from the
    // same source view.
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType throws, naming the field in the message, if the id is
    // missing from source or the view has another type.
    target.mAttrRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_group_on_list_attr_recyclerView, "field 'mAttrRecyclerView'", CommonRecyclerView.class);
    target.mTitleRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_group_on_list_title_recyclerView, "field 'mTitleRecyclerView'", CommonRecyclerView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.fragment_group_on_categray_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mTabAll = Utils.findRequiredViewAsType(source, R.id.fragment_group_on_list_all_textView, "field 'mTabAll'", TextView.class);
    target.mTabMore = Utils.findRequiredViewAsType(source, R.id.item_group_on_list_imageView, "field 'mTabMore'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_group_on_list_attr_relativeLayout, "field 'mTabLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupOnListFragment target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAttrRecyclerView = null;
    target.mTitleRecyclerView = null;
    target.mTitleLayout = null;
    target.mTabAll = null;
    target.mTabMore = null;
    target.mTabLayout = null;

    // The parent clears its own views last, mirroring the constructor's order.
    super.unbind();
  }
}
