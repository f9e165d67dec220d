/*
 * A login screen that lets a user sign in with a username and password or with a phone number and
 * SMS code. It also offers third-party and face login. onCreate reads push-target arguments, and
 * onCreateView wires every control to this fragment as click and text listener, then decides which
 * alternative login buttons to show. Taps in onClick lead to doLogin or requestSmsCode, which send
 * POST requests. Replies return through onRequestSuccess or onRequestError, keyed by
 * HttpRequestType. Shared state is loginType, two captcha-required flags copied from server
 * replies, the inherited captchaPopupWindow and the SMS countdown timer. On success it can open
 * the page named by the push arguments.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.yzkj.yzhq.R;
import com.gyf.immersionbar.ImmersionBar;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.common.View.CustomProgressDialog;
import com.quatevex.yishopcustomer.Activity.FaceDetectActivity;
import com.quatevex.yishopcustomer.Activity.FindPasswordActivity;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.RegisterActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.AppConfig;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.Fragment.Message.MessageCenterFragment;
import com.quatevex.yishopcustomer.Interface.LoginCallback;
import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.Login.ResponseLoginModel;
import com.quatevex.yishopcustomer.ResponseModel.ShowCaptchaModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.JsonUtil;
import com.quatevex.yishopcustomer.Util.CodeCountDownTimer;
import com.quatevex.yishopcustomer.Util.UrlBuilder;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;

import lib.common.base.entity.RequestParams;
import lib.common.base.util.StringUtils;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Extends the captcha dialog base class, which supplies captchaPopupWindow, captchaEditText,
 * showCaptchaDialog and refreshCaptcha. It is its own TextWatcher, so edits in any of the four
 * input fields re-check the login button.
 */
public class LoginFragment extends CustomCaptchaDialogFragment implements TextWatcher {
    @BindView(R.id.fragment_login_background)
    ImageView mLoginBackground;

    @BindView(R.id.fragment_login_background_relativeLayout)
    RelativeLayout mLoginBackgroundLayout;

    @BindView(R.id.fragment_login_logo)
    ImageView mLoginLogo;

    @BindView(R.id.fragment_login_home_buttion)
    ImageView mLoginHomeButton;

    @BindView(R.id.fragment_login_register_button)
    TextView mLoginRegisterButton;

    @BindView(R.id.fragment_login_username)
    CommonEditText mUsernameEditText;

    @BindView(R.id.fragment_login_password)
    CommonEditText mPasswordEditText;

    @BindView(R.id.fragment_login_username_phone)
    CommonEditText mUsernameEditTextPhone;

    @BindView(R.id.fragment_login_password_phone)
    CommonEditText mPasswordEditTextPhone;

    @BindView(R.id.fragment_show_password)
    ImageView mShowPassword;

    @BindView(R.id.fragment_login_action_button)
    Button mLoginButton;

    @BindView(R.id.fragment_login_find_password_button)
    LinearLayout mFindPasswordButton;

    @BindView(R.id.fragment_login_button_qq)
    ImageView mQQ;

    @BindView(R.id.fragment_login_button_weixin)
    ImageView mWeiXin;

    @BindView(R.id.fragment_login_button_sina)
    ImageView mSina;

    @BindView(R.id.fragment_login_button_face)
    ImageView mFace;


    @BindView(R.id.iv_quick_register_iv_tip)
    ImageView ivRegisterTip;
    @BindView(R.id.fragment_login_register_button2)
    LinearLayout mLoginRegisterButton2;

    @BindView(R.id.fragment_login_button_one)
    TextView mPasswordLoginButton;

    @BindView(R.id.fragment_login_button_two)
    TextView mPhoneLoginButton;

    @BindView(R.id.fragment_login_relativelayout_password)
    LinearLayout mPasswordLogin;

    @BindView(R.id.fragment_login_relativelayout_phone)
    LinearLayout mPhoneLogin;

    @BindView(R.id.login_linearlayout)
    LinearLayout mLoginView;

