package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;

/**
 * 店铺信息（KEY_SHOP_ID）
 */
public class ShopInfoFragment extends YSCBaseFragment {

    public static void open(Context context, ResponseShopModel shopModel) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "ShopInfoFragment");
        intent.putExtra(IntentKeys.KEY_SHOP_ID.getValue(), shopModel.data.shop_id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("店铺信息");
    }
}
