/*
 * Binds a ViewOriginalImageFragment to its layout's pager and position label in the constructor,
 * and clears both fields in unbind, which may run only once per instance.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.View.HackyViewPager;

public class ViewOriginalImageFragment_ViewBinding implements Unbinder {
  private ViewOriginalImageFragment target;

  public ViewOriginalImageFragment_ViewBinding(ViewOriginalImageFragment target, View source) {
    this.target = target;

    // The field name does not match the id fragment_goods_original_thumb; both lookups throw if
    // their view is missing or of another class.
    target.mGoodsThumbViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_goods_original_thumb, "field 'mGoodsThumbViewPager'", HackyViewPager.class);
    target.textView_position_tag = Utils.findRequiredViewAsType(source, R.id.textView_position_tag, "field 'textView_position_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewOriginalImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsThumbViewPager = null;
    target.textView_position_tag = null;
  }
}
