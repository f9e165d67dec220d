/*
 * Opens the platform bargain page in ShellActivity and sets its title.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;

/**
 * 平台砍价活动页，在 ShellActivity 中打开，显示标题
 */
public class PlatBargainFragment extends YSCBaseFragment {

    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        // The name includes the PlatBargain. subpackage prefix. No layout flag is added here,
        // unlike OrderListFragment.start.
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "PlatBargain.PlatBargainFragment");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle("平台砍价");
    }
}
