/*
 * ButterKnife binding for ShopTakeoutInfoFragment. The constructor finds every bound view in
 * source, casts it to its field type, and gives the five clickable views a debouncing listener
 * that calls onViewClicked. unbind undoes all of this exactly once. It clears the fields, removes
 * the listeners and drops the fragment, and a second call throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

/**
 * It must be built after the fragment's view exists and unbound before that view is released.
 */
public class ShopTakeoutInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ShopTakeoutInfoFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View layoutPhoneView;

  private View layoutCodeView;

  private View serviceImageButtonView;

  private View nationalEmblemLightView;

  private View nationalEmblemLight2View;

  public ShopTakeoutInfoFragment_ViewBinding(final ShopTakeoutInfoFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is the wrong type, and the message names the field.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Clickable views are looked up once and then cast, so the field and the listener share the
    // same view; the message also names onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onViewClicked'");
    target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
    layoutPhoneView = view;
    // The debouncing listener ignores repeat clicks in quick succession, and then hands the
    // clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_code, "field 'layoutCode' and method 'onViewClicked'");
    target.layoutCode = Utils.castView(view, R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
    layoutCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_shop_takeout_info_serviceImageButton, "field 'mServiceImageButton' and method 'onViewClicked'");
    target.mServiceImageButton = Utils.castView(view, R.id.fragment_shop_takeout_info_serviceImageButton, "field 'mServiceImageButton'", ImageButton.class);
    serviceImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.layout_shopLicense = Utils.findRequiredView(source, R.id.layout_shopLicense, "field 'layout_shopLicense'");
    target.fragment_shop_info_item_image_nameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_info_item_image_nameTextView, "field 'fragment_shop_info_item_image_nameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.national_emblem_light, "field 'national_emblem_light' and method 'onViewClicked'");
    target.national_emblem_light = Utils.castView(view, R.id.national_emblem_light, "field 'national_emblem_light'", ImageView.class);
    nationalEmblemLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.national_emblem_light2, "field 'national_emblem_light2' and method 'onViewClicked'");
    target.national_emblem_light2 = Utils.castView(view, R.id.national_emblem_light2, "field 'national_emblem_light2'", ImageView.class);
    nationalEmblemLight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopTakeoutInfoFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views once its layout is gone.
    target.tvShopName = null;
    target.tvPhone = null;
    target.layoutPhone = null;
    target.layoutCode = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.mServiceImageButton = null;
    target.layout_shopLicense = null;
    target.fragment_shop_info_item_image_nameTextView = null;
    target.national_emblem_light = null;
    target.national_emblem_light2 = null;

    // The listeners capture target, so they are removed before the views are dropped.
    layoutPhoneView.setOnClickListener(null);
    layoutPhoneView = null;
    layoutCodeView.setOnClickListener(null);
    layoutCodeView = null;
    serviceImageButtonView.setOnClickListener(null);
    serviceImageButtonView = null;
    nationalEmblemLightView.setOnClickListener(null);
    nationalEmblemLightView = null;
    nationalEmblemLight2View.setOnClickListener(null);
    nationalEmblemLight2View = null;
  }
}
