/*
 * Fills NewsTwoViewHolder's recyclerView field from the view carrying its id under source, and
 * unbind sets that field back to null.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class NewsTwoViewHolder_ViewBinding implements Unbinder {
  private NewsTwoViewHolder target;

  public NewsTwoViewHolder_ViewBinding(NewsTwoViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id under source or if the view is not a
    // RecyclerView, so the layout must contain it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_news_two_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsTwoViewHolder target = this.target;
    // target is nulled below, so a second unbind call fails here instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
