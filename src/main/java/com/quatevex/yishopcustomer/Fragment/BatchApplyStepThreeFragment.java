/*
 * Third batch after-sales step: it only sets the activity title from the KEY_TITLE argument, and
 * requireArguments throws IllegalStateException if the fragment has no arguments.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;

import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 批量申请售后第三步：所选售后类型（KEY_TYPE）的申请，标题栏显示类型名称（KEY_TITLE）
 */
public class BatchApplyStepThreeFragment extends YSCBaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("申请" + requireArguments().getString(IntentKeys.KEY_TITLE.getValue()));
    }
}
