/*
 * Sets up the search screen in ShellActivity by choosing the fragment_search layout before
 * super.onCreate and titling the activity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.yzhq.R;

/**
 * 搜索（由 ShellActivity 按 key_fragment_name 打开）
 */
public class SearchFragment extends YSCBaseFragment {
    RecyclerView mRecyclerView;
    TextView mShop;
    TextView mGoods;
    View searchTabWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutResId = R.layout.fragment_search;
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("搜索");
    }
}