    @BindView(R.id.linearLayout_tip)
    View linearLayout_tip;

    @BindView(R.id.send_code)
    TextView mSendButton;

    public CustomProgressDialog progressDialog;

    /**
     * Decides which pair of inputs doLogin reads. It is also the reason handleLoginResponse
     * escalates to a captcha only in password mode. Only the two tab buttons in onClick change it.
     */
    public int loginType = 0;//0 --> password login, 1 --> sms code login
    public LoginCallback loginCallback;
    /**
     * Copied from show_captcha on a failed (-1) verify-code reply, so a later reply can set it
     * back to false. While it is true, the send-code button opens the captcha dialog and
     * requestSmsCode attaches the captcha text.
     */
    private boolean sendCodeCaptchaRequired;
    /**
     * Built each time a code is requested, but started only when the server answers with code 0.
     * It is cancelled on login success and in onDestroy.
     */
    private CodeCountDownTimer sendCodeTimer;
    /**
     * Read from the fragment arguments and left null if absent. A successful login redirects only
     * when both are non-empty.
     */
    private String pushType, pushValue;
    /**
     * Copied from show_captcha on a failed password login. When true, doLogin sends the captcha
     * text as verifyCode.
     */
    private boolean loginCaptchaRequired;
    /**
     * Combined with ApiUrls.login by UrlBuilder for both login modes. The host supplies it through
     * setApiPath.
     */
    private String apiPath;

    @Override
    protected void onRequestError(int type, String message) {
        // Converts the int request type back to the enum. A failed login gets a network-check
        // toast, and every other type is left to the base class.
        HttpRequestType requestType = HttpRequestType.fromValue(type);
        switch (requestType) {
            case HTTP_LOGIN:
                showToast(R.string.pleaseCheckYourNetwork);
                break;
            default:
                super.onRequestError(type, message);
                break;
        }
    }

    @Override
    protected void applyThemeColors() {
        // Text colors
        super.applyThemeColors();
        // Both tabs use a selector background, so toggling setSelected in onClick changes which
        // tab looks active.
        mPasswordLoginButton.setTextColor(ThemeColors.getPrimaryColor());
        mPhoneLoginButton.setTextColor(ThemeColors.getPrimaryColor());

        mPasswordLoginButton.setBackground(ThemeDrawables.getSelectorBackground());
        mPhoneLoginButton.setBackground(ThemeDrawables.getSelectorBackground());

        // Send code button
        mSendButton.setBackground(DrawableManager.getInstance().getSendCodeBackground());
    }

    @Override
    protected void onRequestSuccess(int type, String data) {
        // Each request carries its HttpRequestType value, so the reply is routed here by that
        // value. Login replies from both modes arrive as HTTP_LOGIN.
        HttpRequestType requestType = HttpRequestType.fromValue(type);
        switch (requestType) {
            case HTTP_LOGIN:
                handleLoginResponse(data);
                break;
            case HTTP_VERIFY_CODE:
                // Code 0 means the SMS was sent. The timer created when the request was made
                // starts counting here, and an open captcha popup is closed.
                ShowCaptchaModel showCaptchaModel = JsonUtil.parse(data, ShowCaptchaModel.class);
                if (showCaptchaModel.code == 0) {
                    sendCodeTimer.start();
                    if (!CommonUtil.isNull(captchaPopupWindow)) {
                        captchaPopupWindow.dismiss();
                    }
                } else if (showCaptchaModel.code == -1) {
                    // The assignment inside the condition records the flag even when the dialog
                    // already exists. A new dialog opens only if none exists. Example: first
                    // failure with show_captcha true and no popup opens the dialog. A wrong
                    // captcha then comes back with field "captcha", which shows the message and
                    // loads a new image. A bad number comes back with field "mobile", which closes
                    // the popup so the number can be corrected.
                    if ((sendCodeCaptchaRequired = showCaptchaModel.data.show_captcha)
                            && CommonUtil.isNull(captchaPopupWindow)) {
                        showCaptchaDialog(ViewType.VIEW_TYPE_SEND_CODE.getValue());
                    } else if ("captcha".equals(showCaptchaModel.data.field)) {
                        showMessage(showCaptchaModel.message);
                        refreshCaptcha();
                    } else if ("mobile".equals(showCaptchaModel.data.field)) {
                        showMessage(showCaptchaModel.message);
                        if (captchaPopupWindow != null) {
                            captchaPopupWindow.dismiss();
                        }
                    }
                } else {
                    // Any code other than 0 or -1 only shows the server message.
                    showMessage(showCaptchaModel.message);
                }
                break;
            case HTTP_INFO:
                handleFaceStatusResponse(data);
                break;
            default:
                super.onRequestSuccess(type, data);
                break;
        }
    }

