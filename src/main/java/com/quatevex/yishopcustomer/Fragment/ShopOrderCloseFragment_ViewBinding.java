/*
 * Links ShopOrderCloseFragment's view fields to a view tree. The constructor finds each view by id
 * and assigns it to its field. unbind clears every field and the target reference, so a second
 * unbind throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class ShopOrderCloseFragment_ViewBinding implements Unbinder {
  private ShopOrderCloseFragment target;

  public ShopOrderCloseFragment_ViewBinding(ShopOrderCloseFragment target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes the lookup throw, and the quoted description
    // names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.close_shop_image, "field 'closeImageView'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
  }

  @Override
  public void unbind() {
    ShopOrderCloseFragment target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.closeImageView = null;
    target.viewLine = null;
    target.closeButton = null;
    target.tv_open_time = null;
    target.llContent = null;
  }
}
