/*
 * Calls IntentFactory.routeIntent with each type code and a sample value, then checks the target
 * activity and the string extra of the Intent it returns. It also gives CommonUtil.openLink
 * several link forms and reads, in order, the activities it starts from the application's shadow.
 * Finally it launches HybridWebViewActivity to see which URL its WebView loads. UserManager is a
 * singleton shared by all tests, so its login state is reset after each one.
 */
package com.quatevex.yishopcustomer.Other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Routing: IntentFactory's type codes and the link forms that CommonUtil.openLink hands to it. */
@RunWith(RobolectricTestRunner.class)
public class IntentFactoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Without this reset, the userId set in one test would make a later test take the logged-in
     * branch, and the loginFromPush flag would carry over.
     */
    @After
    public void logOut() {
        UserManager.getInstance().userId = null;
        UserManager.getInstance().loginFromPush = false;
    }

    @Test
    public void eachTypeCodeBuildsItsPage() {
        assertExtra(IntentFactory.routeIntent(app, "0", "7"), GoodsActivity.class, IntentKeys.KEY_SKU_ID, "7");
        assertExtra(IntentFactory.routeIntent(app, "1", "8"), ShopActivity.class, IntentKeys.KEY_SHOP_ID, "8");
        // A value starting with "/" is joined to ApiUrls.BASE_URL, while the absolute address on
        // the next line is passed through unchanged.
        assertExtra(IntentFactory.routeIntent(app, "2", "/a.html"), HybridWebViewActivity.class, IntentKeys.KEY_URL, ApiUrls.BASE_URL + "/a.html");
        assertExtra(IntentFactory.routeIntent(app, "2", "https://example.com/a.html"), HybridWebViewActivity.class, IntentKeys.KEY_URL, "https://example.com/a.html");
        // Codes "3" and "5" both open ShellActivity, so each check also asserts that the other
        // code's key is absent.
        Intent category = IntentFactory.routeIntent(app, "3", "4");
        assertExtra(category, ShellActivity.class, IntentKeys.KEY_CATEGORY, "4");
        assertFalse(category.hasExtra(IntentKeys.KEY_GOODS_BRAND_ID.getValue()));
        assertExtra(IntentFactory.routeIntent(app, "4", "5"), ShellActivity.class, IntentKeys.KEY_GROUP_BUY_ACT_ID, "5");
        Intent brand = IntentFactory.routeIntent(app, "5", "6");
        assertExtra(brand, ShellActivity.class, IntentKeys.KEY_GOODS_BRAND_ID, "6");
        assertFalse(brand.hasExtra(IntentKeys.KEY_CATEGORY.getValue()));
        // Code "6" takes an intent: URI; its component names ShopActivity and its S.key_shop_id=9
        // becomes a string extra, which the assertion reads back under IntentKeys.KEY_SHOP_ID.
        assertExtra(IntentFactory.routeIntent(app, "6", "intent:#Intent;component=com.android.yzkj.yzhq/"
                + ShopActivity.class.getName() + ";S.key_shop_id=9;end"), ShopActivity.class, IntentKeys.KEY_SHOP_ID, "9");
    }

    @Test
    public void otherCodesOpenLoginWhenLoggedOutAndMessagesWhenLoggedIn() {
        // "9" is not among the codes 0 to 6, and userId is null here, so the login page is built
        // and it carries both the code and the value.
        Intent login = IntentFactory.routeIntent(app, "9", "p");
        assertExtra(login, LoginActivity.class, IntentKeys.KEY_TYPE_PUSH, "9");
        assertEquals("p", login.getStringExtra(IntentKeys.KEY_TYPE_PUSH_VALUE.getValue()));
        assertTrue(UserManager.getInstance().loginFromPush);
        UserManager.getInstance().userId = "1";
        // With a userId set, the same code "9" opens the message centre inside ShellActivity
        // instead of the login page.
        assertExtra(IntentFactory.routeIntent(app, "9", "p"), ShellActivity.class, IntentKeys.KEY_FRAGMENT_NAME, "Message.MessageCenterFragment");
    }

    @Test
    public void openLinkRoutesOwnSiteAddressesPathsAndOutsidePages() {
        // Each openLink starts an activity, and next() takes them off the started-activity queue
        // in the same order. An address on BASE_URL such as "/goods-3.html" yields GoodsActivity
        // with sku "3".
        CommonUtil.openLink(app, ApiUrls.BASE_URL + "/goods-3.html");
        assertExtra(next(), GoodsActivity.class, IntentKeys.KEY_SKU_ID, "3");
        CommonUtil.openLink(app, "/article-2.html");
        assertExtra(next(), HybridWebViewActivity.class, IntentKeys.KEY_URL, ApiUrls.BASE_URL + "/article-2.html");
        CommonUtil.openLink(app, "https://example.com/page");
        assertExtra(next(), HybridWebViewActivity.class, IntentKeys.KEY_URL, "https://example.com/page");
        CommonUtil.openLink(app, "/login");
        // For the login path only the target screen is checked, not any extras.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void webPageLoadsItsUrl() {
        Intent intent = IntentFactory.buildWebIntent(app, "/article-1.html");
        HybridWebViewActivity web = Robolectric.buildActivity(HybridWebViewActivity.class, intent).setup().get();
        // The test reads the activity's webView field directly and asks its shadow for the last
        // URL loaded.
        assertEquals(ApiUrls.BASE_URL + "/article-1.html", shadowOf(web.webView).getLastLoadedUrl());
    }

    /**
     * getNextStartedActivity removes the Intent it returns from the queue and gives null when none
     * is left, which assertExtra would then dereference.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The extra is read under key.getValue(), so a missing extra gives null and fails any non-null
     * expected value.
     */
    private static void assertExtra(Intent intent, Class<?> screen, IntentKeys key, String value) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key.getValue()));
    }
}
