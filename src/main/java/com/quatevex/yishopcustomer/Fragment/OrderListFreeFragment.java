/*
 * Opens the free-purchase order list in ShellActivity and titles the activity by the int order
 * type it was started with.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 自由购订单（KEY_TYPE 为 1 时是堂内点餐订单），在 ShellActivity 中打开，显示标题
 */
public class OrderListFreeFragment extends YSCBaseFragment {

    /**
     * type is stored as an int extra, unlike OrderListFragment.start, which passes a String, so
     * readers must use getIntExtra.
     */
    public static void start(Context context, String orderStatus, int type) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "OrderListFreeFragment");
        intent.putExtra(IntentKeys.KEY_ORDER_STATUS.getValue(), orderStatus);
        intent.putExtra(IntentKeys.KEY_TYPE.getValue(), type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as -1, so only an explicit 1 gives the eat-in title; for example,
        // type 0 or no extra shows 自由购订单.
        boolean eatIn = getActivity().getIntent().getIntExtra(IntentKeys.KEY_TYPE.getValue(), -1) == 1;
        getActivity().setTitle(eatIn ? "堂内点餐订单" : "自由购订单");
    }
}