    @Override
    public void onCaptchaViewAction(int viewType) {
        // The base class calls this with the view type that was passed to showCaptchaDialog, once
        // the user submits the captcha.
        ViewType viewTypeValue = ViewType.fromValue(viewType);
        switch (viewTypeValue) {
            case VIEW_TYPE_SEND_CODE:
                requestSmsCode(mUsernameEditTextPhone.getText().toString());
                // 60000 ms at 1000 ms ticks counts down on the send button, but only after the
                // success reply starts it.
                sendCodeTimer = new CodeCountDownTimer(mSendButton, 60000L, 1000L);
                break;
            case VIEW_TYPE_LOGIN:
                doLogin();
                break;
            default:
                break;
        }
    }

    private void handleLoginResponse(String data) {
        // The JSON is parsed before the activity check. If the reply arrives after the fragment
        // has left its activity, nothing further happens.
        ResponseLoginModel loginResponseModel = JsonUtil.parse(data, ResponseLoginModel.class);
        if (getActivity() == null) {
            return;
        }

        if (loginResponseModel.code == 0) {
            // Stores the customer-service values and the user id on the UserManager singleton
            // before the host activity is told that login succeeded.
            UserManager.getInstance().aliimCustomerLogo = loginResponseModel.data.aliim_customer_logo;
            UserManager.getInstance().yikfUrl = loginResponseModel.data.yikf_url;
            UserManager.getInstance().userId = loginResponseModel.data.user_id;
            
            showMessage(loginResponseModel.message);
            ((LoginActivity) getActivity()).onLoginSuccess(loginResponseModel.data.multistore_tag, true);
            
            // Opens the push target only when both push arguments were supplied.
            if (!StringUtils.isEmpty(pushType) && !StringUtils.isEmpty(pushValue)) {
                redirectAfterLogin();
            }
            
            // Stops any running SMS countdown, since the screen is done.
            if (sendCodeTimer != null) {
                sendCodeTimer.cancel();
            }
            
            // Closing the popup and nulling it makes every isNull check treat the captcha as
            // absent, so a later flow builds a fresh dialog.
            if (!CommonUtil.isNull(captchaPopupWindow)) {
                captchaPopupWindow.dismiss();
                captchaPopupWindow = null;
            }
            
            hideLoading();
        } else {
            // On failure the button is re-evaluated from the current inputs, the same way
            // afterTextChanged does it.
            mLoginButton.setEnabled(isLoginInputValid());
            
            if (loginType == 0) {
                // First failure needing a captcha with no popup opens the dialog without a toast.
                // With the popup showing and a captcha still required, the message is shown. Then
                // a username error closes the popup, and any other error reloads the captcha
                // image. All remaining failures only show the message.
                if ((loginCaptchaRequired = loginResponseModel.data.show_captcha)
                        && CommonUtil.isNull(captchaPopupWindow)) {
                    showCaptchaDialog(ViewType.VIEW_TYPE_LOGIN.getValue());
                } else if (loginCaptchaRequired && !CommonUtil.isNull(captchaPopupWindow)
                        && captchaPopupWindow.isShowing()) {
                    showMessage(loginResponseModel.message);
                    if (!StringUtils.isEmpty(loginResponseModel.errors.username)) {
                        if (captchaPopupWindow != null) {
                            captchaPopupWindow.dismiss();
                        }
                    } else {
                        refreshCaptcha();
                    }
                } else {
                    showMessage(loginResponseModel.message);
                }
            } else {
                // SMS-code login failures never trigger the captcha dialog.
                showMessage(loginResponseModel.message);
            }
        }
    }

