/*
 * Declares the 切换门店 store-switch screen hosted by ShellActivity; newIntent gives the launch
 * Intent, and callers add KEY_SHOP_ID, KEY_SKU_ID and KEY_GOODS_ID themselves.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 切换门店（KEY_SHOP_ID、KEY_SKU_ID、KEY_GOODS_ID）
 */
public class MultiStoreChoiceFragment extends YSCBaseFragment {

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "MultiStoreChoiceFragment");
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("切换门店");
    }
}
