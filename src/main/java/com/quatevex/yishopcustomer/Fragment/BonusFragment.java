/*
 * Shop bonus screen. open starts a ShellActivity that names this fragment, with the shop id as an
 * extra, from the given context. onCreate only sets the activity title, so the content comes from
 * the shared base fragment and its layout.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;

/**
 * 店铺红包（KEY_SHOP_ID）
 */
public class BonusFragment extends YSCBaseFragment {

    public static void open(Context context, int type, int status, String shopId, ResponseShopModel shopModel) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "BonusFragment");
        intent.putExtra(IntentKeys.KEY_SHOP_ID.getValue(), shopId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("店铺红包");
    }
}
