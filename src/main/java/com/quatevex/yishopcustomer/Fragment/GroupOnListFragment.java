/*
 * Declares the 拼团 list screen on top of CommonSimpleListFragment, sets the activity title, and
 * supplies the screen layout and the list adapter through the getLayoutId and createAdapter
 * overrides that the parent class asks for.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.View.CommonRecyclerView;

/**
 * 拼团列表（由 ShellActivity 按 key_fragment_name 打开）
 */
public class GroupOnListFragment extends CommonSimpleListFragment {
    CommonRecyclerView mAttrRecyclerView;
    CommonRecyclerView mTitleRecyclerView;
    LinearLayout mTitleLayout;
    TextView mTabAll;
    ImageView mTabMore;
    RelativeLayout mTabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("拼团");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_on_list;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Each row inflates the platform's one-line list item; convert binds nothing, so rows
        // appear exactly as inflated.
        return new BaseQuickAdapter<Object, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder holder, Object item) {
            }
        };
    }
}
