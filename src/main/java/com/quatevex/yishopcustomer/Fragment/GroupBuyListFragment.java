/*
 * Declares the group-buy list screen, titled 团购, which ShellActivity hosts; callers get the launch
 * Intent from newIntent and add KEY_GROUP_BUY_ACT_ID.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 团购列表（KEY_GROUP_BUY_ACT_ID）
 */
public class GroupBuyListFragment extends YSCBaseFragment {

    /**
     * Only the fragment name is put in the Intent; the activity id extra is left to the caller.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "GroupBuyListFragment");
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("团购");
    }
}
