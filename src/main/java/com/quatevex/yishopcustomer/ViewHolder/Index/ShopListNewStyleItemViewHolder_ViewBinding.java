/*
 * Fills the eight view fields of a ShopListNewStyleItemViewHolder from views found by id under
 * source, and unbind nulls them and releases the holder. The constructor must run before any field
 * of the holder is used, because that holder's own constructor does not bind anything. The ids and
 * classes here have to match both the row layout and the field types declared in the holder.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.View.FlowLayout;

public class ShopListNewStyleItemViewHolder_ViewBinding implements Unbinder {
  private ShopListNewStyleItemViewHolder target;

  public ShopListNewStyleItemViewHolder_ViewBinding(ShopListNewStyleItemViewHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing under source or the view cannot
    // be cast to the requested class, so a layout without, for example, itemRootLayout fails here
    // at bind time.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.itemRootLayout, "field 'rootLayout'", ConstraintLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_nameTextView, "field 'nameTextView'", TextView.class);
    target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_scoreTextView, "field 'scoreTextView'", TextView.class);
    target.sendPriceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_sendPriceTextView, "field 'sendPriceTextView'", TextView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_distanceTextView, "field 'distanceTextView'", TextView.class);
    // labLayout must be the custom FlowLayout; a plain ViewGroup under this id would fail the type
    // check.
    target.labLayout = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_labLayout, "field 'labLayout'", FlowLayout.class);
    target.linearlayoutGoods = Utils.findRequiredViewAsType(source, R.id.linearlayout_goods, "field 'linearlayoutGoods'", LinearLayout.class);
    // The scroll view is bound separately from the goods LinearLayout it contains, so both ids
    // must exist.
    target.scrollViewGoods = Utils.findRequiredViewAsType(source, R.id.scrollView_goods, "field 'scrollViewGoods'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    ShopListNewStyleItemViewHolder target = this.target;
    // target is nulled just below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the eight fields assigned in the constructor is cleared here.
    target.rootLayout = null;
    target.nameTextView = null;
    target.scoreTextView = null;
    target.sendPriceTextView = null;
    target.distanceTextView = null;
    target.labLayout = null;
    target.linearlayoutGoods = null;
    target.scrollViewGoods = null;
  }
}
