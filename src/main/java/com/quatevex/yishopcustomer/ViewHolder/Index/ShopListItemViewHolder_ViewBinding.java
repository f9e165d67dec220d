/*
 * Wires a ShopListItemViewHolder to the views of one shop row: image, name, distance, location,
 * rank, sale text, activity tags, starting price and a sleep block. The constructor resolves every
 * field by id under source, and unbind nulls the same eleven fields and drops the holder. Any
 * change to the holder's fields or to the row layout needs the same change here.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.View.FlowLayout;

public class ShopListItemViewHolder_ViewBinding implements Unbinder {
  private ShopListItemViewHolder target;

  public ShopListItemViewHolder_ViewBinding(ShopListItemViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if its id is absent under source or the found view
    // cannot be cast to the class given, so a missing id fails when the row is bound, not later
    // when it is drawn.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_imageView, "field 'imageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_nameTextView, "field 'nameTextView'", TextView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_distanceTextView, "field 'distanceTextView'", TextView.class);
    // location is typed as the LinearLayout that wraps the distance row, not as a text view.
    target.location = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_location, "field 'location'", LinearLayout.class);
    target.rankImageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_rankImageView, "field 'rankImageView'", ImageView.class);
    // findRequiredView returns a plain View with no type check, so sleep can be any kind of view
    // in the layout.
    target.sleep = Utils.findRequiredView(source, R.id.linearlayout_shop_street_sleep, "field 'sleep'");
    target.saleTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_saleTextView, "field 'saleTextView'", TextView.class);
    // all takes the row's root RelativeLayout.
    target.all = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_relativeLayout, "field 'all'", RelativeLayout.class);
    // The activity tags use the custom FlowLayout, which the layout must declare under this exact
    // id.
    target.flowLayout_shop_activity = Utils.findRequiredViewAsType(source, R.id.flowLayout_shop_activity, "field 'flowLayout_shop_activity'", FlowLayout.class);
    target.start_price = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_offer_priceTextView, "field 'start_price'", TextView.class);
    // Like sleep, this rank container is looked up untyped, so the holder field must be declared
    // as View or a supertype that accepts any view.
    target.linearlayout_index_shop_list_item_rank = Utils.findRequiredView(source, R.id.linearlayout_index_shop_list_item_rank, "field 'linearlayout_index_shop_list_item_rank'");
  }

  @Override
  public void unbind() {
    ShopListItemViewHolder target = this.target;
    // Clearing target first means a second call to unbind throws instead of nulling fields of a
    // holder already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so views are not reachable through the
    // holder after unbind.
    target.imageView = null;
    target.nameTextView = null;
    target.distanceTextView = null;
    target.location = null;
    target.rankImageView = null;
    target.sleep = null;
    target.saleTextView = null;
    target.all = null;
    target.flowLayout_shop_activity = null;
    target.start_price = null;
    target.linearlayout_index_shop_list_item_rank = null;
  }
}
