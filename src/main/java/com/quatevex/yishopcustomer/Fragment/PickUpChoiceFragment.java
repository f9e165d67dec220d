/*
 * Opens a pick-up choice screen in ShellActivity and titles it according to the checkout row that
 * launched it.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Constant.ViewType;

/**
 * 自提的选择：自提点、提货人或提货时间（KEY_TYPE 为结算页行的 ViewType）
 */
public class PickUpChoiceFragment extends YSCBaseFragment {

    public static Intent newIntent(Context context, ViewType type) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "PickUpChoiceFragment");
        // The ViewType travels as its enum name, so it crosses the intent as a plain String.
        intent.putExtra(IntentKeys.KEY_TYPE.getValue(), type.name());
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // valueOf throws if the extra is missing or is not a ViewType name, so this fragment must
        // be opened through newIntent.
        ViewType type = ViewType.valueOf(requireActivity().getIntent().getStringExtra(IntentKeys.KEY_TYPE.getValue()));
        // Any type other than pick-up point or consignee, such as a time row, gets 选择提货时间.
        requireActivity().setTitle(type == ViewType.VIEW_TYPE_PICK_UP ? "选择自提点" : type == ViewType.VIEW_TYPE_CONSIGNEE ? "选择提货人" : "选择提货时间");
    }
}
