/*
 * Connects four comment-filter TextViews of a ReviewListFragment to views looked up by id in its
 * root view, on top of a parent list binding, and releases them on unbind. The constructor passes
 * the fragment and view to the parent binding before filling its own fields. Unbind clears them
 * and then calls the parent's unbind.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class ReviewListFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private ReviewListFragment reviewListFragment;

  public ReviewListFragment_ViewBinding(ReviewListFragment reviewListFragment, View view) {
    super(reviewListFragment, view);
    this.reviewListFragment = reviewListFragment;
    // Each lookup throws, naming the field, if the id is absent or the view is not a TextView, so
    // a layout mismatch fails at bind time.
    reviewListFragment.mAllCommentTextView = Utils.findRequiredViewAsType(view, R.id.fragment_review_list_all_comment_textView, "field 'mAllCommentTextView'", TextView.class);
    reviewListFragment.mFavourableCommentTextView = Utils.findRequiredViewAsType(view, R.id.fragment_review_list_favourable_comment_textView, "field 'mFavourableCommentTextView'", TextView.class);
    reviewListFragment.mModerateCommentTextView = Utils.findRequiredViewAsType(view, R.id.fragment_review_list_moderate_comment_textView, "field 'mModerateCommentTextView'", TextView.class);
    reviewListFragment.mNegativeCommentTextView = Utils.findRequiredViewAsType(view, R.id.fragment_review_list_negative_comment_textView, "field 'mNegativeCommentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewListFragment reviewListFragment = this.reviewListFragment;
    if (reviewListFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the stored fragment first makes a second unbind call throw above.
    this.reviewListFragment = null;

    reviewListFragment.mAllCommentTextView = null;
    reviewListFragment.mFavourableCommentTextView = null;
    reviewListFragment.mModerateCommentTextView = null;
    reviewListFragment.mNegativeCommentTextView = null;

    // The parent's cleanup runs last, after this class's fields are cleared.
    super.unbind();
  }
}
