/*
 * Extends the CommonTemplateFragment binding so that MultistoreIndexFragment also gets its title
 * bar, search and store-name views bound. The parent binds its own fields first, then this class
 * binds the rest. On unbind the order is reversed: this class clears its own fields before passing
 * control to super.unbind.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.quatevex.common.View.CommonEditText;

public class MultistoreIndexFragment_ViewBinding extends CommonTemplateFragment_ViewBinding {
  private MultistoreIndexFragment target;

  public MultistoreIndexFragment_ViewBinding(MultistoreIndexFragment target, View source) {
    // The parent constructor runs first and binds the fields shared with CommonTemplateFragment.
    super(target, source);

    this.target = target;

    target.mServiceImageButton = Utils.findRequiredViewAsType(source, R.id.fragment_index_serviceImageButton, "field 'mServiceImageButton'", ImageView.class);
    // statusBarView, homeView, layoutStoreName and viewTitleBg are bound as plain View with no
    // cast.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fragment_index_title, "field 'mTitle'", FrameLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.multistore_index_top_etSearch, "field 'etSearch'", CommonEditText.class);
    target.homeView = Utils.findRequiredView(source, R.id.store_index_iv_home, "field 'homeView'");
    target.storeName = Utils.findRequiredViewAsType(source, R.id.fragment_multistore_index_storeNameTextView, "field 'storeName'", TextView.class);
    target.layoutStoreName = Utils.findRequiredView(source, R.id.layoutStoreName, "field 'layoutStoreName'");
    target.arrowDownIv = Utils.findRequiredViewAsType(source, R.id.fragment_multistore_index_arrowDownIv, "field 'arrowDownIv'", ImageView.class);
    target.relativeLayoutContent = Utils.findRequiredViewAsType(source, R.id.relativeLayoutContent, "field 'relativeLayoutContent'", RelativeLayout.class);
    target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
    target.searchRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_index_title_input_relative_layout, "field 'searchRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MultistoreIndexFragment target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceImageButton = null;
    target.statusBarView = null;
    target.mTitle = null;
    target.etSearch = null;
    target.homeView = null;
    target.storeName = null;
    target.layoutStoreName = null;
    target.arrowDownIv = null;
    target.relativeLayoutContent = null;
    target.viewTitleBg = null;
    target.searchRelativeLayout = null;

    // Parent fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
