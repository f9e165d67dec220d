/*
 * Opens the group-buy order list inside the shell activity and sets its title.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 我的拼团订单，在 ShellActivity 中打开，显示标题
 */
public class UserGroupOnListFragment extends YSCBaseFragment {

    /**
     * The fragment is named by the string put under KEY_FRAGMENT_NAME.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "UserGroupOnListFragment");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate, which also registers the fragment with EventBus.
        getActivity().setTitle("拼团订单");
    }
}
