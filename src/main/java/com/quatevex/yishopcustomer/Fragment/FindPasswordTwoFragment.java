/*
 * Second step of password recovery. It shows the mobile number from step one, sends an SMS code on
 * request, and checks the entered code with the server. The send button posts guid and client_id
 * and creates a countdown on that button, but the countdown starts only once the server answers
 * that request with code 0. The next button posts guid, step and the trimmed code. Both replies
 * arrive in onRequestSuccess and are told apart by request code, and a passed check hands the guid
 * to the OnStepListener.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.Util.CodeCountDownTimer;
import com.quatevex.yishopcustomer.Util.JsonUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import lib.common.base.entity.RequestParams;
import lib.common.base.util.StringUtils;

/**
 * 找回密码第二步：向账号绑定的手机发送短信验证码并校验，通过后进入第三步
 */
public class FindPasswordTwoFragment extends YSCBaseFragment {
    private TextView mMobileTextView;
    private CommonEditText mCodeEditText;
    private TextView mSendButton;
    private Button mNextButton;

    private OnStepListener onStepListener;
    /**
     * All four values are read from the arguments set by newInstance. guid, step and clientId are
     * sent back to the server unchanged.
     */
    private String step, guid, mobile, clientId;
    /**
     * Null until the send button is first tapped. Each tap replaces it with a new timer.
     */
    private CodeCountDownTimer sendCodeTimer;

    public interface OnStepListener {
        void showThreeStep(String guid);
    }

    public static FindPasswordTwoFragment newInstance(String step, String guid, String mobile, String client_id) {
        Bundle args = new Bundle();
        args.putString("step", step);
        args.putString("guid", guid);
        args.putString("mobile", mobile);
        args.putString("client_id", client_id);
        FindPasswordTwoFragment fragment = new FindPasswordTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnStepListener(OnStepListener onStepListener) {
        this.onStepListener = onStepListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_find_password_two;
        // requireArguments throws if the fragment was not created through newInstance.
        step = requireArguments().getString("step");
        guid = requireArguments().getString("guid");
        mobile = requireArguments().getString("mobile");
        clientId = requireArguments().getString("client_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mMobileTextView = view.findViewById(R.id.fragment_find_password_two_mobile);
        mCodeEditText = view.findViewById(R.id.fragment_find_password_two_code);
        mSendButton = view.findViewById(R.id.fragment_find_password_two_send);
        mNextButton = view.findViewById(R.id.fragment_find_password_two_next);
        // The mobile number is shown exactly as step one's server reply gave it.
        mMobileTextView.setText("验证码将发送到 " + mobile);
        mSendButton.setOnClickListener(this);
        mNextButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_find_password_two_send) {
            RequestParams params = new RequestParams(ApiUrls.findPasswordSendCode,
                    HttpRequestType.HTTP_FIND_PASSWORD_SEND_CODE.getValue(), RequestMethod.POST);
            params.add("guid", guid);
            params.add("client_id", clientId);
            sendRequest(params);
            // Created now with 60000 and 1000, but started only in onRequestSuccess, so a rejected
            // send does not begin the countdown.
            sendCodeTimer = new CodeCountDownTimer(mSendButton, 60000L, 1000L);
        } else if (view.getId() == R.id.fragment_find_password_two_next) {
            // Only emptiness is checked here. Length and content of the code are left to the
            // server.
            if (StringUtils.isEmpty(mCodeEditText.getText().toString())) {
                showToast("请输入短信验证码");
                return;
            }
            RequestParams params = new RequestParams(ApiUrls.findPasswordCheckCode,
                    HttpRequestType.HTTP_FIND_PASSWORD_CHECK_CODE.getValue(), RequestMethod.POST);
            params.add("guid", guid);
            params.add("step", step);
            // The code is trimmed before sending, while guid and step come unchanged from step
            // one's reply.
            params.add("sms_captcha", mCodeEditText.getText().toString().trim());
            sendRequest(params);
        }
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        CommonModel model = JsonUtil.parse(response, CommonModel.class);
        // The branches are checked in order. A send reply with code 0 starts the countdown, a
        // check reply with code 0 moves to step three, and any non-zero code from either request
        // only shows the server message.
        if (what == HttpRequestType.HTTP_FIND_PASSWORD_SEND_CODE.getValue() && model.code == 0) {
            // 服务器发出验证码后才开始倒计时
            sendCodeTimer.start();
            showMessage(model.message);
        } else if (what == HttpRequestType.HTTP_FIND_PASSWORD_CHECK_CODE.getValue() && model.code == 0) {
            // The listener must be set by the host, because it is called without a null check.
            onStepListener.showThreeStep(guid);
        } else {
            showMessage(model.message);
        }
    }

    @Override
    public void onDestroy() {
        // Null when the send button was never tapped.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
        super.onDestroy();
    }
}