    private void redirectAfterLogin() {
        // Open the page the push message points to
        switch (pushType) {
            case "0":
                openGoodsDetail(pushValue);
                break;
            case "1":
                openShop(pushValue);
                break;
            case "2":
                openHybridWebPage(pushValue);
                break;
            case "3":
                openGoodsListByCategory(pushValue);
                break;
            case "4":
                openGroupBuyList(pushValue);
                break;
            case "5":
                openGoodsListByBrand(pushValue);
                break;
            case "6":
                CommonUtil.openBrowser(getActivity(), pushValue);
                break;
            default:
                openMessageCenter();
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // All four fields share this watcher, so any edit in either mode updates the login button.
        mLoginButton.setEnabled(isLoginInputValid());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public boolean shouldShowCaptchaDialog() {
        // Always answers false to the base class. Dialogs here are opened explicitly through
        // showCaptchaDialog.
        return false;
    }

    @Override
    public void onCaptchaConfirm() {
        // Confirming the captcha retries the login. doLogin adds the entered captcha when
        // loginCaptchaRequired is set.
        doLogin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout id is set here, and the bound views are only touched in onCreateView after
        // super.onCreateView returns.
        layoutResId = R.layout.fragment_login;

        // Parse arguments directly if present
        Bundle args = getArguments();
        if (args != null) {
            // Either key may be missing, which leaves a null that blocks the redirect at login
            // success.
            pushType = args.getString(IntentKeys.KEY_TYPE_PUSH.getValue());
            pushValue = args.getString(IntentKeys.KEY_TYPE_PUSH_VALUE.getValue());
        }

        // Gives a white navigation bar with dark icons and keeps the status-bar font light. init
        // applies these settings.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base call must come first, because every @BindView field below is used right after
        // it.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Password mode is the default, so the keyboard opens on its username field.
        CommonUtil.showKeyboard(getActivity(), mUsernameEditText);

        mLoginHomeButton.setOnClickListener(this);
        mLoginRegisterButton.setOnClickListener(this);
        mLoginRegisterButton2.setOnClickListener(this);
        ivRegisterTip.setImageDrawable(CommonUtil.getDrawable(getContext(),R.mipmap.ic_phone_reg));
        mLoginButton.setOnClickListener(this);
        mFindPasswordButton.setOnClickListener(this);
        mUsernameEditText.addTextChangedListener(this);
        mPasswordEditText.addTextChangedListener(this);
        mUsernameEditTextPhone.addTextChangedListener(this);
        mPasswordEditTextPhone.addTextChangedListener(this);
        mPasswordLoginButton.setOnClickListener(this);
        mPhoneLoginButton.setOnClickListener(this);
        mSendButton.setOnClickListener(this);
        mShowPassword.setOnClickListener(this);
        mFace.setOnClickListener(this);

        // Third-party logins
        mQQ.setOnClickListener(this);
        mWeiXin.setOnClickListener(this);
        mSina.setOnClickListener(this);

        // Marks the password tab active, matching the initial loginType of 0.
        mPasswordLoginButton.setSelected(true);

        // Provider visibility is settled first. The face-status reply can later reveal the shared
        // login row again.
        updateLoginTypeVisibility();
        loadLoginImages();
        checkFaceLoginStatus();

        // Progress control
        progressDialog = new CustomProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);

        return view;
    }

    private void updateLoginTypeVisibility() {
        // The provider row and its tip start hidden and appear only if at least one provider is
        // enabled.
        mLoginView.setVisibility(View.GONE);
        linearLayout_tip.setVisibility(View.GONE);
        mSina.setVisibility(View.GONE);
        boolean hasLoginType = false;

        // A provider is shown only when its app id is configured and the server flag is "1".
        // Example: a QQ id is set but qqLoginEnabled is "0", so QQ stays hidden.
        if (!StringUtils.isEmpty(AppConfig.sinaAppId) && "1".equals(UserManager.getInstance().sinaLoginEnabled)) {
            mSina.setVisibility(View.VISIBLE);
            hasLoginType = true;
        }

        mQQ.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(AppConfig.qqAppId) && "1".equals(UserManager.getInstance().qqLoginEnabled)) {
            mQQ.setVisibility(View.VISIBLE);
            hasLoginType = true;
        }

        mWeiXin.setVisibility(View.GONE);
        if ("1".equals(UserManager.getInstance().weixinLoginEnabled) && !StringUtils.isEmpty(AppConfig.weixinAppId)) {
            mWeiXin.setVisibility(View.VISIBLE);
            hasLoginType = true;
        }

        if (hasLoginType) {
            mLoginView.setVisibility(View.VISIBLE);
            linearLayout_tip.setVisibility(View.VISIBLE);
        }
    }

