/*
 * Binds a SearchFragment's result RecyclerView, two tab TextViews and a window view to views
 * looked up by id, and drops those references on unbind. It implements Unbinder directly with no
 * parent binding, so binding and cleanup cover only these four fields.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment searchFragment;

  public SearchFragment_ViewBinding(SearchFragment searchFragment, View view) {
    this.searchFragment = searchFragment;

    searchFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.fragment_search_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    searchFragment.mShop = Utils.findRequiredViewAsType(view, R.id.search_pop_layout_one, "field 'mShop'", TextView.class);
    searchFragment.mGoods = Utils.findRequiredViewAsType(view, R.id.search_pop_layout_two, "field 'mGoods'", TextView.class);
    // Fetched as a plain View with no type cast, unlike the three fields above.
    searchFragment.searchTabWindow = Utils.findRequiredView(view, R.id.fragment_search_window, "field 'searchTabWindow'");
  }

  @Override
  public void unbind() {
    SearchFragment searchFragment = this.searchFragment;
    if (searchFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored fragment first makes any later unbind call hit the exception above.
    this.searchFragment = null;

    searchFragment.mRecyclerView = null;
    searchFragment.mShop = null;
    searchFragment.mGoods = null;
    searchFragment.searchTabWindow = null;
  }
}
