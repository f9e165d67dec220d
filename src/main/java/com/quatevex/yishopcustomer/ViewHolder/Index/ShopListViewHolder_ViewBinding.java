/*
 * Fills ShopListViewHolder's recyclerView from the view with its id under source, and unbind nulls
 * that field and releases the holder.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class ShopListViewHolder_ViewBinding implements Unbinder {
  private ShopListViewHolder target;

  public ShopListViewHolder_ViewBinding(ShopListViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopListViewHolder target = this.target;
    // target is nulled next, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
