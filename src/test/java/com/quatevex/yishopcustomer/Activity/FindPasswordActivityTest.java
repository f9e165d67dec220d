/*
 * Robolectric tests that open the find-password flow from the login screen's link and walk its
 * four steps against BackendServer. The step helper idles the main looper and reads the current
 * fragment from the common container, so every lookup sees the step that is showing now. The
 * captcha and SMS code are read from LoginEndpoints, where the backend records the last ones it
 * issued, and waitFor polls until each asynchronous step has happened. The tests cover a
 * successful reset followed by a login with the new password, and the wrong-input and
 * back-navigation paths.
 */
package com.quatevex.yishopcustomer.Activity;

import static com.quatevex.yishopcustomer.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Fragment.FindPasswordFourFragment;
import com.quatevex.yishopcustomer.Fragment.FindPasswordOneFragment;
import com.quatevex.yishopcustomer.Fragment.FindPasswordThreeFragment;
import com.quatevex.yishopcustomer.Fragment.FindPasswordTwoFragment;
import com.quatevex.yishopcustomer.Fragment.LoginFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.LoginEndpoints;

/** The four find-password steps, opened from the login screen's link, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {
    private LoginActivity login;
    private FindPasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Cleared before each test, so waiting for a non-null code waits for this test's captcha
        // and SMS and not for leftovers from an earlier test.
        LoginEndpoints.lastCaptcha = LoginEndpoints.lastSmsCode = null;
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Pressing the link makes the login screen start the next activity; that started intent is
        // then used to build FindPasswordActivity, so its extras are the ones the app really
        // sends.
        step(login).getView().findViewById(R.id.fragment_login_find_password_button).performClick();
        activity = Robolectric.buildActivity(FindPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private Fragment step(androidx.fragment.app.FragmentActivity host) {
        // Idling first commits pending fragment transactions, so the lookup finds the step just
        // switched to.
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentById(R.id.activity_common_fragment_container);
    }

    private View view(int id) {
        // The view is taken from the current step's fragment, so the same id must exist in the
        // step that is showing.
        return step(activity).getView().findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /** Step one with the account and the captcha, then the SMS code sent in step two. */
    private void toStepTwoWithCode() {
        view(R.id.fragment_find_password_one_next).performClick();
        // An empty account is refused with a toast, before any request is sent.
        assertEquals("请输入用户名或手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.fragment_find_password_one_username, "demo");
        view(R.id.fragment_find_password_one_next).performClick();
        FindPasswordOneFragment one = (FindPasswordOneFragment) step(activity);
        // Waits until the captcha image has loaded, because the backend records lastCaptcha only
        // when it serves the image.
        waitFor(() -> one.captchaImageView.getDrawable() != null);
        one.captchaEditText.setText(LoginEndpoints.lastCaptcha);
        // Confirming the captcha popup sends step one; on success the flow moves to step two.
        one.captchaPopupWindow.getContentView().findViewById(R.id.popup_captcha_confirm).performClick();
        waitFor(() -> step(activity) instanceof FindPasswordTwoFragment);
        // Step two shows the account's mobile number masked.
        assertEquals("验证码将发送到 138****8000", ((TextView) view(R.id.fragment_find_password_two_mobile)).getText().toString());
        view(R.id.fragment_find_password_two_send).performClick();
        // The SMS code arrives asynchronously, so the test waits for the backend to record it.
        waitFor(() -> LoginEndpoints.lastSmsCode != null);
    }

    @Test
    public void fourStepsSetANewPasswordThatThenLogsIn() {
        toStepTwoWithCode();
        type(R.id.fragment_find_password_two_code, LoginEndpoints.lastSmsCode);
        view(R.id.fragment_find_password_two_next).performClick();
        // A correct SMS code moves the flow to the new-password step.
        waitFor(() -> step(activity) instanceof FindPasswordThreeFragment);
        type(R.id.fragment_find_password_three_password, "abcdef");
        type(R.id.fragment_find_password_three_confirm, "abcdef");
        view(R.id.fragment_find_password_three_next).performClick();
        // Matching passwords finish the reset and show the last step.
        waitFor(() -> step(activity) instanceof FindPasswordFourFragment);
        view(R.id.fragment_find_password_four_login).performClick();
        // The last step's login button closes the whole flow and returns to the login screen.
        assertTrue(activity.isFinishing());

        // The login screen underneath still hosts its form, so logging in there with the new
        // password proves the reset took effect.
        LoginFragment form = (LoginFragment) step(login);
        ((EditText) form.getView().findViewById(R.id.fragment_login_username)).setText("demo");
        ((EditText) form.getView().findViewById(R.id.fragment_login_password)).setText("abcdef");
        form.getView().findViewById(R.id.fragment_login_action_button).performClick();
        waitFor(login::isFinishing);
        // A successful login ends the login screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void wrongCodeAndDifferingPasswordsStayAndBackGoesToTheStepBefore() {
        toStepTwoWithCode();
        String code = LoginEndpoints.lastSmsCode;
        // Picks whichever of two fixed codes differs from the one sent, so the wrong code is never
        // right by chance.
        type(R.id.fragment_find_password_two_code, code.equals("000000") ? "111111" : "000000");
        view(R.id.fragment_find_password_two_next).performClick();
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the error the flow stays on step two.
        assertTrue(step(activity) instanceof FindPasswordTwoFragment);
        type(R.id.fragment_find_password_two_code, code);
        view(R.id.fragment_find_password_two_next).performClick();
        waitFor(() -> step(activity) instanceof FindPasswordThreeFragment);
        type(R.id.fragment_find_password_three_password, "abcdef");
        type(R.id.fragment_find_password_three_confirm, "abcdeg");
        view(R.id.fragment_find_password_three_next).performClick();
        // Differing passwords are refused on the spot, without a request, and the step does not
        // change.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(step(activity) instanceof FindPasswordThreeFragment);

        // Each home press goes back one step, and the press on step one closes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(step(activity) instanceof FindPasswordTwoFragment);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(step(activity) instanceof FindPasswordOneFragment);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
