/*
 * Opens the free-purchase cart for a given rc_id in ShellActivity and sets its title.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 自由购购物车（rc_id）
 */
public class ReachbuyCartFragment extends YSCBaseFragment {

    public static void start(Context context, String rcId) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "ReachbuyCartFragment");
        // rc_id uses a literal key rather than an IntentKeys value, so readers must look it up by
        // that exact string.
        intent.putExtra("rc_id", rcId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("自由购购物车");
    }
}
