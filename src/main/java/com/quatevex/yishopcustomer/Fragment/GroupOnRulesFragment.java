/*
 * Shows the 拼团规则 rules page from the fragment_group_on_rules layout and sets the activity title.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;

/**
 * 拼团规则（由 ShellActivity 按 key_fragment_name 打开）
 */
public class GroupOnRulesFragment extends YSCBaseFragment {
    TextView mTextViewOne;
    TextView mTextViewTwo;
    View linearlayout_rule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout id is set before super.onCreate, the same order the other fragments here use.
        layoutResId = R.layout.fragment_group_on_rules;
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("拼团规则");
    }
}
