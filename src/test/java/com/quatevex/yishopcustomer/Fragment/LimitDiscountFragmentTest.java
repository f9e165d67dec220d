/*
 * Tests the limited-discount screen in ShellActivity. open() starts it for an activity id.
 * setTime() rewrites the start or end time of an entry in the server's limit_discounts data
 * relative to the current clock, and must run before open(). idle() advances Robolectric's main
 * looper so the countdown ticks without real waiting. The tests check the header and first goods
 * row, the countdown for running and not-yet-started activities, that it stops while paused, and
 * that reaching the list's end loads another page; text and scrolling helpers come from
 * PrepaidRefillRecordFragmentTest.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.Fragment.PrepaidRefillRecordFragmentTest.scrollToEnd;
import static com.quatevex.yishopcustomer.Fragment.PrepaidRefillRecordFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import backend.BackendServer;

/** Limited discount: the activity header with its countdown, the goods rows and their pages. */
@RunWith(RobolectricTestRunner.class)
public class LimitDiscountFragmentTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    /**
     * Returns the controller rather than the activity so a test can pause and resume it; settle
     * lets the first requests complete before the test reads views.
     */
    private static ActivityController<ShellActivity> open(String actId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellActivity.class)
                .putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "LimitDiscountFragment")
                .putExtra(IntentKeys.KEY_ACT_ID.getValue(), actId);
        ActivityController<ShellActivity> controller = Robolectric.buildActivity(ShellActivity.class, intent).setup();
        Screens.settle();
        return controller;
    }

    /** Sets a time of the activity this many seconds from now. */
    private static void setTime(int act, String key, long seconds) {
        // act is the index in the limit_discounts array, not the id given to open(); in these
        // tests index 0 is opened as id 1 and index 1 as id 2.
        JSONObject activity = BackendServer.data.getJSONArray("limit_discounts").getJSONObject(act);
        // The time is the local clock plus the given seconds, formatted as yyyy-MM-dd HH:mm:ss;
        // with 10, the entry ends or starts ten seconds after this call.
        activity.put(key, LocalDateTime.now().plusSeconds(seconds).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    }

    private static void idle(int seconds) {
        // idleFor moves the main looper's clock forward and runs the delayed tasks that fall due
        // in that span, which is what drives the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void runningActivityCountsDownToItsEndAndAGoodsRowOpensTheGoods() {
        setTime(0, "end_time", 10);
        ShellActivity activity = open("1").get();
        List<String> texts = texts(activity);
        assertEquals(List.of("双十二限时折扣", "限时折扣", "全场低至五折"), texts.subList(0, 3));
        // The end is ten seconds off, so when the text is read the countdown is somewhere from 10
        // down to 0 seconds; the regex accepts 00 to 10.
        assertTrue(texts.get(3), texts.get(3).matches("距结束 00:00:(0\\d|10)"));
        assertEquals(List.of("烟台红富士苹果 5斤装", "￥29.90", "￥59.00", "立即抢购"), texts.subList(4, 8));
        TextView marketPrice = activity.findViewById(R.id.tv_market_price);
        // The market price must be drawn struck through.
        assertTrue((marketPrice.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(0xFFF8F8F8, ((ColorDrawable) activity.findViewById(R.id.fragment_index_blank).getBackground()).getColor());

        TextView time = activity.findViewById(R.id.item_fixed_price_list_textViewTime);
        String before = time.getText().toString();
        // After one second the text must differ. Eleven more seconds put the clock twelve seconds
        // after opening, past the ten-second end, so the finished label must show.
        idle(1);
        assertNotEquals(before, time.getText().toString());
        idle(11);
        assertEquals("活动已经结束", time.getText().toString());

        ((View) marketPrice.getParent().getParent()).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra(IntentKeys.KEY_GOODS_ID.getValue()));
    }

    @Test
    public void activityNotYetStartedCountsDownToItsStartAndTheCountdownStopsWhilePaused() {
        setTime(1, "start_time", 10);
        ActivityController<ShellActivity> controller = open("2");
        List<String> texts = texts(controller.get());
        assertTrue(texts.get(3), texts.get(3).matches("距开始 00:00:(0\\d|10)"));
        // The eighth text is the row's button, showing the not-started label in place of the buy
        // label.
        assertEquals("即将开始", texts.get(7));

        TextView time = controller.get().findViewById(R.id.item_fixed_price_list_textViewTime);
        // Twelve seconds, more than the ten to the start, pass while paused and the text must not
        // change; only after resume do twelve more seconds reach the started label.
        controller.pause();
        String paused = time.getText().toString();
        idle(12);
        assertEquals(paused, time.getText().toString());
        controller.resume();
        idle(12);
        assertEquals("活动已经开始", time.getText().toString());
    }

    @Test
    public void theNextPageOfGoodsLoadsAtTheEndOfTheList() {
        ShellActivity activity = open("1").get();
        // The goods name must come from a page loaded after scrolling to the end.
        scrollToEnd(activity.findViewById(R.id.fragment_template_recyclerView));
        assertTrue(texts(activity).contains("海南椰子 2个"));
    }
}
