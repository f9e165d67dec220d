/*
 * Fills ShopStreetViewHolder's recyclerView from the view with its id under source, and unbind
 * nulls that field and releases the holder.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class ShopStreetViewHolder_ViewBinding implements Unbinder {
  private ShopStreetViewHolder target;

  public ShopStreetViewHolder_ViewBinding(ShopStreetViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view found is not a RecyclerView, so the
    // layout must provide it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_street_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopStreetViewHolder target = this.target;
    // The holder is cleared just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
