/*
 * Tests the phone top-up record list in ShellActivity against BackendServer. The public static
 * helpers open any fragment with string extras and settle. They also read the list's visible
 * texts, find a row by text, and scroll to the end twice to pull in the next page. Because they
 * take the activity or list as an argument, other test classes can call them.
 */
package com.quatevex.yishopcustomer.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;

/** Phone top-up records: the server's records, page by page. */
@RunWith(RobolectricTestRunner.class)
public class PrepaidRefillRecordFragmentTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    /** Opens the fragment in ShellActivity with the string extras (key, value, ...) and lets its requests finish. */
    public static ShellActivity open(String fragment, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellActivity.class)
                .putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), fragment);
        // Extras are read as key, value pairs; an odd count makes extras[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
        Screens.settle();
        return activity;
    }

    /** The texts of the list's shown rows. */
    public static List<String> texts(ShellActivity activity) {
        return Screens.visibleTexts(activity.findViewById(R.id.fragment_template_recyclerView));
    }

    /** The list's row that shows the text. */
    public static View row(ShellActivity activity, String text) {
        ViewGroup list = activity.findViewById(R.id.fragment_template_recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows match by exact text among each attached child's visible texts, so a row that is
            // not laid out is never found.
            if (Screens.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Scrolls the list to its end, lets the next page load and shows the end again. */
    public static void scrollToEnd(RecyclerView list) {
        // The first pass reaches the end and lets the next page load; the second scrolls to the
        // new last item so its rows are attached. The 100 ms of simulated time lets posted work
        // run before settling.
        for (int i = 0; i < 2; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Screens.settle();
        }
    }

    @Test
    public void recordsShowAndTheSecondPageLoadsAtTheEndOfTheList() {
        ShellActivity activity = open("PrepaidRefillRecordFragment");
        // Six texts of the first row. Index 2 holds the order time, which is checked below by
        // pattern with the hour left open.
        List<String> first = texts(activity).subList(0, 6);
        assertEquals(List.of("-29.40", "订单编号：2026121001000", "充值号码：13800138000", "充值金额：30元", "支付方式：微信支付"),
                List.of(first.get(0), first.get(1), first.get(3), first.get(4), first.get(5)));
        assertTrue(first.get(2).matches("下单时间：2026-11-30 \\d\\d:53:20"));
        assertTrue(texts(activity).contains("支付方式：支付宝"));

        RecyclerView list = activity.findViewById(R.id.fragment_template_recyclerView);
        scrollToEnd(list);
        assertTrue(texts(activity).contains("订单编号：2026121011077"));
    }
}
