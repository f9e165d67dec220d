/*
 * Hosts the payment-code page: it picks the user-pay layout, sets the window title, and declares
 * fields for the layout's views, including a status-bar spacer.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 付款码（由 ShellActivity 按 key_fragment_name 打开）
 */
public class UserPayFragment extends YSCBaseFragment {
    /**
     * Fields for the views of fragment_user_pay; statusBarView is a spacer that adaptStatusBar in
     * the base class can size.
     */
    ImageView imageViewBackground;
    ImageView imageViewPayBarcode;
    ImageView imageViewPayQrcode;
    TextView textViewUserBalance;
    TextView textViewPayBarcode;
    TextView textViewPayBarcodeSee;
    View linearlayout_payment_code;
    View linearlayout_code_payment;
    TextView textViewMemshipLevel;
    RoundedImageView avatarImageView;
    TextView textViewAllMoneyFormat;
    TextView textViewUserMoneyLimit;
    View linearlayoutButtons;
    View linearlayoutScanCodeShow;
    ImageView imageViewBack;
    View statusBarView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the layout id is in place whenever the base class uses it.
        layoutResId = R.layout.fragment_user_pay;
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("付款码");
    }
}
