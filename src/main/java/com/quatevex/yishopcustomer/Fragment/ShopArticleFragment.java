/*
 * Opens the shop introduction in ShellActivity and sets its title.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 店铺介绍（KEY_SHOP_MODEL 店铺、"fullcut" 满减活动）
 */
public class ShopArticleFragment extends YSCBaseFragment {

    /**
     * Only the fragment name is put here, so the caller must add any other extras before starting
     * the intent.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "ShopArticleFragment");
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("店铺介绍");
    }
}
