/*
 * Free-order cart screen. newIntent only names this fragment for ShellActivity, so any other extra
 * this screen needs must be added to the returned intent by the caller. onCreate only sets the
 * title.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 扫码购的免单购物车（KEY_SHOP_ID、KEY_SHOP_NAME、KEY_BACK_OPEN_PAGE）
 */
public class CartFreeFragment extends YSCBaseFragment {

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "CartFreeFragment");
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("免单购物车");
    }
}
