/*
 * Connects a CommonSimpleListFragment's mRecyclerView to the required R.id.recyclerView view
 * inside source. unbind clears that field and drops the target, and throws IllegalStateException
 * if it is called a second time.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class CommonSimpleListFragment_ViewBinding implements Unbinder {
  private CommonSimpleListFragment target;

  public CommonSimpleListFragment_ViewBinding(CommonSimpleListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonSimpleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
