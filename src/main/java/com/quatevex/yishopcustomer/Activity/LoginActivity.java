/*
 * Login screen that hosts a LoginFragment and gives it the store URL to log in against and this
 * activity as its callback. On success it saves the user id in preferences and sets RESULT_OK,
 * which callers such as ShellActivity wait for. A third-party login request only closes the
 * fragment's progress dialog and shows a toast.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.yzkj.yzhq.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Fragment.LoginFragment;
import com.quatevex.yishopcustomer.Interface.LoginCallback;
import com.quatevex.yishopcustomer.Util.UserManager;



/**
 * 登录：显示 LoginFragment（推送参数随 intent 的 extras 传入，KEY_STORE_URL 为登录接口所在的站点），
 * 登录成功后以 RESULT_OK 关闭
 */
public class LoginActivity extends YSCBaseActivity implements LoginCallback {
    /**
     * Kept so loginWith can reach the fragment's progress dialog.
     */
    private LoginFragment loginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
        // 登录页自带顶部图片和关闭按钮
        findViewById(R.id.toolbar).setVisibility(View.GONE);
    }

    @Override
    public CommonFragment createFirstFragment() {
        loginFragment = new LoginFragment();
        // The fragment calls this activity back for third-party login.
        loginFragment.setThirdPartyListener(this);
        loginFragment.setApiPath(getIntent().getStringExtra(IntentKeys.KEY_STORE_URL.getValue()));
        return loginFragment;
    }

    /**
     * 登录成功：记下用户（刷脸登录按它查询），以 RESULT_OK 返回；finishPage 为 true 时关闭本页
     */
    public void onLoginSuccess(String multistoreTag, boolean finishPage) {
        getSharedPreferences("UserId", Context.MODE_PRIVATE).edit()
                .putString("user_id", UserManager.getInstance().userId).apply();
        // Set even when the page stays open, so the result is ready whenever it finishes.
        setResult(RESULT_OK);
        if (finishPage) {
            finish();
        }
    }

    /** 第三方登录的 SDK 不在此处：说明服务不可用，关闭进度框 */
    @Override
    public void loginWith(String platform) {
        loginFragment.progressDialog.dismiss();
        // Any platform other than "qq" or "weibo" is named as WeChat in the message.
        String name = "qq".equals(platform) ? "QQ" : "weibo".equals(platform) ? "微博" : "微信";
        showToast(name + "登录服务在此不可用");
    }
}
