/*
 * Declares the goods list screen, titled 商品列表, which is shown by ShellActivity; callers build the
 * launch Intent with newIntent and add any filter extras to it themselves.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 商品列表（KEY_CATEGORY 或 KEY_GOODS_BRAND_ID）
 */
public class GoodsListFragment extends YSCBaseFragment {

    /**
     * The returned Intent carries only the fragment name, so the caller must add extras such as
     * KEY_CATEGORY before starting it.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "GoodsListFragment");
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("商品列表");
    }
}
