/*
 * Shows the payment result screen. It chooses the fragment_result_free layout before
 * super.onCreate and then sets the activity title. The fields hold the result, order-info and
 * action widgets of that layout.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;

/**
 * 支付结果（由 ShellActivity 按 key_fragment_name 打开）
 */
public class ResultFreeFragment extends YSCBaseFragment {
    View linearlayout_parent;
    TextView textView_tip;
    ImageView fragment_result_top_imageView;
    TextView fragment_result_top_resultTextView;
    TextView textView_time;
    TextView textView_order_id;
    View linearlayout_order_info;
    ImageView imageView_order_sn;
    TextView textView_amount;
    Button fragment_result_confirm_orderListButton;
    Button fragment_result_save_picture;
    Button fragment_result_confirm_shareButton;
    TextView textView_reachbuy;
    View relativeLayout_free;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // It is set before super.onCreate, so it is already there when the base class runs.
        layoutResId = R.layout.fragment_result_free;
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("支付结果");
    }
}
