/*
 * Shows the shop-in-preparation page: it only picks its layout, sets the window title, and
 * declares fields for that layout's views.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.View.ListViewForScrollView;

/**
 * 店铺筹备中（由 ShellActivity 按 key_fragment_name 打开）
 */
public class ShopPrepareFragment extends YSCBaseFragment {
    /**
     * Fields for the views of fragment_shop_prepare.
     */
    ScrollView scrollView;
    ImageView activity_shop_imageView;
    TextView activity_shop_name;
    TextView textView_support_heat;
    TextView textView_contact_number;
    TextView textView_merchant_address;
    ImageView imageView_facade_img;
    ImageView imageView_card_img;
    LinearLayout linearlayout_merchant_album;
    LinearLayout linearlayout_contact_number;
    LinearLayout activity_shop_collection;
    LinearLayout activity_shop_share_two;
    ListViewForScrollView listview;
    View linearlayout_review;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class has the layout id whenever it uses it. The
        // title is set afterwards through requireActivity, which throws if the fragment is not
        // attached.
        layoutResId = R.layout.fragment_shop_prepare;
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("店铺筹备中");
    }
}
