/*
 * Lists the user's delivery addresses as tappable text rows and hands the chosen one back to the
 * screen that opened it. newIntent builds a ShellActivity intent that names this fragment.
 * onViewCreated finds the row container and then sends the address-list request. The success
 * callback inflates one row per address. Tapping a row sets RESULT_OK with that address's id and
 * finishes the host activity, so the opener must start this screen for a result to receive the id.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.ResponseModel.AddressList.AddressItemModel;
import com.quatevex.yishopcustomer.Util.JsonUtil;

import lib.common.base.entity.RequestParams;

/**
 * 收货地址列表：点选一个地址，把它的 id（KEY_ADDRESS_ID）交回打开它的页面
 */
public class AddressListFragment extends YSCBaseFragment {
    /**
     * Rows are appended to this container. It is looked up in onViewCreated before the request
     * goes out, so it exists when the response arrives.
     */
    private LinearLayout listLayout;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "AddressListFragment");
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutResId = R.layout.fragment_goods_review;
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("收货地址");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listLayout = view.findViewById(R.id.fragment_goods_review_list);
        sendRequest(new RequestParams(ApiUrls.ADDRESS_LIST, HttpRequestType.HTTP_ADDRESS_LIST.getValue()));
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        // The response's data array is converted to AddressItemModel objects and each becomes a
        // new row. Nothing is cleared first, so the rows always add to what is already shown.
        for (AddressItemModel address : JsonUtil.toJSONObject(response).getJSONArray("data").toJavaList(AddressItemModel.class)) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_address, listLayout, false);
            // The first line holds the consignee and the formatted mobile number. The second line
            // joins region, detail and house number with no separators.
            row.setText(address.consignee + "  " + address.mobile_format + "\n" + address.region_name + address.address_detail + address.address_house);
            row.setOnClickListener(v -> {
                // The lambda captures this row's address. CheckoutFragment reads this extra under
                // REQUEST_ADDRESS.
                requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(IntentKeys.KEY_ADDRESS_ID.getValue(), address.address_id));
                requireActivity().finish();
            });
            listLayout.addView(row);
        }
    }
}
