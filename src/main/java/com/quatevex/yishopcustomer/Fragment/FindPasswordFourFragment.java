/*
 * Final step of password recovery. It shows the done layout and finishes the hosting activity when
 * the login button is tapped.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.yzkj.yzhq.R;

/**
 * 找回密码第四步：密码已重置，返回登录页
 */
public class FindPasswordFourFragment extends YSCBaseFragment {
    private Button mLoginButton;

    /**
     * guid is placed in the arguments bundle so it stays with the fragment if the fragment is
     * recreated.
     */
    public static FindPasswordFourFragment newInstance(String guid) {
        Bundle args = new Bundle();
        args.putString("guid", guid);
        FindPasswordFourFragment fragment = new FindPasswordFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which the fragment lifecycle always runs before onCreateView, where the
        // base class builds the view.
        layoutResId = R.layout.fragment_find_password_four;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mLoginButton = view.findViewById(R.id.fragment_find_password_four_login);
        mLoginButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Finishing the activity returns to whichever screen started it. The login button is the
        // only view that gets this listener.
        requireActivity().finish();
    }
}
