/*
 * Connects ShopFragment's view fields to the views of the shop layout and later disconnects them.
 * The constructor looks up every field from source by resource id before returning, so the
 * fragment can use them right after binding. unbind sets each field back to null and drops the
 * target, so no view stays referenced after unbinding. Unlike OrderSearchFragment_ViewBinding, it
 * has no parent binding, so it implements Unbinder itself and unbind ends without a super call.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.common.View.CommonEditText;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * The target is held only between construction and unbind; null afterwards marks the binding as
   * cleared.
   */
  private ShopFragment target;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // findRequiredView returns a plain View and throws if the id is absent, naming the field in
    // the message. Fields that need only View are bound this way.
    target.mToolbarWrapper = Utils.findRequiredView(source, R.id.activity_shop_toolbarWrapper, "field 'mToolbarWrapper'");
    // The AsType lookup also checks the class: this view must be an ImageView, or binding throws
    // at once rather than on first use.
    target.mBackImageButton = Utils.findRequiredViewAsType(source, R.id.activity_shop_backImageButton, "field 'mBackImageButton'", ImageView.class);
    // This one is checked as ImageButton while the back button is checked as ImageView, so each
    // must match its own declared type in the layout.
    target.mShareImageButton = Utils.findRequiredViewAsType(source, R.id.activity_shop_shareImageButton, "field 'mShareImageButton'", ImageButton.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // RoundedImageView comes from a library, so the layout must declare that exact class for the
    // check to pass.
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.activity_shop_logoImageView, "field 'mLogoImageView'", RoundedImageView.class);
    target.mFollowWrapper = Utils.findRequiredView(source, R.id.activity_shop_followWrapper, "field 'mFollowWrapper'");
    // CommonEditText comes from the shared common module and is checked the same way.
    target.mCommonEditText = Utils.findRequiredViewAsType(source, R.id.activity_shop_commonEditText, "field 'mCommonEditText'", CommonEditText.class);
    target.mTabIndexTextView = Utils.findRequiredViewAsType(source, R.id.activity_shop_tabIndexTextView, "field 'mTabIndexTextView'", TextView.class);
    target.mTabBottomIndexWrapper = Utils.findRequiredView(source, R.id.activity_shop_tabBottomIndexWrapper, "field 'mTabBottomIndexWrapper'");
    target.mTabCategoryBottomTextView = Utils.findRequiredViewAsType(source, R.id.activity_shop_tabCategoryBottomTextView, "field 'mTabCategoryBottomTextView'", TextView.class);
    target.mTabInfoTextView = Utils.findRequiredViewAsType(source, R.id.activity_shop_tabInfoTextView, "field 'mTabInfoTextView'", TextView.class);
    target.mTopImageView = Utils.findRequiredViewAsType(source, R.id.activity_shop_topImageView, "field 'mTopImageView'", ImageView.class);
    // mTitleImageView is bound from activity_shop_imageView, not from an id carrying its own name.
    target.mTitleImageView = Utils.findRequiredViewAsType(source, R.id.activity_shop_imageView, "field 'mTitleImageView'", RoundedImageView.class);
    target.mArticle = Utils.findRequiredViewAsType(source, R.id.activity_shop_detail, "field 'mArticle'", TextView.class);
    // mCollection and mShare are both checked as LinearLayout containers.
    target.mCollection = Utils.findRequiredViewAsType(source, R.id.activity_shop_collection, "field 'mCollection'", LinearLayout.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.activity_shop_share_two, "field 'mShare'", LinearLayout.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.activity_shop_nameTextView, "field 'mNameTextView'", TextView.class);
    target.mShopNameTextView = Utils.findRequiredViewAsType(source, R.id.activity_shop_name, "field 'mShopNameTextView'", TextView.class);
    // mArticle1 comes from activity_shop_detail1, a view separate from mArticle.
    target.mArticle1 = Utils.findRequiredViewAsType(source, R.id.activity_shop_detail1, "field 'mArticle1'", TextView.class);
    target.mFansNumber = Utils.findRequiredViewAsType(source, R.id.activity_shop_fans_number, "field 'mFansNumber'", TextView.class);
    target.mWrapperLayout = Utils.findRequiredViewAsType(source, R.id.activity_shop_info_wrapper, "field 'mWrapperLayout'", RelativeLayout.class);
    target.mWrapperLayoutTwo = Utils.findRequiredViewAsType(source, R.id.activity_shop_info_wrapper_two, "field 'mWrapperLayoutTwo'", RelativeLayout.class);
    // The floating cart views use ids without the activity_shop prefix, so the shop layout must
    // contain them under exactly these names.
    target.mFloatCartWrapper = Utils.findRequiredView(source, R.id.activity_goods_list_cartWrapper, "field 'mFloatCartWrapper'");
    target.mFloatCartNumberTextView = Utils.findRequiredViewAsType(source, R.id.cart_number_textView, "field 'mFloatCartNumberTextView'", TextView.class);
    // statusBarView is bound as a plain View with no type check.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // AppBarLayout and CollapsingToolbarLayout come from the Material components library and are
    // type-checked like the other views.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_shop_appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // mContentView is checked only as a ViewGroup, so any container in the layout satisfies it.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.activity_shop_contentView, "field 'mContentView'", ViewGroup.class);
    target.mMoreImageButton = Utils.findRequiredViewAsType(source, R.id.activity_shop_moreImageButton, "field 'mMoreImageButton'", ImageView.class);
    target.activity_shop_tab_bottom_wrapper = Utils.findRequiredViewAsType(source, R.id.activity_shop_tab_bottom_wrapper, "field 'activity_shop_tab_bottom_wrapper'", LinearLayout.class);
    target.shopTopLine = Utils.findRequiredView(source, R.id.activity_shop_top_line, "field 'shopTopLine'");
    target.mFollowImageView = Utils.findRequiredViewAsType(source, R.id.activity_shop_followImageView, "field 'mFollowImageView'", ImageView.class);
    target.mFollowTextView = Utils.findRequiredViewAsType(source, R.id.activity_shop_followTextView, "field 'mFollowTextView'", TextView.class);
    target.activity_shop_followerWrapper = Utils.findRequiredView(source, R.id.activity_shop_followerWrapper, "field 'activity_shop_followerWrapper'");
    // serviceImageButton uses the fragment_shop prefix, unlike most ids here.
    target.serviceImageButton = Utils.findRequiredViewAsType(source, R.id.fragment_shop_serviceImageButton, "field 'serviceImageButton'", ImageButton.class);
    target.textView_collection = Utils.findRequiredViewAsType(source, R.id.textView_collection, "field 'textView_collection'", TextView.class);
    target.fragment_shop_qrcode = Utils.findRequiredViewAsType(source, R.id.fragment_shop_qrcode, "field 'fragment_shop_qrcode'", ImageView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The last few ids also lack the activity_shop prefix. Every listed id must exist in the
    // inflated layout, or the constructor throws.
    target.coordinatorLayout = Utils.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.layoutNavigation = Utils.findRequiredView(source, R.id.layout_navigation, "field 'layoutNavigation'");
    target.layoutService = Utils.findRequiredView(source, R.id.layoutService, "field 'layoutService'");
    target.imageViewSearch = Utils.findRequiredViewAsType(source, R.id.imageViewSearch, "field 'imageViewSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // Calling unbind twice throws IllegalStateException, so the owner must unbind only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is dropped before the views are cleared, and the local copy is what the nulling
    // below uses.
    this.target = null;

    // Every field set in the constructor is nulled here, so adding a binding means adding both
    // lines.
    target.mToolbarWrapper = null;
    target.mBackImageButton = null;
    target.mShareImageButton = null;
    target.mLinearLayout = null;
    target.mLogoImageView = null;
    target.mFollowWrapper = null;
    target.mCommonEditText = null;
    target.mTabIndexTextView = null;
    target.mTabBottomIndexWrapper = null;
    target.mTabCategoryBottomTextView = null;
    target.mTabInfoTextView = null;
    target.mTopImageView = null;
    target.mTitleImageView = null;
    target.mArticle = null;
    target.mCollection = null;
    target.mShare = null;
    target.mNameTextView = null;
    target.mShopNameTextView = null;
    target.mArticle1 = null;
    target.mFansNumber = null;
    target.mWrapperLayout = null;
    target.mWrapperLayoutTwo = null;
    target.mFloatCartWrapper = null;
    target.mFloatCartNumberTextView = null;
    target.statusBarView = null;
    target.mAppBarLayout = null;
    target.mContentView = null;
    target.mMoreImageButton = null;
    target.activity_shop_tab_bottom_wrapper = null;
    target.shopTopLine = null;
    target.mFollowImageView = null;
    target.mFollowTextView = null;
    target.activity_shop_followerWrapper = null;
    target.serviceImageButton = null;
    target.textView_collection = null;
    target.fragment_shop_qrcode = null;
    target.collapsingToolbarLayout = null;
    target.coordinatorLayout = null;
    target.layoutNavigation = null;
    target.layoutService = null;
    // No super.unbind follows, because this class has no parent binding.
    target.imageViewSearch = null;
  }
}
