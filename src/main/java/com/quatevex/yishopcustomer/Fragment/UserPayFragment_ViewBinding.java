/*
 * Connects a UserPayFragment to views in its inflated layout. The constructor looks up sixteen
 * views in the given root by resource id and writes each one straight into a fragment field.
 * unbind later clears those same fields. Binding needs the layout to exist first, and unbind may
 * run only once per instance, because the held target reference is what marks the binding as live.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserPayFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private UserPayFragment target;

  public UserPayFragment_ViewBinding(UserPayFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class; the quoted text is used only in that error message, so a layout mismatch fails at
    // bind time.
    target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageViewBackground, "field 'imageViewBackground'", ImageView.class);
    target.imageViewPayBarcode = Utils.findRequiredViewAsType(source, R.id.imageViewPayBarcode, "field 'imageViewPayBarcode'", ImageView.class);
    target.imageViewPayQrcode = Utils.findRequiredViewAsType(source, R.id.imageViewPayQrcode, "field 'imageViewPayQrcode'", ImageView.class);
    target.textViewUserBalance = Utils.findRequiredViewAsType(source, R.id.textViewUserBalance, "field 'textViewUserBalance'", TextView.class);
    target.textViewPayBarcode = Utils.findRequiredViewAsType(source, R.id.textViewPayBarcode, "field 'textViewPayBarcode'", TextView.class);
    target.textViewPayBarcodeSee = Utils.findRequiredViewAsType(source, R.id.textViewPayBarcodeSee, "field 'textViewPayBarcodeSee'", TextView.class);
    // Stored without a class check, so these fields only need to accept a plain View.
    target.linearlayout_payment_code = Utils.findRequiredView(source, R.id.linearlayout_payment_code, "field 'linearlayout_payment_code'");
    target.linearlayout_code_payment = Utils.findRequiredView(source, R.id.linearlayout_code_payment, "field 'linearlayout_code_payment'");
    target.textViewMemshipLevel = Utils.findRequiredViewAsType(source, R.id.textViewMemshipLevel, "field 'textViewMemshipLevel'", TextView.class);
    // The layout id and field name differ here; renaming either side must keep this pairing.
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.fragment_user_top_avatarCircleImageView, "field 'avatarImageView'", RoundedImageView.class);
    target.textViewAllMoneyFormat = Utils.findRequiredViewAsType(source, R.id.textViewAllMoneyFormat, "field 'textViewAllMoneyFormat'", TextView.class);
    target.textViewUserMoneyLimit = Utils.findRequiredViewAsType(source, R.id.textViewUserMoneyLimit, "field 'textViewUserMoneyLimit'", TextView.class);
    target.linearlayoutButtons = Utils.findRequiredView(source, R.id.linearlayoutButtons, "field 'linearlayoutButtons'");
    target.linearlayoutScanCodeShow = Utils.findRequiredView(source, R.id.linearlayoutScanCodeShow, "field 'linearlayoutScanCodeShow'");
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
  }

  @Override
  public void unbind() {
    UserPayFragment target = this.target;
    // A second call is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the fragment stops referencing this layout's views; any
    // later use of these fields in the fragment sees null.
    target.imageViewBackground = null;
    target.imageViewPayBarcode = null;
    target.imageViewPayQrcode = null;
    target.textViewUserBalance = null;
    target.textViewPayBarcode = null;
    target.textViewPayBarcodeSee = null;
    target.linearlayout_payment_code = null;
    target.linearlayout_code_payment = null;
    target.textViewMemshipLevel = null;
    target.avatarImageView = null;
    target.textViewAllMoneyFormat = null;
    target.textViewUserMoneyLimit = null;
    target.linearlayoutButtons = null;
    target.linearlayoutScanCodeShow = null;
    target.imageViewBack = null;
    target.statusBarView = null;
  }
}
