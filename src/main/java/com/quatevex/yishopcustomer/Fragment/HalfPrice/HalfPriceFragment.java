/*
 * Declares the 半价购 activity screen, hosted by ShellActivity and titled in onCreate; start launches
 * it with the activity id and store URL as extras.
 */
package com.quatevex.yishopcustomer.Fragment.HalfPrice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;

/**
 * 半价购活动（KEY_ACT_ID、KEY_STORE_URL）
 */
public class HalfPriceFragment extends YSCBaseFragment {

    /**
     * The fragment name includes the HalfPrice subpackage prefix, unlike the top-level fragments,
     * and the Intent is started at once instead of being returned.
     */
    public static void start(Context context, String activityId, String storeUrl) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "HalfPrice.HalfPriceFragment");
        intent.putExtra(IntentKeys.KEY_ACT_ID.getValue(), activityId);
        intent.putExtra(IntentKeys.KEY_STORE_URL.getValue(), storeUrl);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("半价购");
    }
}
