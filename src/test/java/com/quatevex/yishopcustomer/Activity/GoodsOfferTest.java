/*
 * Robolectric tests of GoodsActivity's half-price banner, its out-of-hours overlay and its
 * back-key handling, opened through GoodsActivityTest.open after BackendServer.start.
 * halfPriceEndsIn rewrites the first half_price_acts entry's end_time in BackendServer.data, which
 * lets the countdown text and its expiry be checked against the real clock. The expiry test moves
 * that end into the past and then advances the main looper past the countdown. The out-of-hours
 * test flips a shop flag between two opens, so only the second screen sees the flag.
 */
package com.quatevex.yishopcustomer.Activity;

import static com.quatevex.yishopcustomer.Activity.GoodsActivityTest.open;
import static com.quatevex.yishopcustomer.Activity.GoodsActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

import backend.BackendServer;

/** Goods detail: the half-price banner, the out-of-hours overlay and the back key. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOfferTest {
    private static final String SKU = IntentKeys.KEY_SKU_ID.getValue();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    /** Makes the half-price activity end this many seconds from now. */
    private static void halfPriceEndsIn(long seconds) {
        // It mutates the shared server data, so it must run before the screen that should see it;
        // the end time is cut to whole seconds and formatted as yyyy-MM-dd HH:mm:ss.
        JSONObject act = BackendServer.data.getJSONArray("half_price_acts").getJSONObject(0);
        act.put("end_time", LocalDateTime.now().plusSeconds(seconds).truncatedTo(ChronoUnit.SECONDS)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    }

    @Test
    public void halfPriceBannerShowsTitleAndCountdownItsActionOpensTheOfferAndCloseHidesIt() {
        halfPriceEndsIn(3600);
        GoodsActivity activity = open(SKU, "401");
        View banner = activity.findViewById(R.id.half_price_bottom_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(texts(banner).containsAll(Arrays.asList("半价购 · 第二件半价", "距结束仅剩")));
        // With the end one hour ahead the countdown reads 01:00:00, or 00:59:ss if a second passed
        // between setting the time and rendering; the regex accepts both.
        assertTrue(texts(banner).toString().matches(".*\\b(00:59:\\d\\d|01:00:00)\\b.*"));

        activity.findViewById(R.id.half_price_tv_action).performClick();
        Intent offer = shadowOf(activity).getNextStartedActivity();
        // The offer screen is opened by fragment name, with act id 7 taken from the data.
        assertEquals("HalfPrice.HalfPriceFragment", offer.getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue()));
        assertEquals("7", offer.getStringExtra(IntentKeys.KEY_ACT_ID.getValue()));

        activity.findViewById(R.id.half_price_iv_close).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void halfPriceCountdownEndReloadsTheGoodsAndTheEndedOfferIsHidden() {
        halfPriceEndsIn(5);
        GoodsActivity activity = open(SKU, "401");
        View banner = activity.findViewById(R.id.half_price_bottom_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // The end is moved into the past before the 5 s countdown runs out, so whatever the screen
        // loads when the countdown ends finds the offer already over.
        halfPriceEndsIn(-1);
        // Idling 6 s of looper time passes the 5 s end, and waitFor then polls until the banner is
        // gone.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        Screens.waitFor(() -> banner.getVisibility() == View.GONE);
    }

    @Test
    public void outOfHoursOverlayShowsTheOpeningTimeOnlyWhenOrderingIsClosed() {
        // Goods 5 is opened by goods id; with ordering out of hours disabled for its shop, the
        // overlay waits to show with the opening time.
        GoodsActivity activity = open(IntentKeys.KEY_GOODS_ID.getValue(), "5");
        View overlay = activity.findViewById(R.id.layout_out_openhour);
        Screens.waitFor(() -> overlay.getVisibility() == View.VISIBLE);
        assertEquals("07:30 开始营业", ((TextView) activity.findViewById(R.id.tv_open_time)).getText().toString());

        // Setting out_openhour_order_enable on the goods_shops entry at index 1 and reopening
        // leaves the overlay hidden, so the overlay follows this flag and not the hours alone.
        BackendServer.data.getJSONArray("goods_shops").getJSONObject(1).put("out_openhour_order_enable", 1);
        activity = open(IntentKeys.KEY_GOODS_ID.getValue(), "5");
        Screens.settle();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_out_openhour).getVisibility());
    }

    @Test
    public void backKeyClosesTheFullScreenVideoFirstThenTheScreen() {
        GoodsActivity activity = open(SKU, "101");
        // A full-screen video is imitated by giving fullScreenView a child and making it visible.
        activity.fullScreenView.addView(new View(activity));
        activity.fullScreenView.setVisibility(View.VISIBLE);

        // The first back press only empties and hides the full-screen view and leaves the activity
        // running; the second press finishes it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, activity.fullScreenView.getVisibility());
        assertEquals(0, activity.fullScreenView.getChildCount());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
