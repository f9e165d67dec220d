/*
 * Attaches the fourteen views that ShopPrepareFragment uses. The constructor looks each one up in
 * source by id and assigns it to the matching field, checking the type where a class is given.
 * unbind drops those references and the target, and a second call throws. If a lookup throws, the
 * fields assigned before it stay set.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.ListViewForScrollView;
import com.android.yzkj.yzhq.R;

public class ShopPrepareFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were cleared.
   */
  private ShopPrepareFragment target;

  public ShopPrepareFragment_ViewBinding(ShopPrepareFragment target, View source) {
    this.target = target;

    // This id resolves through the imported R, the app's own; the others name it in full, so
    // renaming the import or this id affects only this line.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.activity_shop_imageView = Utils.findRequiredViewAsType(source, com.android.yzkj.yzhq.R.id.activity_shop_imageView, "field 'activity_shop_imageView'", ImageView.class);
    target.activity_shop_name = Utils.findRequiredViewAsType(source, com.android.yzkj.yzhq.R.id.activity_shop_name, "field 'activity_shop_name'", TextView.class);
    target.textView_support_heat = Utils.findRequiredViewAsType(source, com.android.yzkj.yzhq.R.id.textView_support_heat, "field 'textView_support_heat'", TextView.class);
    target.textView_contact_number = Utils.findRequiredViewAsType(source, com.android.yzkj.yzhq.R.id.textView_contact_number, "field 'textView_contact_number'", TextView.class);
    target.textView_merchant_address = Utils.findRequiredViewAsType(source, com.android.yzkj.yzhq.R.id.textView_merchant_address, "field 'textView_merchant_address'", TextView.class);
    target.imageView_facade_img = Utils.findRequiredViewAsType(source, com.android.yzkj.yzhq.R.id.imageView_facade_img, "field 'imageView_facade_img'", ImageView.class);
    target.imageView_card_img = Utils.findRequiredViewAsType(source, com.android.yzkj.yzhq.R.id.imageView_card_img, "field 'imageView_card_img'", ImageView.class);
    target.linearlayout_merchant_album = Utils.findRequiredViewAsType(source, com.android.yzkj.yzhq.R.id.linearlayout_merchant_album, "field 'linearlayout_merchant_album'", LinearLayout.class);
    target.linearlayout_contact_number = Utils.findRequiredViewAsType(source, com.android.yzkj.yzhq.R.id.linearlayout_contact_number, "field 'linearlayout_contact_number'", LinearLayout.class);
    target.activity_shop_collection = Utils.findRequiredViewAsType(source, com.android.yzkj.yzhq.R.id.activity_shop_collection, "field 'activity_shop_collection'", LinearLayout.class);
    target.activity_shop_share_two = Utils.findRequiredViewAsType(source, com.android.yzkj.yzhq.R.id.activity_shop_share_two, "field 'activity_shop_share_two'", LinearLayout.class);
    // The field listview is bound to the id listView, and the quoted name is the one reported if
    // the view is missing.
    target.listview = Utils.findRequiredViewAsType(source, com.android.yzkj.yzhq.R.id.listView, "field 'listview'", ListViewForScrollView.class);
    // No class is passed here, so any view with this id is accepted without a type check.
    target.linearlayout_review = Utils.findRequiredView(source, com.android.yzkj.yzhq.R.id.linearlayout_review, "field 'linearlayout_review'");
  }

  @Override
  public void unbind() {
    ShopPrepareFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, so a later unbind takes the guard above even if this one stops
    // partway.
    this.target = null;

    // Nulling each field lets the views be collected once the view tree is gone, even while the
    // fragment object itself lives on.
    target.scrollView = null;
    target.activity_shop_imageView = null;
    target.activity_shop_name = null;
    target.textView_support_heat = null;
    target.textView_contact_number = null;
    target.textView_merchant_address = null;
    target.imageView_facade_img = null;
    target.imageView_card_img = null;
    target.linearlayout_merchant_album = null;
    target.linearlayout_contact_number = null;
    target.activity_shop_collection = null;
    target.activity_shop_share_two = null;
    target.listview = null;
    target.linearlayout_review = null;
  }
}
