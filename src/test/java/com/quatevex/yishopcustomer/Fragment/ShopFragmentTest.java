/*
 * Opens ShopActivity with a shop id extra against BackendServer and checks what the shop screen
 * shows and starts: header, tabs, cart count, follow, service, search, share and the scan button.
 * setUp clears the signed-in user and the blocked channels, both shared state that the tests
 * change. open builds a new activity on each call and replaces the field, so click reads started
 * intents from the latest screen. Some tests edit BackendServer.data in place before reopening or
 * posting an event, so the next answer reflects the edit.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.CustomServiceActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ScanActivityTwo;
import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Activity.ShopGoodsListActivity;
import com.quatevex.yishopcustomer.Constant.AppConfig;
import com.quatevex.yishopcustomer.Constant.EventType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Screens;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.quatevex.yishopcustomer.View.ShopCloseDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import lib.common.base.entity.EventMessage;

/** The shop home: ShopActivity loads the shop's index, then ShopFragment shows the shop from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ShopFragmentTest {
    private ShopActivity activity;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        UserManager.getInstance().userId = null;
        // blockedChannels is cleared before each test because
        // serviceLogsInFirstThenUsesUrlChatPhoneOrMessage adds to it and nothing resets it
        // afterwards.
        AppConfig.blockedChannels.clear();
    }

    /**
     * Each call builds a new activity and replaces the field; earlier activities are not
     * destroyed.
     */
    private View open(String shopId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class);
        intent.putExtra(IntentKeys.KEY_SHOP_ID.getValue(), shopId);
        activity = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        Screens.settle();
        return activity.getWindow().getDecorView();
    }

    private Intent click(View root, int id) {
        // One simulated second before the click keeps consecutive clicks apart. settle then lets
        // the click's requests and starts finish, and the next started intent is returned, or null
        // when there is none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(id).performClick();
        Screens.settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void shopHomeShowsHeaderTabsTemplatesAndCart() {
        View root = open("1");
        List<String> texts = Screens.visibleTexts(root);
        // Each expected text is checked for presence only, so its place on screen does not matter;
        // the message names the missing text and the whole list.
        for (String text : new String[]{"云商城自营店", "12", "关注", "云商城自营店：正品保障，当日发货", "店铺首页",
                "全部商品(36)", "店铺红包(2)", "店铺推荐", "有机红富士苹果 5斤装", "首页", "关注 12"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        assertEquals("2", text(root, R.id.cart_number_textView));
        assertEquals("云商城自营店", activity.getTitle().toString());
        assertEquals(View.GONE, root.findViewById(R.id.activity_shop_info_wrapper_two).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.fragment_shop_qrcode).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.fragment_shop_serviceImageButton).getVisibility());
        // the cart count follows the server on EVENT_UPDATE_CART_NUMBER
        BackendServer.data.getJSONArray("cart_goods").getJSONObject(0).put("goods_number", 5);
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_UPDATE_CART_NUMBER.getValue()));
        Screens.settle();
        assertEquals("5", text(root, R.id.cart_number_textView));
        click(root, R.id.activity_shop_moreImageButton);
        assertTrue(activity.moreMenu.isShowing());
        click(root, R.id.activity_shop_backImageButton);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headerStyleOneAndClosedShop() {
        // Shop 3 uses the second header layout, so the first wrapper and the share button are
        // hidden.
        View root = open("3");
        assertEquals(View.VISIBLE, root.findViewById(R.id.activity_shop_info_wrapper_two).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.activity_shop_info_wrapper).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.activity_shop_shareImageButton).getVisibility());
        assertEquals("鲜果连锁", text(root, R.id.activity_shop_name));
        // Shop 3 shows no close dialog, while opening shop 2 does show one.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShopCloseDialog);
        open("2");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShopCloseDialog && dialog.isShowing());
    }

    @Test
    public void badOrUnknownShopIdToastsAndCloses() {
        // Id 0, and an id BackendServer has no shop for, give different toasts, but both finish
        // the activity.
        open("0");
        assertEquals("请输入店铺ID", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        open("99");
        assertEquals("店铺不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void followLogsInFirstThenTogglesWithBonusAndFollowsEvents() {
        View root = open("1");
        Intent login = click(root, R.id.activity_shop_followWrapper);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("关注", text(root, R.id.activity_shop_followTextView));
        // The login runs in a separate LoginScreen. Once its activity finishes, the pending result
        // is replayed into the shop activity with RESULT_OK, which makes the follow go through.
        LoginScreen screen = new LoginScreen();
        screen.type(R.id.fragment_login_username, "demo");
        screen.type(R.id.fragment_login_password, "123456");
        screen.click(R.id.fragment_login_action_button);
        waitFor(screen.activity::isFinishing);
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        Screens.settle();
        assertEquals("已关注", text(root, R.id.activity_shop_followTextView));
        // The fans count goes from 12 to 13 after the follow, and back to 12 after the collection
        // toggle below.
        assertEquals("13", text(root, R.id.activity_shop_fans_number));
        assertTrue(Screens.visibleTexts(root).contains("已关注 13"));
        // The follow bonus appears as the latest AlertDialog, whose message gives the bonus amount
        // and count.
        AlertDialog bonus = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("关注有礼\n¥10.00 × 1张", shadowOf(bonus).getMessage().toString());
        click(root, R.id.activity_shop_collection);
        assertEquals("关注", text(root, R.id.activity_shop_followTextView));
        assertEquals("12", text(root, R.id.activity_shop_fans_number));
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHOP_COLLECT.getValue(), "{\"shop_id\":\"1\",\"is_collect\":true}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已收藏", text(root, R.id.textView_collection));
        assertEquals("13", text(root, R.id.activity_shop_fans_number));
    }

    @Test
    public void shopInfoAndVideoFailuresStillShowTemplatesFollowAndService() {
        LoginScreen screen = new LoginScreen();
        screen.type(R.id.fragment_login_username, "demo");
        screen.type(R.id.fragment_login_password, "123456");
        screen.click(R.id.fragment_login_action_button);
        waitFor(screen.activity::isFinishing);
        // The answered count taken before the shop opens lets the loop below detect the index
        // request's answer.
        int before = BackendServer.answered.get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class);
        intent.putExtra(IntentKeys.KEY_SHOP_ID.getValue(), "1");
        synchronized (BackendServer.class) { // the index is answered after the activity's start
            activity = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        }
        while (BackendServer.answered.get() == before) Thread.yield();
        // the shop's index has come; its info and video template then answer that the shop is gone
        JSONObject shop = BackendServer.data.getJSONArray("shops").getJSONObject(0);
        shop.put("shop_id", "gone");
        Screens.settle();
        // The id is restored after settle, so later requests in this test, such as the follow,
        // find the shop again.
        shop.put("shop_id", "1");
        View root = activity.getWindow().getDecorView();
        assertTrue(Screens.visibleTexts(root).contains("店铺推荐"));
        // Because of the earlier login, the follow click needs no login and turns follow on at
        // once.
        click(root, R.id.activity_shop_followWrapper);
        assertEquals("已关注", text(root, R.id.activity_shop_followTextView));
        // the service button stays hidden; a service call through ShopServiceCallback says there is none
        ((ShopFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_common_fragment_container)).onServiceClick();
        assertEquals("该店铺未配置客服信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchGoodsRedPacketsIntroAndShareOpenTheirScreens() {
        View root = open("1");
        ((TextView) root.findViewById(R.id.activity_shop_commonEditText)).setText("苹果");
        Intent search = click(root, R.id.imageViewSearch);
        assertEquals(ShopGoodsListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("苹果", search.getStringExtra(IntentKeys.KEY_REQUEST_KEYWORD.getValue()));
        assertEquals("1", search.getStringExtra(IntentKeys.KEY_REQUEST_SHOP_ID.getValue()));
        assertEquals("#E4393C", search.getStringExtra(IntentKeys.KEY_MAIN_COLOR.getValue()));
        Intent all = click(root, R.id.activity_shop_tabCategoryBottomTextView);
        assertNull(all.getStringExtra(IntentKeys.KEY_REQUEST_KEYWORD.getValue()));
        Intent bonus = click(root, R.id.activity_shop_tabInfoTextView);
        assertEquals("BonusFragment", bonus.getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue()));
        Intent article = click(root, R.id.activity_shop_nameTextView);
        assertEquals("ShopArticleFragment", article.getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue()));
        assertTrue(article.getSerializableExtra(IntentKeys.KEY_SHOP_MODEL.getValue()) != null);
        Intent share = click(root, R.id.activity_shop_shareImageButton);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18931/shop-1.html", share.getStringArrayListExtra("share_data").get(0));
    }

    @Test
    public void serviceLogsInFirstThenUsesUrlChatPhoneOrMessage() {
        // Each shop id has its own service setup in BackendServer's data: shop 1 a URL, shop 2 a
        // chat and shop 3 a phone number.
        View root = open("1");
        assertEquals(LoginActivity.class.getName(), click(root, R.id.fragment_shop_serviceImageButton).getComponent().getClassName());
        UserManager.getInstance().userId = "1";
        Intent service = click(root, R.id.fragment_shop_serviceImageButton);
        assertEquals(CustomServiceActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18931/kf/1", service.getStringExtra(IntentKeys.KEY_URL.getValue()));
        root = open("2");
        click(root, R.id.fragment_shop_serviceImageButton);
        assertEquals("客服 maixiang 的在线聊天在此不可用", ShadowToast.getTextOfLatestToast());
        root = open("3");
        assertEquals("tel:4008001234", click(root, R.id.fragment_shop_serviceImageButton).getDataString());
        // Shop 3's phone is blanked in the nested shop_info.shop object. The reopen then hides the
        // button, and a click on it still runs and gives the no-service toast.
        BackendServer.data.getJSONArray("shops").getJSONObject(2).getJSONObject("shop_info").getJSONObject("shop").put("service_tel", "");
        root = open("3");
        assertEquals(View.GONE, root.findViewById(R.id.fragment_shop_serviceImageButton).getVisibility());
        click(root, R.id.fragment_shop_serviceImageButton);
        assertEquals("该店铺未配置客服信息", ShadowToast.getTextOfLatestToast());
        // Adding a channel to blockedChannels hides the service button even for shop 1, which has
        // a service URL.
        AppConfig.blockedChannels.add("qianqiao");
        root = open("1");
        assertEquals(View.GONE, root.findViewById(R.id.fragment_shop_serviceImageButton).getVisibility());
    }

    @Test
    public void scanNeedsCameraThenOpensFreeCartOrScanner() {
        View root = open("3");
        // Without the camera permission, the click asks for it, which shows up as a started
        // permission-request intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, click(root, R.id.fragment_shop_qrcode).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the permission granted and free goods counted for shop 3, the scan opens the free
        // cart. Once the count is set to 0, it opens the scanner with the shop id.
        Intent free = click(root, R.id.fragment_shop_qrcode);
        assertEquals("CartFreeFragment", free.getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue()));
        assertTrue(free.getBooleanExtra(IntentKeys.KEY_BACK_OPEN_PAGE.getValue(), false));
        assertEquals("鲜果连锁", free.getStringExtra(IntentKeys.KEY_SHOP_NAME.getValue()));
        BackendServer.data.getJSONArray("shops").getJSONObject(2).put("free_goods_count", 0);
        Intent scan = click(root, R.id.fragment_shop_qrcode);
        assertEquals(ScanActivityTwo.class.getName(), scan.getComponent().getClassName());
        assertEquals("3", scan.getStringExtra(IntentKeys.KEY_SHOP_ID.getValue()));
    }
}