    private void checkFaceLoginStatus() {
        // The user id is kept in the "UserId" preferences under "user_id". An empty value hides
        // the face button and sends no request.
        SharedPreferences preferences = getActivity().getSharedPreferences("UserId", Context.MODE_PRIVATE);
        String userId = preferences.getString("user_id", "");

        if (!"".equals(userId)) {
            // The reply returns as HTTP_INFO and is handled by handleFaceStatusResponse.
            RequestParams params = new RequestParams(ApiUrls.faceInfo, HttpRequestType.HTTP_INFO.getValue(), RequestMethod.POST);
            params.add("face_type", "login");
            params.add("user_id", userId);

            sendRequest(params, CacheMode.ONLY_REQUEST_NETWORK);
        } else {
            mFace.setVisibility(View.GONE);
        }
    }

    private void handleFaceStatusResponse(String data) {
        CommonModel commonModel = JsonUtil.parse(data, CommonModel.class);

        // The face button is shown only for code 0 with data "1". It also reveals the row and tip,
        // even when no third-party provider is enabled.
        if (commonModel.code == 0) {
            if (commonModel.data.equals("1")) {
                mFace.setVisibility(View.VISIBLE);
                mLoginView.setVisibility(View.VISIBLE);
                linearLayout_tip.setVisibility(View.VISIBLE);
            } else {
                mFace.setVisibility(View.GONE);
            }
        } else {
            mFace.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through to the base class handler.
        int id = view.getId();
        switch (id) {
            case R.id.fragment_login_action_button:
                doLogin();
                break;
            case R.id.fragment_login_find_password_button:
                openActivity(FindPasswordActivity.class);
                break;
            case R.id.fragment_login_home_buttion:
                getActivity().finish();
                break;

            case R.id.fragment_show_password:
                CommonUtil.togglePasswordVisibility(mPasswordEditText, mShowPassword);
                break;

            case R.id.send_code:
                // The number is checked for emptiness first, then for format. Either failure shows
                // a toast and sends nothing.
                if (StringUtils.isEmpty(mUsernameEditTextPhone.getText().toString())) {
                    showToast(R.string.please_enter_phone);
                    return;
                }
                
                if (!StringUtils.isPhone(mUsernameEditTextPhone.getText().toString())) {
                    showToast(R.string.pleaseEnterValidPhoneNumber);
                    return;
                }

                // Once the server has asked for a captcha, the dialog collects it first.
                // onCaptchaViewAction then sends the request.
                if (sendCodeCaptchaRequired) {
                    showCaptchaDialog(ViewType.VIEW_TYPE_SEND_CODE.getValue());
                } else {
                    requestSmsCode(mUsernameEditTextPhone.getText().toString());
                    sendCodeTimer = new CodeCountDownTimer(mSendButton, 60000L, 1000L);
                }
                break;

            case R.id.fragment_login_button_two:
                // Drop the captcha popup reference
                if (!CommonUtil.isNull(captchaPopupWindow)) {
                    // Dropping the reference makes the next captcha check treat the dialog as
                    // absent, so the new mode creates its own.
                    captchaPopupWindow = null;
                }
                // Selected phone number login
                loginType = 1;
                // Clear the password login input
                mUsernameEditText.setText("");
                // Clearing the hidden pair matters because isLoginInputValid accepts either pair.
                // This way the button reflects only the visible mode.
                mPasswordEditText.setText("");
                mPasswordLogin.setVisibility(View.GONE);
                mPhoneLogin.setVisibility(View.VISIBLE);
                // Set button background accordingly
                mPhoneLoginButton.setSelected(true);
                mPasswordLoginButton.setSelected(false);
                CommonUtil.showKeyboard(getActivity(), mUsernameEditTextPhone);
                break;
            case R.id.fragment_login_button_one:
                // Drop the captcha popup reference
                if (!CommonUtil.isNull(captchaPopupWindow)) {
                    captchaPopupWindow = null;
                }
                // Selected password login
                loginType = 0;
                // Clear the phone login input
                mUsernameEditTextPhone.setText("");
                // As above, the phone pair is cleared so it cannot enable the button while
                // password mode is shown.
                mPasswordEditTextPhone.setText("");
                mPhoneLogin.setVisibility(View.GONE);
                mPasswordLogin.setVisibility(View.VISIBLE);
                // Set button background accordingly
                mPasswordLoginButton.setSelected(true);
                mPhoneLoginButton.setSelected(false);
                break;

            case R.id.fragment_login_register_button:
            case R.id.fragment_login_register_button2:
                openActivity(RegisterActivity.class);
                break;
            case R.id.fragment_login_button_face:
                // Face login
                requestCameraPermission();
                break;
            case R.id.fragment_login_button_qq:
                // QQ login
                if (loginCallback != null) {
                    // QQ and weibo logins do nothing unless setThirdPartyListener supplied a
                    // callback. The provider strings are passed as they stand.
                    progressDialog.show();
                    loginCallback.loginWith("qq");
                }
                break;
            case R.id.fragment_login_button_sina:
                // Sina login
                if (loginCallback != null) {
                    progressDialog.show();
                    loginCallback.loginWith("weibo");
                }
                break;
            case R.id.fragment_login_button_weixin:
                // Install wechat check
                if (CommonUtil.isWeChatInstalled(getContext())) {
                    progressDialog.show();
                    if (loginCallback != null) {
                        loginCallback.loginWith("weixin");
                    }
                } else {
                    // Wechat not installed
                    showToast(R.string.plzInstallWeChat);
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    private void doLogin() {
        if (loginType == 0) {
            // If a captcha is required and the popup exists but is hidden, the popup is shown
            // again instead of sending.
            if (loginCaptchaRequired) {
                if (!CommonUtil.isNull(captchaPopupWindow) && !captchaPopupWindow.isShowing()) {
                    showCaptchaDialog(ViewType.VIEW_TYPE_LOGIN.getValue());
                    return;
                }
            }

            String username = mUsernameEditText.getText().toString();
            String password = mPasswordEditText.getText().toString();

            // An empty field gets a toast, focus and the soft keyboard. The username is checked
            // before the password, and no request is sent.
            if (StringUtils.isEmpty(username)) {
                showToast(R.string.emptyUserName);
                mUsernameEditText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) mUsernameEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(mUsernameEditText, InputMethodManager.SHOW_IMPLICIT);
            } else if (StringUtils.isEmpty(password)) {
                showToast(R.string.emptyPassword);
                mPasswordEditText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) mPasswordEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(mPasswordEditText, InputMethodManager.SHOW_IMPLICIT);
            } else {
                // Both modes post to the same URL with type HTTP_LOGIN, so their replies share
                // handleLoginResponse.
                RequestParams requestParams = new RequestParams(
                        UrlBuilder.build(ApiUrls.login, apiPath),
                        HttpRequestType.HTTP_LOGIN.getValue(),
                        RequestMethod.POST
                );

                requestParams.add("user_name", username);
                requestParams.add("password", password);

                if (loginCaptchaRequired) {
                    // captchaEditText belongs to the base dialog and holds what the user typed in
                    // the captcha popup.
                    requestParams.add("verifyCode", captchaEditText.getText().toString());
                }

                sendRequest(requestParams, CacheMode.ONLY_REQUEST_NETWORK);
            }
        } else {
            // SMS mode does no empty check. It sends login_type 1, the phone number, and the code
            // from the second field as sms-captcha.
            String username = mUsernameEditTextPhone.getText().toString();
            String password = mPasswordEditTextPhone.getText().toString();

            RequestParams requestParams = new RequestParams(
                    UrlBuilder.build(ApiUrls.login, apiPath),
                    HttpRequestType.HTTP_LOGIN.getValue(),
                    RequestMethod.POST
            );
            requestParams.add("login_type", loginType);
            requestParams.add("mobile", username);
            requestParams.add("sms-captcha", password);

            sendRequest(requestParams, CacheMode.ONLY_REQUEST_NETWORK);
        }
    }

    private boolean isLoginInputValid() {
        // && binds tighter than ||, so this is true when either pair is fully filled. Example:
        // username "a" with an empty password, plus a phone number and code, still returns true.
        return !StringUtils.isEmpty(mUsernameEditText.getText().toString()) && !StringUtils.isEmpty(mPasswordEditText.getText().toString()) ||
                !StringUtils.isEmpty(mUsernameEditTextPhone.getText().toString()) && !StringUtils.isEmpty(mPasswordEditTextPhone.getText().toString());
    }

    private void openFaceDetection() {
        // Called as the permission-grant callback. A missing camera permission shows a toast
        // instead of opening the detector.
        if (EasyPermissions.hasPermissions(getActivity(), permissionRequester.getCameraPermissions())) {
            openActivity(FaceDetectActivity.class);
        } else {
            showToast(R.string.noCameraPermission);
        }
    }

    private void openGoodsDetail(String skuId) {
        Intent intent = new Intent(getContext(), GoodsActivity.class);
        intent.putExtra(IntentKeys.KEY_SKU_ID.getValue(), skuId);
        startActivity(intent);
    }

    private void openMessageCenter() {
        startActivity(MessageCenterFragment.newIntent(getContext()));
    }

    public void openHybridWebPage(String url) {
        Intent intent = new Intent(getContext(), HybridWebViewActivity.class);
        // The push value is a path appended to ApiUrls.webBaseUrl. Example: "x" becomes webBaseUrl
        // followed by "x".
        intent.putExtra(IntentKeys.KEY_URL.getValue(), ApiUrls.webBaseUrl + url);
        startActivity(intent);
    }

    private void openShop(String shopId) {
        Intent intent = new Intent(getContext(), ShopActivity.class);
        intent.putExtra(IntentKeys.KEY_SHOP_ID.getValue(), shopId);
        startActivity(intent);
    }

    public void openGoodsListByCategory(String categoryId) {
        // The list screen comes from GoodsListFragment.newIntent, and the category id goes in as
        // an extra.
        Intent intent = GoodsListFragment.newIntent(getContext());
        intent.putExtra(IntentKeys.KEY_CATEGORY.getValue(), categoryId);
        startActivity(intent);
    }

    public void openGoodsListByBrand(String brandId) {
        Intent intent = GoodsListFragment.newIntent(getContext());
        // Same list screen as the category variant, filtered by brand id instead.
        intent.putExtra(IntentKeys.KEY_GOODS_BRAND_ID.getValue(), brandId);
        startActivity(intent);
    }

    public void openGroupBuyList(String actId) {
        // Opens the group-buy list, with the push value passed as the activity id.
        Intent intent = GroupBuyListFragment.newIntent(getContext());
        intent.putExtra(IntentKeys.KEY_GROUP_BUY_ACT_ID.getValue(), actId);
        startActivity(intent);
    }

    private void requestSmsCode(String mobile) {
        RequestParams params = new RequestParams(
                ApiUrls.verifyCode,
                HttpRequestType.HTTP_VERIFY_CODE.getValue(),
                RequestMethod.POST
        );

        // Sends the mobile number, plus the captcha text only after a captcha has been required.
        // The reply returns as HTTP_VERIFY_CODE.
        params.add("mobile", mobile);

        if (sendCodeCaptchaRequired) {
            params.add("captcha", captchaEditText.getText().toString());
        }

        sendRequest(params, CacheMode.ONLY_REQUEST_NETWORK);
    }

    public void requestCameraPermission() {
        // Uses request code 1, with a rationale title and message shown to the user, and runs
        // openFaceDetection once the camera permission is granted.
        permissionRequester.requestPermissionsFromFragment(
                this,
                new PermissionRequester.PermissionRationale(
                        1,
                        "设置相机权限",
                        "需要相机权限来实现扫脸登录功能，打开设置来修改应用权限。"
                ),
                () -> openFaceDetection(),
                permissionRequester.getCameraPermissions()
        );
    }

    public void setThirdPartyListener(LoginCallback listener) {
        // Without this listener, the QQ and weibo buttons do nothing, and WeChat shows the
        // progress dialog but sends no request.
        this.loginCallback = listener;
    }

    public void setApiPath(String apiPath) {
        // Used by doLogin in both modes when building the login URL.
        this.apiPath = apiPath;
    }

    private void loadLoginImages() {
        // Load background
        if (!StringUtils.isEmpty(UserManager.getInstance().loginBackgroundUrl)) {
            String bgUrl = CommonUtil.getImageUrl(UserManager.getInstance().loginBackgroundUrl, false);
            CommonUtil.loadImage(getContext(), bgUrl, mLoginBackground);
        } else {
            mLoginBackground.setBackgroundResource(R.mipmap.bg_login_top);
        }

        // Load logo
        if (!StringUtils.isEmpty(UserManager.getInstance().loginLogoUrl)) {
            String logoUrl = CommonUtil.getImageUrl(UserManager.getInstance().loginLogoUrl, false);

            CommonUtil.loadBitmap(getContext(), logoUrl, new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    float w = resource.getWidth();
                    float h = resource.getHeight();
                    // The logo is scaled to fit a box 90dp high and as wide as the screen minus
                    // 130dp. Example at 1 px per dp on a 360 px screen: the box is 90 by 230. A
                    // 400x100 logo has ratio 4, and 90*4=360 exceeds 230, so it gets width 230 and
                    // height (int)(230/4)=57. A square logo gets 90 by 90.
                    float ratio = w / h;

                    // Fit the logo into 90dp height and the screen width minus 130dp
                    int maxHeight = CommonUtil.dpToPx(LoginFragment.this.getContext(), 90.0F);
                    int maxWidth = CommonUtil.getScreenWidth(LoginFragment.this.getContext()) - CommonUtil.dpToPx(LoginFragment.this.getContext(), 130.0F);

                    if (maxHeight * ratio > maxWidth) {
                        mLoginLogo.getLayoutParams().width = maxWidth;
                        mLoginLogo.getLayoutParams().height = (int) (maxWidth / ratio);
                    } else {
                        mLoginLogo.getLayoutParams().height = maxHeight;
                        mLoginLogo.getLayoutParams().width = (int) (maxHeight * ratio);
                    }

                    // The layout params are changed in place before the bitmap is set.
                    mLoginLogo.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    // No-op
                }
            });
        } else {
            mLoginLogo.setImageResource(R.mipmap.ic_login_logo);
        }
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled and dropped before the base teardown, so it stops updating
        // the send button of a destroyed fragment.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
            sendCodeTimer = null;
        }
        super.onDestroy();
    }
}
