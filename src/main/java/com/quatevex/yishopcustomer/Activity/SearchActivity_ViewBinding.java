/*
 * Binds the search activity's search text view and keyword edit field after the base binding runs,
 * and nulls both on unbind before handing off to the base unbind.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.quatevex.common.View.CommonEditText;

public class SearchActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
  private SearchActivity activity;

  public SearchActivity_ViewBinding(SearchActivity activity, View view) {
    super(activity, view);

    this.activity = activity;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    activity.mSearchTextView = Utils.findRequiredViewAsType(view, R.id.activity_search_srearch_button, "field 'mSearchTextView'", TextView.class);
    activity.mKeywordEditText = Utils.findRequiredViewAsType(view, R.id.activity_search_search_eidttext, "field 'mKeywordEditText'", CommonEditText.class);
  }

  @Override
  public void unbind() {
    SearchActivity activity = this.activity;
    // A second unbind call fails here, since the first one nulled the reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mSearchTextView = null;
    activity.mKeywordEditText = null;

    super.unbind();
  }
}
