/*
 * Review list shown inside ShellActivity on the CommonSimpleListFragment base, with the
 * fragment_review_list layout and the 评价 title.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 评价列表（由 ShellActivity 按 key_fragment_name 打开）
 */
public class ReviewListFragment extends CommonSimpleListFragment {
    TextView mAllCommentTextView;
    TextView mFavourableCommentTextView;
    TextView mModerateCommentTextView;
    TextView mNegativeCommentTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("评价");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review_list;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Rows use the platform simple_list_item_1 layout, and convert binds nothing, so every row
        // shows that layout unchanged whatever the item holds.
        return new BaseQuickAdapter<Object, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder holder, Object item) {
            }
        };
    }
}
