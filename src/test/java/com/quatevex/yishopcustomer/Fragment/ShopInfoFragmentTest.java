/*
 * Checks the shop information page end to end. A shop model carrying only shop_id "3" is handed to
 * ShopInfoFragment.open from a plain Activity. The intent that open starts is replayed into a
 * ShellActivity. The test then checks the rows shown, the rating colour, the phone row and the
 * licence emblem. The emblem opens the login page for a logged-out user and the licence web page
 * once a user id is set.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.Fragment.PrepaidRefillRecordFragmentTest.row;
import static com.quatevex.yishopcustomer.Fragment.PrepaidRefillRecordFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.ResponseModel.Shop.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;
import com.quatevex.yishopcustomer.Screens;
import com.quatevex.yishopcustomer.Util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;

/** Shop info: the shop's rows, the phone row dialling and the licence emblems. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ShopInfoFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Each test needs the local BackendServer running before any page loads.
        BackendServer.start();
        // Starts logged out, so the first emblem click below has to go to the login page.
        UserManager.getInstance().userId = null;
    }

    @Test
    public void shopRowsShowThePhoneDialsAndTheLicenceOpensAfterLogin() {
        ResponseShopModel shop = new ResponseShopModel();
        shop.data = new DataModel();
        shop.data.shop_id = "3";
        // The plain Activity only serves as a context for open(); its next started intent is what
        // carries the shop to the shell.
        Activity shopPage = Robolectric.buildActivity(Activity.class).setup().get();
        ShopInfoFragment.open(shopPage, shop);
        Intent intent = shadowOf(shopPage).getNextStartedActivity();
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
        // Lets the page finish loading and binding before any text is read.
        Screens.settle();
        assertEquals("店铺信息", activity.getTitle().toString());
        List<String> texts = texts(activity);
        // The first ten texts alternate label and value; subList keeps any later texts on the page
        // out of the comparison.
        assertEquals(List.of("店铺名称", "鲜果连锁", "所在地区", "上海市 浦东新区", "营业时间", "08:00-22:00",
                "客服电话", "4008001234", "店铺简介", "鲜果连锁：正品保障，当日发货"), texts.subList(0, 10));
        TextView rate = activity.findViewById(R.id.fragment_shop_info_item_descriptionTextView);
        assertEquals("4.8", rate.getText().toString());
        // The rating is tinted with the user's primary colour, not a fixed layout colour.
        assertEquals(UserManager.getInstance().getPrimaryColor(), rate.getCurrentTextColor());

        // performClick returns false when the view has no click listener, so the name row must
        // stay inert.
        assertFalse(row(activity, "店铺名称").performClick());
        row(activity, "4008001234").performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI only fills the dialer and places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.national_emblem_light).getVisibility());
        // Only the first emblem is shown, so the clicks below target that one.
        assertEquals(View.GONE, activity.findViewById(R.id.national_emblem_light2).getVisibility());
        activity.findViewById(R.id.national_emblem_light).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Setting userId directly is enough to count as logged in for the second click.
        UserManager.getInstance().userId = "1";
        activity.findViewById(R.id.national_emblem_light).performClick();
        Intent licence = shadowOf(activity).getNextStartedActivity();
        assertEquals(HybridWebViewActivity.class.getName(), licence.getComponent().getClassName());
        // The licence URL joins the local server port with shop_id 3 from the model built above.
        assertEquals("http://127.0.0.1:" + BackendServer.PORT + "/shop/index/license.html?id=3", licence.getStringExtra(IntentKeys.KEY_URL.getValue()));
    }
}
