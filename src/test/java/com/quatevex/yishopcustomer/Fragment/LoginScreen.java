/*
 * Builds and sets up LoginActivity through Robolectric, takes its LoginFragment from the common
 * fragment container and drains the main looper, then lets a test type into, click and read that
 * fragment's views and the captcha popup's views. Every helper goes through the fragment field, so
 * the constructor must have found the fragment before any helper is used.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: LoginActivity as a user opens it, driven through its fragment's views. */
class LoginScreen {
    final LoginActivity activity;
    final LoginFragment fragment;

    LoginScreen(Intent intent) {
        activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_common_fragment_container);
        // Runs whatever setup posted to the main looper before the first helper call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    LoginScreen() {
        this(intent());
    }

    static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
    }

    <T extends View> T view(int id) {
        // Ids are looked up only in the fragment's own view tree, so an id found only in the
        // activity or the popup gives null here.
        return fragment.getView().findViewById(id);
    }

    void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    void click(int id) {
        view(id).performClick();
    }

    void popupClick(int id) {
        fragment.captchaPopupWindow.getContentView().findViewById(id).performClick();
    }

    /** Waits until the captcha popup shows its image. */
    void waitCaptcha() {
        waitFor(() -> fragment.captchaPopupWindow != null && fragment.captchaPopupWindow.isShowing()
                && fragment.captchaImageView.getDrawable() != null);
    }
}
