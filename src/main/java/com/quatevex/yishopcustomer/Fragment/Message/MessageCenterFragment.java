/*
 * Declares the 消息中心 message centre screen hosted by ShellActivity; newIntent gives the launch
 * Intent with the subpackage-qualified name "Message.MessageCenterFragment".
 */
package com.quatevex.yishopcustomer.Fragment.Message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 消息中心
 */
public class MessageCenterFragment extends YSCBaseFragment {

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "Message.MessageCenterFragment");
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("消息中心");
    }
}
