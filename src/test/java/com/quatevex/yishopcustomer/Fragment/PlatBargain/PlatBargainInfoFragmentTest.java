/*
 * Opens PlatBargainInfoFragment in ShellActivity with a SKU id extra, then clicks four views in
 * turn, reading after each the intent the activity started or the toast it showed. The private
 * click helper drains the main looper after the click, so a start posted by the click handler is
 * recorded before getNextStartedActivity reads it.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The bargain detail's four bound clicks go where their views say, with the goods it was opened with. */
@RunWith(RobolectricTestRunner.class)
public class PlatBargainInfoFragmentTest {

    @Test
    public void clicksGoWhereTheirViewsSay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "PlatBargain.PlatBargainInfoFragment");
        intent.putExtra(IntentKeys.KEY_SKU_ID.getValue(), "101");
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
        assertEquals("砍价详情", activity.getTitle().toString());

        Intent goods = click(activity, R.id.bg_goods);
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("101", goods.getStringExtra(IntentKeys.KEY_SKU_ID.getValue()));
        Intent checkout = click(activity, R.id.tv_buy_now);
        assertEquals("CheckoutFragment", checkout.getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue()));
        assertEquals("101", checkout.getStringExtra(IntentKeys.KEY_SKU_ID.getValue()));
        assertEquals(ApiUrls.BASE_URL + "/bargain/rules", click(activity, R.id.tv_rules).getStringExtra(IntentKeys.KEY_URL.getValue()));
        // Share starts nothing, so the intent this click returns is ignored and only the toast is
        // checked.
        click(activity, R.id.tv_share);
        assertEquals("分享在此不可用", ShadowToast.getTextOfLatestToast());
    }

    private Intent click(ShellActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity also takes the intent off the queue, so each click reads only its
        // own start, and it returns null when the click started none.
        return shadowOf(activity).getNextStartedActivity();
    }
}
