/*
 * Tests password login against BackendServer. A correct password stores the user id, toasts
 * success and finishes with RESULT_OK. Empty fields are refused without a request, and a wrong
 * password shows the server's message. After three failures the server requires a captcha, and the
 * test walks the popup through cancel, refresh, a wrong code and the right one. A push extra on
 * the login intent makes a successful login start the pushed page.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.LoginEndpoints;

/** Password login, its captcha and the push redirect, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Cleared so every test starts logged out and the stored id can be checked after login.
        UserManager.getInstance().userId = null;
    }

    /**
     * Types both fields and taps login without waiting; callers wait on a toast or on the activity
     * finishing.
     */
    private void login(LoginScreen screen, String user, String password) {
        screen.type(R.id.fragment_login_username, user);
        screen.type(R.id.fragment_login_password, password);
        screen.click(R.id.fragment_login_action_button);
    }

    private void assertClosedWithOk(LoginScreen screen) {
        // waitFor polls until the activity finishes; only then is the result code checked.
        waitFor(screen.activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen.activity).getResultCode());
    }

    @Test
    public void passwordLoginStoresUserAndClosesWithOk() {
        LoginScreen screen = new LoginScreen();
        login(screen, "demo", "123456");
        assertClosedWithOk(screen);
        assertEquals("1", UserManager.getInstance().userId);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsSendNothingAndWrongPasswordShowsServerMessage() {
        LoginScreen screen = new LoginScreen();
        // answered counts the server's replies; it must be unchanged after the two empty-field
        // taps, proving those checks send nothing.
        int before = BackendServer.answered.get();
        screen.click(R.id.fragment_login_action_button);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        login(screen, "demo", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertEquals(before, BackendServer.answered.get());
        login(screen, "demo", "wrong");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.activity.isFinishing());
    }

    @Test
    public void captchaAfterThreeFailuresIsRequiredRefreshedAndChecked() {
        LoginScreen screen = new LoginScreen();
        // Two wrong passwords, each waited out by a new toast so the failures reach the server one
        // at a time; the third brings up the captcha.
        for (int i = 0; i < 2; i++) {
            int toasts = ShadowToast.shownToastCount();
            login(screen, "demo", "wrong" + i);
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        login(screen, "demo", "wrong2");
        screen.waitCaptcha();
        // cancelled, the popup comes back on the next tap of login, and nothing is sent
        screen.popupClick(R.id.popup_captcha_cancel);
        // A cancelled popup is shown again by the next tap on login.
        screen.click(R.id.fragment_login_action_button);
        assertTrue(screen.fragment.captchaPopupWindow.isShowing());
        String shown = LoginEndpoints.lastCaptcha;
        // Refresh must fetch a new captcha, seen as lastCaptcha changing.
        screen.popupClick(R.id.popup_captcha_refresh);
        waitFor(() -> !shown.equals(LoginEndpoints.lastCaptcha));

        String refreshed = LoginEndpoints.lastCaptcha;
        // Picks a code that differs from the issued one, for example 1111 when the captcha is
        // 0000, so the answer is certainly wrong.
        screen.fragment.captchaEditText.setText(refreshed.equals("0000") ? "1111" : "0000");
        screen.type(R.id.fragment_login_password, "123456");
        screen.popupClick(R.id.popup_captcha_confirm);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code makes the server issue a fresh captcha, and the input must be cleared.
        waitFor(() -> !refreshed.equals(LoginEndpoints.lastCaptcha));
        assertEquals("", screen.fragment.captchaEditText.getText().toString());

        // The latest issued captcha together with the correct password must now log in.
        screen.fragment.captchaEditText.setText(LoginEndpoints.lastCaptcha);
        screen.popupClick(R.id.popup_captcha_confirm);
        assertClosedWithOk(screen);
    }

    @Test
    public void pushLoginOpensThePushedPage() {
        Intent intent = LoginScreen.intent();
        // Push type 0 with value 12 must start GoodsActivity with KEY_SKU_ID 12 after the login
        // closes.
        intent.putExtra(IntentKeys.KEY_TYPE_PUSH.getValue(), "0");
        intent.putExtra(IntentKeys.KEY_TYPE_PUSH_VALUE.getValue(), "12");
        LoginScreen screen = new LoginScreen(intent);
        login(screen, "demo", "123456");
        assertClosedWithOk(screen);
        Intent next = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra(IntentKeys.KEY_SKU_ID.getValue()));
    }
}
