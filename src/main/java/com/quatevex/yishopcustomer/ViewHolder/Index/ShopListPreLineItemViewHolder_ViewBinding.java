/*
 * Fills a ShopListPreLineItemViewHolder's image, name, support tip, recommend count and root
 * layout from views found by id under source, and unbind nulls those five fields and detaches from
 * the holder.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class ShopListPreLineItemViewHolder_ViewBinding implements Unbinder {
  private ShopListPreLineItemViewHolder target;

  public ShopListPreLineItemViewHolder_ViewBinding(ShopListPreLineItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is of another class, so
    // every one of these ids must exist in the row layout.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_imageView, "field 'imageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_nameTextView, "field 'nameTextView'", TextView.class);
    // supportShopTip and fragment_shop_recommend_num are both TextViews and need matching TextView
    // fields in the holder.
    target.supportShopTip = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_support_shop_tip, "field 'supportShopTip'", TextView.class);
    target.fragment_shop_recommend_num = Utils.findRequiredViewAsType(source, R.id.fragment_shop_recommend_num, "field 'fragment_shop_recommend_num'", TextView.class);
    // all is bound to the row's root RelativeLayout.
    target.all = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_item_relativeLayout, "field 'all'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopListPreLineItemViewHolder target = this.target;
    // Because target is cleared just below, a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.nameTextView = null;
    target.supportShopTip = null;
    target.fragment_shop_recommend_num = null;
    target.all = null;
  }
}
