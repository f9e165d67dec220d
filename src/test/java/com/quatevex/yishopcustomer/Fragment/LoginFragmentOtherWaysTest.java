/*
 * Covers the login screen's other ways in: SMS code login, the send-code button's checks and
 * countdown and captcha, face login gated by a server answer and the camera permission, the
 * third-party buttons, and the links to password recovery, registration and home. Each test builds
 * a LoginScreen, which exposes the activity and fragment and clicks, types and finds views by id.
 * LoginEndpoints keeps the last SMS code and captcha the server issued, so a test can type exactly
 * what the server expects. setUp clears the last code and blanks both third-party app ids, so
 * those buttons stay off unless a test sets them.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.FaceDetectActivity;
import com.quatevex.yishopcustomer.Activity.FindPasswordActivity;
import com.quatevex.yishopcustomer.Activity.RegisterActivity;
import com.quatevex.yishopcustomer.Constant.AppConfig;
import com.quatevex.yishopcustomer.Screens;
import com.quatevex.yishopcustomer.Util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import backend.LoginEndpoints;

/** SMS login, face and third-party login and the login screen's links. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentOtherWaysTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        LoginEndpoints.lastSmsCode = null;
        AppConfig.qqAppId = AppConfig.weixinAppId = "";
    }

    /**
     * Consumes the next intent the login activity started and returns its class name; call it once
     * per click that starts a screen.
     */
    private String started(LoginScreen screen) {
        return shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void smsLoginWithTheSentCode() {
        LoginScreen screen = new LoginScreen();
        // Switches to the phone form, whose layout must then be visible.
        screen.click(R.id.fragment_login_button_two);
        assertEquals(View.VISIBLE, screen.view(R.id.fragment_login_relativelayout_phone).getVisibility());
        screen.type(R.id.fragment_login_username_phone, "13800138000");
        screen.click(R.id.send_code);
        // Waits until the server has issued a code, then types that exact code so the login
        // succeeds.
        waitFor(() -> LoginEndpoints.lastSmsCode != null);
        screen.type(R.id.fragment_login_password_phone, LoginEndpoints.lastSmsCode);
        screen.click(R.id.fragment_login_action_button);
        // A successful login finishes the activity with RESULT_OK.
        waitFor(screen.activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen.activity).getResultCode());
    }

    @Test
    public void sendCodeChecksPhoneCountsDownAndThenAsksForCaptcha() {
        LoginScreen screen = new LoginScreen();
        screen.click(R.id.fragment_login_button_two);
        // Sending with no number, and then with one too short to be valid, must each answer with a
        // toast.
        screen.click(R.id.send_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.fragment_login_username_phone, "12345");
        screen.click(R.id.send_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        screen.type(R.id.fragment_login_username_phone, "13900139000");
        TextView send = screen.view(R.id.send_code);
        screen.click(R.id.send_code);
        // After a valid number the button is disabled with a sixty-second countdown. Idling 61
        // seconds runs the countdown out and brings back the enabled button and its first label.
        waitFor(() -> !send.isEnabled());
        assertEquals("60秒后重发", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());

        // past the free send the server asks for the image captcha first
        String first = LoginEndpoints.lastSmsCode;
        // This send must bring up the captcha popup. Typing the issued captcha and confirming must
        // send a new code, disable the button again and close the popup.
        screen.click(R.id.send_code);
        screen.waitCaptcha();
        screen.fragment.captchaEditText.setText(LoginEndpoints.lastCaptcha);
        screen.popupClick(R.id.popup_captcha_confirm);
        waitFor(() -> !send.isEnabled());
        assertNotEquals(first, LoginEndpoints.lastSmsCode);
        assertFalse(screen.fragment.captchaPopupWindow.isShowing());
    }

    /**
     * commit() writes synchronously, so the saved id is in place before the next LoginScreen is
     * built.
     */
    private void saveUser(String userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("UserId", Context.MODE_PRIVATE)
                .edit().putString("user_id", userId).commit();
    }

    @Test
    public void faceButtonFollowsServerAndOpensFaceDetectWithCamera() {
        // The face button's visibility follows the saved user: with user 2 it must stay gone, and
        // with user 1 it must become visible once the server has answered.
        saveUser("2");
        LoginScreen without = new LoginScreen();
        Screens.settle();
        assertEquals(View.GONE, without.view(R.id.fragment_login_button_face).getVisibility());

        saveUser("1");
        LoginScreen screen = new LoginScreen();
        waitFor(() -> screen.view(R.id.fragment_login_button_face).getVisibility() == View.VISIBLE);
        // the camera permission is asked for; once the user grants it, face detection opens
        screen.click(R.id.fragment_login_button_face);
        // Under Robolectric the permission request also appears as a started
        // ACTION_REQUEST_PERMISSIONS intent; it is consumed here so started() later sees the face
        // screen.
        ShadowActivity.PermissionsRequest request = shadowOf(screen.activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen.activity).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission result is delivered by hand after granting, and only then must
        // FaceDetectActivity start.
        screen.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(FaceDetectActivity.class.getName(), started(screen));
    }

    @Test
    public void thirdPartyButtonsShowWhenConfiguredAndAnswerNotAvailable() {
        // Both the app id and the server flag are set for the two buttons under test; a button not
        // configured here stays gone.
        AppConfig.qqAppId = AppConfig.weixinAppId = "demo";
        UserManager.getInstance().qqLoginEnabled = UserManager.getInstance().weixinLoginEnabled = "1";
        LoginScreen screen = new LoginScreen();
        assertEquals(View.VISIBLE, screen.view(R.id.fragment_login_button_qq).getVisibility());
        assertEquals(View.GONE, screen.view(R.id.fragment_login_button_sina).getVisibility());
        screen.click(R.id.fragment_login_button_qq);
        assertEquals("QQ登录服务在此不可用", ShadowToast.getTextOfLatestToast());
        // After the not-available toast the progress dialog must not be left showing.
        assertFalse(screen.fragment.progressDialog.isShowing());
        screen.click(R.id.fragment_login_button_weixin);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenFindPasswordAndRegisterAndHomeCloses() {
        LoginScreen screen = new LoginScreen();
        screen.click(R.id.fragment_login_find_password_button);
        assertEquals(FindPasswordActivity.class.getName(), started(screen));
        // started() is read after each click so each check sees the intent that click produced.
        screen.click(R.id.fragment_login_register_button2);
        assertEquals(RegisterActivity.class.getName(), started(screen));
        screen.click(R.id.fragment_login_home_buttion);
        // The home button only finishes the login activity.
        assertTrue(screen.activity.isFinishing());
    }
}
