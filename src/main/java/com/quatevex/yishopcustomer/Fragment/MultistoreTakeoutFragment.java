/*
 * Hosts a full-screen container whose only child is a ShopTakeoutInfoFragment built from the store
 * URL argument and the shopId of the MultiStoreRootActivity. The child is added only on first
 * creation. The hidden field records the latest onHiddenChanged value.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.MultiStoreRootActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Util.UrlBuilder;

/**
 * 外卖门店的页面：显示门店的外卖店铺信息
 */
public class MultistoreTakeoutFragment extends YSCBaseFragment {
    /**
     * Updated on every onHiddenChanged so other code can read the current hidden state.
     */
    public boolean hidden;

    public static MultistoreTakeoutFragment newInstance(String storeUrl, String ruleUrl, String evaluateShow) {
        MultistoreTakeoutFragment fragment = new MultistoreTakeoutFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IntentKeys.KEY_STORE_URL.getValue(), storeUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(getContext());
        // The container needs this id so that the child transaction can add
        // ShopTakeoutInfoFragment into it.
        layout.setId(R.id.fragment_multistore_takeout_content);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // After a restore the child fragment manager brings back the child itself, so adding it
        // again would put a second copy in the container.
        if (savedInstanceState == null) {
            String storeUrl = getArguments().getString(IntentKeys.KEY_STORE_URL.getValue());
            // The cast requires this fragment to be hosted by MultiStoreRootActivity.
            String shopId = ((MultiStoreRootActivity) getActivity()).shopId;
            // The child gets the store URL, the shop id and a TAKEOUT_SHOP_INFO URL built from
            // that store URL.
            getChildFragmentManager().beginTransaction().add(R.id.fragment_multistore_takeout_content,
                    ShopTakeoutInfoFragment.newInstance(storeUrl, shopId, UrlBuilder.build(ApiUrls.TAKEOUT_SHOP_INFO, storeUrl))).commit();
        }
        return layout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }
}
