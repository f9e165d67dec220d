/*
 * Binds the login screen's views onto LoginFragment fields with ButterKnife and releases them
 * again. The constructor looks up every view by id in the source view and casts it to the field's
 * type. unbind clears the same fields and can run only once per binding. The lookup and release
 * lists must stay in step when a field is added or removed.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.quatevex.common.View.CommonEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to spot a second call.
   */
  private LoginFragment target;

  /**
   * Each findRequired call throws if the id is missing from source, and the quoted field name goes
   * into that error message.
   */
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.mLoginBackground = Utils.findRequiredViewAsType(source, R.id.fragment_login_background, "field 'mLoginBackground'", ImageView.class);
    target.mLoginBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.fragment_login_background_relativeLayout, "field 'mLoginBackgroundLayout'", RelativeLayout.class);
    target.mLoginLogo = Utils.findRequiredViewAsType(source, R.id.fragment_login_logo, "field 'mLoginLogo'", ImageView.class);
    target.mLoginHomeButton = Utils.findRequiredViewAsType(source, R.id.fragment_login_home_buttion, "field 'mLoginHomeButton'", ImageView.class);
    target.mLoginRegisterButton = Utils.findRequiredViewAsType(source, R.id.fragment_login_register_button, "field 'mLoginRegisterButton'", TextView.class);
    // The username and password pair serves the password form; the _phone pair below serves the
    // phone form in mPhoneLogin.
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.fragment_login_username, "field 'mUsernameEditText'", CommonEditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.fragment_login_password, "field 'mPasswordEditText'", CommonEditText.class);
    target.mUsernameEditTextPhone = Utils.findRequiredViewAsType(source, R.id.fragment_login_username_phone, "field 'mUsernameEditTextPhone'", CommonEditText.class);
    target.mPasswordEditTextPhone = Utils.findRequiredViewAsType(source, R.id.fragment_login_password_phone, "field 'mPasswordEditTextPhone'", CommonEditText.class);
    target.mShowPassword = Utils.findRequiredViewAsType(source, R.id.fragment_show_password, "field 'mShowPassword'", ImageView.class);
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.fragment_login_action_button, "field 'mLoginButton'", Button.class);
    target.mFindPasswordButton = Utils.findRequiredViewAsType(source, R.id.fragment_login_find_password_button, "field 'mFindPasswordButton'", LinearLayout.class);
    target.mQQ = Utils.findRequiredViewAsType(source, R.id.fragment_login_button_qq, "field 'mQQ'", ImageView.class);
    target.mWeiXin = Utils.findRequiredViewAsType(source, R.id.fragment_login_button_weixin, "field 'mWeiXin'", ImageView.class);
    target.mSina = Utils.findRequiredViewAsType(source, R.id.fragment_login_button_sina, "field 'mSina'", ImageView.class);
    target.mFace = Utils.findRequiredViewAsType(source, R.id.fragment_login_button_face, "field 'mFace'", ImageView.class);
    target.ivRegisterTip = Utils.findRequiredViewAsType(source, R.id.iv_quick_register_iv_tip, "field 'ivRegisterTip'", ImageView.class);
    target.mLoginRegisterButton2 = Utils.findRequiredViewAsType(source, R.id.fragment_login_register_button2, "field 'mLoginRegisterButton2'", LinearLayout.class);
    // These two tab labels sit with the mPasswordLogin and mPhoneLogin panels bound just after
    // them.
    target.mPasswordLoginButton = Utils.findRequiredViewAsType(source, R.id.fragment_login_button_one, "field 'mPasswordLoginButton'", TextView.class);
    target.mPhoneLoginButton = Utils.findRequiredViewAsType(source, R.id.fragment_login_button_two, "field 'mPhoneLoginButton'", TextView.class);
    target.mPasswordLogin = Utils.findRequiredViewAsType(source, R.id.fragment_login_relativelayout_password, "field 'mPasswordLogin'", LinearLayout.class);
    target.mPhoneLogin = Utils.findRequiredViewAsType(source, R.id.fragment_login_relativelayout_phone, "field 'mPhoneLogin'", LinearLayout.class);
    target.mLoginView = Utils.findRequiredViewAsType(source, R.id.login_linearlayout, "field 'mLoginView'", LinearLayout.class);
    // Bound as a plain View with no cast, so the field's declared type must accept View.
    target.linearLayout_tip = Utils.findRequiredView(source, R.id.linearLayout_tip, "field 'linearLayout_tip'");
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'mSendButton'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind fails here instead of silently nulling an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so the fragment can be collected even if a later
    // line throws.
    this.target = null;

    // Setting every bound field to null lets the fragment outlive its view without holding the
    // views.
    target.mLoginBackground = null;
    target.mLoginBackgroundLayout = null;
    target.mLoginLogo = null;
    target.mLoginHomeButton = null;
    target.mLoginRegisterButton = null;
    target.mUsernameEditText = null;
    target.mPasswordEditText = null;
    target.mUsernameEditTextPhone = null;
    target.mPasswordEditTextPhone = null;
    target.mShowPassword = null;
    target.mLoginButton = null;
    target.mFindPasswordButton = null;
    target.mQQ = null;
    target.mWeiXin = null;
    target.mSina = null;
    target.mFace = null;
    target.ivRegisterTip = null;
    target.mLoginRegisterButton2 = null;
    target.mPasswordLoginButton = null;
    target.mPhoneLoginButton = null;
    target.mPasswordLogin = null;
    target.mPhoneLogin = null;
    target.mLoginView = null;
    target.linearLayout_tip = null;
    target.mSendButton = null;
  }
}
