/*
 * Attaches two text views and one container view of a GroupOnRulesFragment layout to the
 * fragment's fields, and unbind clears them again.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class GroupOnRulesFragment_ViewBinding implements Unbinder {
  private GroupOnRulesFragment target;

  public GroupOnRulesFragment_ViewBinding(GroupOnRulesFragment target, View source) {
    this.target = target;

    target.mTextViewOne = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'mTextViewOne'", TextView.class);
    target.mTextViewTwo = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'mTextViewTwo'", TextView.class);
    // findRequiredView returns a plain View with no type check, so any view class with this id is
    // accepted.
    target.linearlayout_rule = Utils.findRequiredView(source, R.id.linearlayout_rule, "field 'linearlayout_rule'");
  }

  @Override
  public void unbind() {
    GroupOnRulesFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewOne = null;
    target.mTextViewTwo = null;
    target.linearlayout_rule = null;
  }
}
