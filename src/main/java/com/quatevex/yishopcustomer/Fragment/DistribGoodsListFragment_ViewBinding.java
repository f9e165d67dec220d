/*
 * Binds the search bar, sort and filter controls, shadow overlay and price-sort arrows of a
 * DistribGoodsListFragment to views found by id in a root view. This sits on top of the bindings
 * the parent class sets up. The constructor first lets CommonSimpleListFragment_ViewBinding bind
 * the inherited list fields and then assigns each field here. unbind works in the reverse order:
 * it nulls these fields first and then calls the parent unbind. Every lookup is required, so the
 * layout must contain all of these ids with the expected view types, or binding throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.quatevex.common.View.CommonEditText;

public class DistribGoodsListFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  /**
   * This class keeps its own reference to the target, so it can detect a repeated unbind before
   * any of its fields or the parent's fields are touched.
   */
  private DistribGoodsListFragment target;

  public DistribGoodsListFragment_ViewBinding(DistribGoodsListFragment target, View source) {
    // super runs first, so the inherited list fields are already bound before the fields below are
    // assigned.
    super(target, source);
    this.target = target;

    // The toolbar and search views are looked up in the same root view as the list, so the
    // fragment's layout has to include them.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchTextView = Utils.findRequiredViewAsType(source, R.id.activity_search_srearch_button, "field 'mSearchTextView'", TextView.class);
    target.mKeywordEditText = Utils.findRequiredViewAsType(source, R.id.activity_search_search_eidttext, "field 'mKeywordEditText'", CommonEditText.class);
    target.mCompositeWrapperRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_compositeWrapperRelativeLayout, "field 'mCompositeWrapperRelativeLayout'", LinearLayout.class);
    target.mCompositeTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_compositeTextView, "field 'mCompositeTextView'", TextView.class);
    target.mSalesRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_salesRelativeLayout, "field 'mSalesRelativeLayout'", LinearLayout.class);
    target.mSalesTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_salesTextView, "field 'mSalesTextView'", TextView.class);
    target.mSortWrapperRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_sortWrapperRelativeLayout, "field 'mSortWrapperRelativeLayout'", LinearLayout.class);
    target.mSortTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_sortTextView, "field 'mSortTextView'", TextView.class);
    target.mFilterWrapperRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_filterWrapperRelativeLayout, "field 'mFilterWrapperRelativeLayout'", LinearLayout.class);
    target.mFilterTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_filterTextView, "field 'mFilterTextView'", TextView.class);
    // mShadowView and mTopWrapper are bound as plain View with no cast, so any view type under
    // those ids fits.
    target.mShadowView = Utils.findRequiredView(source, R.id.fragment_goods_list_shadowView, "field 'mShadowView'");
    target.mFilterImageView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_filterImageView, "field 'mFilterImageView'", ImageView.class);
    target.mSortRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_sortRecyclerView, "field 'mSortRecyclerView'", RecyclerView.class);
    // The sort, filter and composite wrappers are bound as LinearLayout despite their names, so
    // the layout must use that type for them.
    target.mTopWrapper = Utils.findRequiredView(source, R.id.fragment_goods_list_topWrapperRelativeLayout, "field 'mTopWrapper'");
    target.mCompositeSortImageView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_composite_sortImageView, "field 'mCompositeSortImageView'", ImageView.class);
    target.ivSortPriceTop = Utils.findRequiredViewAsType(source, R.id.iv_sort_price_top, "field 'ivSortPriceTop'", ImageView.class);
    target.ivSortPriceBottom = Utils.findRequiredViewAsType(source, R.id.iv_sort_price_bottom, "field 'ivSortPriceBottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    DistribGoodsListFragment target = this.target;
    // Throws on a second call before anything is cleared, which also keeps the parent unbind from
    // running twice through this path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSearchTextView = null;
    target.mKeywordEditText = null;
    target.mCompositeWrapperRelativeLayout = null;
    target.mCompositeTextView = null;
    target.mSalesRelativeLayout = null;
    target.mSalesTextView = null;
    target.mSortWrapperRelativeLayout = null;
    target.mSortTextView = null;
    target.mFilterWrapperRelativeLayout = null;
    target.mFilterTextView = null;
    target.mShadowView = null;
    target.mFilterImageView = null;
    target.mSortRecyclerView = null;
    target.mTopWrapper = null;
    target.mCompositeSortImageView = null;
    target.ivSortPriceTop = null;
    target.ivSortPriceBottom = null;

    // The parent unbind runs last, after every field owned by this class has been nulled.
    super.unbind();
  }
}
