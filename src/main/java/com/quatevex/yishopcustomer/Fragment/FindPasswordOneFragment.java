/*
 * First step of password recovery. It checks that the username field is filled, opens the
 * inherited captcha popup, and on confirm posts the username and captcha to the validate endpoint.
 * When the reply has code 0, it closes the popup and hands step, guid, mobile and client_id to the
 * OnStepListener. Otherwise it shows the server message, then either closes the popup when the
 * username was rejected or loads a new captcha image.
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
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.ResponseModel.FindPassword.ValidateModel;
import com.quatevex.yishopcustomer.Util.JsonUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import lib.common.base.entity.RequestParams;
import lib.common.base.util.StringUtils;

/**
 * 找回密码第一步：填写账号和图片验证码，服务器答复账号的 guid、手机号和 client_id 后进入第二步
 */
public class FindPasswordOneFragment extends CustomCaptchaDialogFragment {
    private CommonEditText mUsernameEditText;
    private Button mNextButton;

    /**
     * Must be set by the host before a validate reply arrives, because onRequestSuccess calls it
     * without a null check.
     */
    private OnStepListener onStepListener;

    public interface OnStepListener {
        void showTwoStep(String step, String guid, String mobile, String client_id);
    }

    public void setOnStepListener(OnStepListener onStepListener) {
        this.onStepListener = onStepListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_find_password_one;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mUsernameEditText = view.findViewById(R.id.fragment_find_password_one_username);
        mNextButton = view.findViewById(R.id.fragment_find_password_one_next);
        mNextButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_find_password_one_next) {
            if (StringUtils.isEmpty(mUsernameEditText.getText().toString())) {
                showToast("请输入用户名或手机号");
            } else {
                // The default view type routes the popup's confirm button to onCaptchaConfirm
                // below.
                showCaptchaDialog(ViewType.VIEW_TYPE_DEFAULT.getValue());
            }
        }
    }

    @Override
    public void onCaptchaConfirm() {
        RequestParams params = new RequestParams(ApiUrls.findPasswordValidate,
                HttpRequestType.HTTP_FIND_PASSWORD_VALIDATE.getValue(), RequestMethod.POST);
        // The username is trimmed, but the captcha is sent as typed. The inherited confirmCaptcha
        // has already rejected an empty captcha.
        params.add("username", mUsernameEditText.getText().toString().trim());
        params.add("captcha", captchaEditText.getText().toString());
        sendRequest(params);
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        // The request code is not checked here. Every reply that reaches this method is parsed as
        // a ValidateModel, and the validate request is the only one this class sends through
        // sendRequest.
        ValidateModel model = JsonUtil.parse(response, ValidateModel.class);
        if (model.code == 0) {
            // The popup is closed before switching steps so it does not stay over the next step's
            // screen.
            captchaPopupWindow.dismiss();
            onStepListener.showTwoStep(model.data.step, model.data.guid, model.data.mobile, model.data.client_id);
            return;
        }
        showMessage(model.message);
        // 账号有误时关闭验证码，让用户改账号；否则是验证码有误，换一张
        if (model.errors != null && !StringUtils.isEmpty(model.errors.username)) {
            captchaPopupWindow.dismiss();
        } else {
            refreshCaptcha();
        }
    }
}
