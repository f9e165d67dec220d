/*
 * Gives the Robolectric tests helpers to poll the main looper until a condition holds or until the
 * BackendServer stops answering requests, and to read the visible texts of a view tree
 * depth-first. The helpers also reset CommonUtil's click throttle through reflection. Polling
 * sleeps 20 ms per pass so that worker threads can make progress between idles.
 */
package com.quatevex.yishopcustomer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Test helpers: wait for the answers of NoHttp's worker threads, read what a screen shows. */
public class Screens {

    /** A click within 500 ms of the last one is dropped, and each test's clock starts again: forget the last click. */
    public static void forgetLastClick() throws ReflectiveOperationException {
        // The field is static, so null is passed as the target. Half of Long.MIN_VALUE keeps "now
        // minus last" within long range if the gap is computed by subtraction: the result is near
        // 4.6e18, whereas now minus Long.MIN_VALUE would overflow to a negative number.
        java.lang.reflect.Field last = com.quatevex.yishopcustomer.Util.CommonUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked before the deadline, so a condition that becomes true on
            // the last pass still passes.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            sleep(20);
        }
    }

    /** Idles the main looper until the backend has been quiet for half a second. */
    public static void settle() {
        // seen starts at -1, so the first count read always counts as a change and starts the
        // quiet period.
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        // Unlike waitFor, reaching the 15 s cap ends the wait without any error.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = BackendServer.answered.get();
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 500) {
                break;
            }
            sleep(20);
        }
        // One last idle runs the callbacks posted by the final answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under root, in drawing order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is invisible or gone skips its whole subtree, its children included.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // The text is trimmed, and text that is blank after trimming is left out.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interruption becomes an unchecked exception, so the helpers can be called without
            // a throws clause.
            throw new RuntimeException(e);
        }
    }
}
