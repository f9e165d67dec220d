/*
 * Third step of password recovery. It reads the guid from its arguments, checks that the new
 * password is non-empty and matches the confirmation, and posts guid, password and confirmation to
 * the reset endpoint. A reply with code 0 passes the same guid on to the OnStepListener. Any other
 * code shows the server message and leaves the form as it is.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.yzkj.yzhq.R;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.Util.JsonUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import lib.common.base.entity.RequestParams;
import lib.common.base.util.StringUtils;

/**
 * 找回密码第三步：两次输入新密码，保存到服务器后进入第四步
 */
public class FindPasswordThreeFragment extends YSCBaseFragment {
    private CommonEditText mPasswordEditText;
    private CommonEditText mConfirmEditText;
    private Button mNextButton;

    private OnStepListener onStepListener;
    /**
     * The account identifier from the earlier steps. It is sent with the reset and passed on to
     * step four unchanged.
     */
    private String guid;

    public interface OnStepListener {
        void showFourStep(String guid);
    }

    /**
     * The only way shown to supply the guid. Creating the fragment without arguments makes
     * requireArguments in onCreate throw.
     */
    public static FindPasswordThreeFragment newInstance(String guid) {
        Bundle args = new Bundle();
        args.putString("guid", guid);
        FindPasswordThreeFragment fragment = new FindPasswordThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnStepListener(OnStepListener onStepListener) {
        this.onStepListener = onStepListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_find_password_three;
        guid = requireArguments().getString("guid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mPasswordEditText = view.findViewById(R.id.fragment_find_password_three_password);
        mConfirmEditText = view.findViewById(R.id.fragment_find_password_three_confirm);
        mNextButton = view.findViewById(R.id.fragment_find_password_three_next);
        mNextButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The password is neither trimmed nor otherwise changed, so spaces count. For example,
        // "abc " and "abc" are reported as not matching.
        String password = mPasswordEditText.getText().toString();
        if (StringUtils.isEmpty(password)) {
            showToast("请输入新密码");
        } else if (!password.equals(mConfirmEditText.getText().toString())) {
            showToast("两次输入的密码不一致");
        } else {
            RequestParams params = new RequestParams(ApiUrls.findPasswordReset,
                    HttpRequestType.HTTP_FIND_PASSWORD_RESET.getValue(), RequestMethod.POST);
            params.add("guid", guid);
            params.add("password", password);
            // By this point the confirmation equals the password, and it is sent as a separate
            // field alongside it.
            params.add("password_confirm", mConfirmEditText.getText().toString());
            sendRequest(params);
        }
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        // The request code is not checked, because the reset is the only request this fragment
        // sends.
        CommonModel model = JsonUtil.parse(response, CommonModel.class);
        if (model.code == 0) {
            // The listener must be set beforehand, because it is called without a null check.
            onStepListener.showFourStep(guid);
        } else {
            showMessage(model.message);
        }
    }
}
