/*
 * Builds a full-size white cover in code that shows a message passed in the arguments, with an
 * optional 返回 row above it. createAndAdd packs the message and the showBack flag into arguments
 * and adds the fragment to a container. onCreateView then reads both values back out to build the
 * view.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 无效页面：盖住容器，显示服务器给出的原因；showBack 为 true 时有返回按钮，点击关闭页面
 */
public class InvalidFragment extends YSCBaseFragment {

    /**
     * commit() only schedules the transaction, so the view does not exist yet when this returns
     * the fragment.
     */
    public static InvalidFragment createAndAdd(FragmentManager fragmentManager, int containerId, String message, boolean showBack) {
        InvalidFragment fragment = new InvalidFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IntentKeys.KEY_INFO.getValue(), message);
        bundle.putBoolean(IntentKeys.KEY_TYPE.getValue(), showBack);
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction().add(containerId, fragment).commit();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // A clickable root takes the touches itself, so views under the cover in the same
        // container cannot be tapped.
        layout.setClickable(true);
        // A missing KEY_TYPE reads as false, so no back row is shown.
        if (getArguments().getBoolean(IntentKeys.KEY_TYPE.getValue())) {
            TextView back = new TextView(getContext());
            back.setText("返回");
            back.setPadding(40, 30, 40, 30);
            // Back finishes the whole host activity rather than just removing this fragment.
            back.setOnClickListener(v -> getActivity().finish());
            layout.addView(back);
        }
        TextView message = new TextView(getContext());
        message.setText(getArguments().getString(IntentKeys.KEY_INFO.getValue()));
        message.setGravity(Gravity.CENTER);
        message.setPadding(40, 200, 40, 40);
        layout.addView(message);
        return layout;
    }
}
