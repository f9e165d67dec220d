/*
 * Robolectric tests of BatchApplyStepTwoFragment, opened in ShellActivity by
 * PrepaidRefillRecordFragmentTest.open with an order id. They check the goods strip, the order
 * number and the after-sale types listed for orders 1001 and 1002 from BackendServer data, and the
 * intent that a type row starts.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.Fragment.PrepaidRefillRecordFragmentTest.open;
import static com.quatevex.yishopcustomer.Fragment.PrepaidRefillRecordFragmentTest.row;
import static com.quatevex.yishopcustomer.Fragment.PrepaidRefillRecordFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/** After-sale type choice: the order's goods, its after-sale types, and the next step for the chosen type. */
@RunWith(RobolectricTestRunner.class)
public class BatchApplyStepTwoFragmentTest {
    private static final String ORDER = IntentKeys.KEY_ORDER_ID.getValue();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @Test
    public void goodsStripAndTypesShowAndATypeOpensItsApplication() {
        ShellActivity activity = open("BatchApplyStepTwoFragment", ORDER, "1001");
        // The first eight visible texts, in order, are three goods prices, the order number, and
        // then each type with its description.
        assertEquals(List.of("￥39.90", "￥25.80", "￥20.00", "订单编号：20261201103015001", "仅退款", "未收到货，或与商家协商同意不退货只退款",
                "退货退款", "已收到货，需要退还收到的货物"), texts(activity).subList(0, 8));
        // Three goods views sit in the strip, and the refund block stays hidden.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.layout_goods)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_refund).getVisibility());

        row(activity, "退货退款").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("BatchApplyStepThreeFragment", next.getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue()));
        // The return-and-refund row passes type 2 and the order id to step three; building that
        // intent's ShellActivity shows its title.
        assertEquals("2", next.getStringExtra(IntentKeys.KEY_TYPE.getValue()));
        assertEquals("1001", next.getStringExtra(ORDER));
        assertEquals("申请退货退款", Robolectric.buildActivity(ShellActivity.class, next).setup().get().getTitle().toString());
    }

    @Test
    public void pointsOrderShowsItsFirstGoodsWithPointsAndItsTypes() {
        ShellActivity activity = open("BatchApplyStepTwoFragment", ORDER, "1002");
        List<String> texts = texts(activity);
        // A points order shows only its first goods, with its price as points plus cash, ahead of
        // the order number.
        assertEquals(List.of("保温杯 500ml", "800积分 + ￥5.00", "订单编号：20261202154520002"), texts.subList(0, 3));
        // This order lists return-and-refund but no exchange type.
        assertTrue(texts.contains("退货退款"));
        assertFalse(texts.contains("换货"));
    }
}
