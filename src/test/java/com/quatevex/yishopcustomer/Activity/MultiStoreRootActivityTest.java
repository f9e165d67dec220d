/*
 * Robolectric tests of MultiStoreRootActivity, opened with a store URL on the local BackendServer
 * and shop id 3. Each store id in the server data picks a case. Store 11 is a normal store, 12 is
 * closed without out-of-hours ordering, 14 is closed with it, 13 is a takeout store, and 19 is an
 * invalid one. Helpers find dialogs through ShadowDialog's shown list, find template views by
 * their tag_link tag, imitate a pull-to-refresh gesture and click after a one-second idle. Tests
 * edit BackendServer.data between loads, and setUp clears UserManager's userId so every test
 * starts logged out.
 */
package com.quatevex.yishopcustomer.Activity;

import static com.quatevex.yishopcustomer.Activity.GoodsActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Fragment.InvalidFragment;
import com.quatevex.yishopcustomer.Fragment.MultistoreIndexFragment;
import com.quatevex.yishopcustomer.Fragment.ShopOrderCloseFragment;
import com.quatevex.yishopcustomer.Screens;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.quatevex.yishopcustomer.View.MultiStoreSelectionDialog;
import com.quatevex.yishopcustomer.View.ShopCloseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;

/** The multi-store home: store index, closed and invalid stores, store picker, links, service, takeout. */
@RunWith(RobolectricTestRunner.class)
public class MultiStoreRootActivityTest {
    /**
     * Store URLs and the links asserted are all built from this base, so it must match where
     * BackendServer serves.
     */
    private static final String BASE = "http://127.0.0.1:18931";

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // The user singleton outlives a test, so a userId set by an earlier test is cleared here;
        // login-gated clicks then reach LoginActivity first.
        UserManager.getInstance().userId = null;
    }

    /** Starts the store's home as GoodsActivity's store bar does and waits for its answers. */
    private static MultiStoreRootActivity open(String store, String... extras) {
        // Extras come as key, value pairs; an odd count makes extras[i + 1] throw.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiStoreRootActivity.class);
        intent.putExtra(IntentKeys.KEY_STORE_URL.getValue(), BASE + "/store/" + store);
        intent.putExtra(IntentKeys.KEY_SHOP_ID.getValue(), "3");
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // setup takes the activity to resumed, and Screens.settle is then called so assertions
        // read the screen after its loads.
        MultiStoreRootActivity activity = Robolectric.buildActivity(MultiStoreRootActivity.class, intent).setup().get();
        Screens.settle();
        return activity;
    }

    private static MultistoreIndexFragment index(MultiStoreRootActivity activity) {
        // This assumes the index fragment is the first the manager holds; if a store shows another
        // fragment first, this cast fails.
        return (MultistoreIndexFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static List<String> texts(MultiStoreRootActivity activity) {
        return Screens.visibleTexts(activity.getWindow().getDecorView());
    }

    /**
     * Finds the multi_stores entry by its store_url, so a test can edit that store's data in place
     * before the next load.
     */
    private static JSONObject store(String id) {
        return BackendServer.find("multi_stores", "store_url", BASE + "/store/" + id);
    }

    /** The last shown dialog of the type. */
    private static <T extends Dialog> T shown(Class<T> type) {
        // reduce keeps the last match, so a later dialog of the type wins over an earlier one; it
        // returns null when none of that type was shown.
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).map(type::cast).reduce((a, b) -> b).orElse(null);
    }

    /** How many popup templates were shown. */
    private static long popups() {
        // Only dialogs whose class is exactly Dialog count, so the picker, the close dialog and
        // AlertDialog subclasses are not counted.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.getClass() == Dialog.class).count();
    }

    /** A click after the fast-click window. */
    private static void click(View view) {
        // One second of looper time passes first so the click lands outside the fast-click window;
        // the idle afterwards runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view under root that opens link. */
    private static View link(View root, String link) {
        // Depth-first search over shown views only: a hidden view skips its whole subtree, and the
        // first view whose tag_link tag equals link is returned, or null.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (link.equals(root.getTag(R.id.tag_link))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = link(((ViewGroup) root).getChildAt(i), link);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void pullToRefresh(View layout) {
        // A down at y 100, moves to y 200 and 900, and an up, 10 ms apart, drag the pullable
        // layout downward; settle then lets the reload it starts be answered.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 900, 0));
        Screens.settle();
    }

    @Test
    public void storeHomeRendersTheStoreShowsItsPopupOnceAndPullReloads() {
        MultiStoreRootActivity activity = open("11");
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("鲜果连锁·人民路店", "门店推荐", "云南小粒咖啡豆 500g", "首页", "分类", "购物车", "我的")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_root_bottomBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_index_title).getVisibility());
        // Exactly one popup template after the first load, and no store picker.
        assertEquals(1, popups());
        assertNull(shown(MultiStoreSelectionDialog.class));
        // the first load's type "1" request told the server the current store
        assertEquals(BASE + "/store/11", BackendServer.data.getString("current_store_3"));

        // header style "0" hides the title; the popup is not shown again for this store
        store("11").getJSONObject("index").getJSONObject("data").put("app_header_style", "0");
        // The server's answer count is kept so the refresh can be shown to have made at least one
        // request.
        int answered = BackendServer.answered.get();
        pullToRefresh(activity.findViewById(R.id.fragment_template_pullableLayout));
        assertTrue(BackendServer.answered.get() > answered);
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_index_title).getVisibility());
        assertEquals(1, popups());
        // the reload's type "1" request told the server the current store and opened no picker
        assertEquals(BASE + "/store/11", BackendServer.data.getString("current_store_3"));
        assertNull(shown(MultiStoreSelectionDialog.class));
    }

    @Test
    public void failedLoadShowsTheErrorViewAndRetryLoadsTheStore() {
        // Removing the store's index entry makes its load fail; the removed object is kept and put
        // back before the retry.
        JSONObject index = (JSONObject) store("11").remove("index");
        MultiStoreRootActivity activity = open("11");
        assertTrue(index(activity).mRecyclerView.isErrorViewShown());
        // The loading dialog must be dismissed on a failed load as well.
        assertFalse(index(activity).loadingDialog.isShowing());

        store("11").put("index", index);
        // The retry view is found by its visible text, and settle lets the reload be answered
        // before the list is checked.
        find(activity.getWindow().getDecorView(), "重新加载").performClick();
        Screens.settle();
        assertFalse(index(activity).mRecyclerView.isErrorViewShown());
        assertTrue(texts(activity).contains("门店推荐"));
    }

    @Test
    public void invalidStoreShowsTheMessageAndThePickerOpensThePickedStore() {
        // Store 19 is invalid: an InvalidFragment shows the message, the bottom bar is hidden, and
        // the store picker dialog is shown.
        MultiStoreRootActivity activity = open("19");
        assertTrue(texts(activity).contains("该门店已停止营业，请选择其他门店"));
        assertNotNull(activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof InvalidFragment).findFirst().orElse(null));
        assertEquals(View.GONE, activity.findViewById(R.id.activity_root_bottomBar).getVisibility());

        Dialog picker = shown(MultiStoreSelectionDialog.class);
        // Picking a store finishes this screen and starts a new MultiStoreRootActivity with the
        // picked store URL, instead of reloading in place.
        find(picker.getWindow().getDecorView(), "鲜果连锁·解放路店\n解放路 66 号").performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MultiStoreRootActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BASE + "/store/12", next.getStringExtra(IntentKeys.KEY_STORE_URL.getValue()));

        // closing the picker only finishes
        activity = open("19");
        // Closing the picker finishes the screen without starting another; the idle runs the
        // posted close first.
        find(shown(MultiStoreSelectionDialog.class).getWindow().getDecorView(), "关闭").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void closedStoreWithoutOrderingShowsTheClosedPageWhoseCloseFinishes() {
        MultiStoreRootActivity activity = open("12");
        // The trailing get throws when no ShopOrderCloseFragment is present, which fails the test
        // at this point.
        ShopOrderCloseFragment closed = (ShopOrderCloseFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopOrderCloseFragment).findFirst().get();
        List<String> texts = Screens.visibleTexts(closed.getView());
        // The closed page shows only the store name and the opening time, in that order, and hides
        // its divider.
        assertEquals(List.of("鲜果连锁·解放路店", "09:00 开始营业"), texts);
        assertEquals(View.GONE, closed.getView().findViewById(R.id.view_line).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.activity_root_bottomBar).getVisibility());
        closed.getView().findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closedStoreWithOrderingShowsTheCloseDialogOverTheTranslucentStorePage() {
        // Store 14 still takes orders while closed: the store page loads behind a ShopCloseDialog,
        // and the title background is fully transparent.
        MultiStoreRootActivity activity = open("14");
        assertTrue(shown(ShopCloseDialog.class).isShowing());
        assertTrue(texts(activity).contains("门店推荐"));
        assertEquals(0f, activity.findViewById(R.id.view_title_bg).getAlpha(), 0f);
    }

    @Test
    public void takeoutStoreShowsItsShopInfoWhoseRowsDialShareTheQrCodeAndOpenTheLicence() {
        MultiStoreRootActivity activity = open("13");
        assertTrue(activity.takeoutMode);
        // In takeout mode the second child of the bottom bar is hidden.
        assertEquals(View.GONE, ((ViewGroup) activity.findViewById(R.id.activity_root_bottomBar)).getChildAt(1).getVisibility());
        assertTrue(texts(activity).containsAll(List.of("鲜果外卖", "0571-86668888", "09:00-21:00", "杭州市 西湖区 文三路 90 号")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.national_emblem_light).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.national_emblem_light2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_shop_takeout_info_serviceImageButton).getVisibility());

        // The phone row starts an intent whose data is tel: plus the store's number.
        click(activity.findViewById(R.id.layout_phone));
        assertEquals("tel:0571-86668888", shadowOf(activity).getNextStartedActivity().getDataString());

        // Logged out, the licence emblem opens LoginActivity; once userId is set, the same click
        // opens the licence page in HybridWebViewActivity with id=3.
        click(activity.findViewById(R.id.national_emblem_light));
        next(activity, LoginActivity.class);
        UserManager.getInstance().userId = "1";
        click(activity.findViewById(R.id.national_emblem_light));
        assertEquals(BASE + "/shop/index/license.html?id=3", extra(next(activity, HybridWebViewActivity.class), IntentKeys.KEY_URL));

        click(activity.findViewById(R.id.layout_code));
        // The share dialog appears only after a delay, so waitFor polls for it before its texts
        // are read.
        Screens.waitFor(() -> shown(AlertDialog.class) != null);
        AlertDialog share = shown(AlertDialog.class);
        assertTrue(Screens.visibleTexts(share.getWindow().getDecorView()).containsAll(List.of("鲜果连锁外卖", "扫描二维码，进店逛逛")));
    }

    /**
     * Takes the next started intent and checks its target class; if nothing was started, the
     * intent is null and getComponent throws.
     */
    private static Intent next(MultiStoreRootActivity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String extra(Intent intent, IntentKeys key) {
        return intent.getStringExtra(key.getValue());
    }

    @Test
    public void searchSwitchStoreAndHomeOpenTheirPages() {
        MultiStoreRootActivity activity = open("11");
        EditText search = activity.findViewById(R.id.multistore_index_top_etSearch);
        search.setText("咖啡");
        // onEditorAction with the search action submits the typed keyword as the keyboard would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = next(activity, ShopGoodsListActivity.class);
        assertEquals("咖啡", extra(list, IntentKeys.KEY_REQUEST_KEYWORD));
        // The list API is the store URL followed by /shop/list.html, and the request is scoped by
        // shop id 3.
        assertEquals(BASE + "/store/11/shop/list.html", extra(list, IntentKeys.KEY_API));
        assertEquals("3", extra(list, IntentKeys.KEY_REQUEST_SHOP_ID));

        click(activity.findViewById(R.id.layoutStoreName));
        Intent choice = next(activity, ShellActivity.class);
        assertEquals("MultiStoreChoiceFragment", extra(choice, IntentKeys.KEY_FRAGMENT_NAME));
        assertEquals("3", extra(choice, IntentKeys.KEY_SHOP_ID));

        click(activity.findViewById(R.id.store_index_iv_home));
        next(activity, RootActivity.class);
    }

    @Test
    public void templateLinksOpenStoreGoodsListsAndSwitchTabs() {
        MultiStoreRootActivity activity = open("11");
        View root = index(activity).getView();
        // Goods links carry the store URL along, so the goods page stays within this store.
        click(link(root, "/goods/201.html"));
        Intent goods = next(activity, GoodsActivity.class);
        assertEquals("201", extra(goods, IntentKeys.KEY_GOODS_ID));
        assertEquals(BASE + "/store/11", extra(goods, IntentKeys.KEY_STORE_URL));

        // The category id comes from the link: /list-5 gives 5, /shop/3/list gives none, and
        // /shop-list-3-7 gives 7, not 3.
        click(link(root, "/list-5.html"));
        assertEquals("5", extra(next(activity, ShopGoodsListActivity.class), IntentKeys.KEY_REQUEST_CATEGORY_ID));
        click(link(root, "/shop/3/list.html"));
        assertNull(extra(next(activity, ShopGoodsListActivity.class), IntentKeys.KEY_REQUEST_CATEGORY_ID));
        click(link(root, "/shop-list-3-7.html"));
        assertEquals("7", extra(next(activity, ShopGoodsListActivity.class), IntentKeys.KEY_REQUEST_CATEGORY_ID));
        // A platform link outside the store opens RootActivity.
        click(link(root, BASE + "/article/list.html"));
        next(activity, RootActivity.class);

        // the platform's cart link switches to the cart tab, the home tab back
        click(link(root, BASE + "/cart.html"));
        // The platform cart link switches to tab 2 inside this activity instead of starting a
        // screen; clicking the bar's first child brings the store home back.
        assertEquals(2, activity.currentTabIndex);
        assertTrue(texts(activity).contains("购物车"));
        assertFalse(texts(activity).contains("门店推荐"));
        click(((ViewGroup) activity.findViewById(R.id.activity_root_bottomBar)).getChildAt(0));
        assertTrue(texts(activity).contains("门店推荐"));

        // start names the tab to show
        activity = open("11", IntentKeys.KEY_FRAGMENT_NAME.getValue(), "UserFragment");
        // A KEY_FRAGMENT_NAME extra of UserFragment makes the activity start on tab 3.
        assertEquals(3, activity.currentTabIndex);
        assertFalse(texts(activity).contains("门店推荐"));
    }

    @Test
    public void serviceAsksForLoginThenDialsTheStoreOrOpensTheServicePage() {
        MultiStoreRootActivity activity = open("11");
        View service = activity.findViewById(R.id.fragment_index_serviceImageButton);
        assertEquals(View.VISIBLE, service.getVisibility());
        // Logged out, the service button opens LoginActivity carrying the store URL.
        click(service);
        Intent login = next(activity, LoginActivity.class);
        assertEquals(BASE + "/store/11", extra(login, IntentKeys.KEY_STORE_URL));

        // Logged in, with no yikf_url in the store data, the service button dials the store's
        // phone.
        UserManager.getInstance().userId = "1";
        click(service);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88886666", dial.getDataString());

        // The yikf_url only takes effect after the pull reload; service then opens
        // CustomServiceActivity with that URL instead of dialing.
        store("11").getJSONObject("index").getJSONObject("data").put("yikf_url", BASE + "/kf");
        pullToRefresh(activity.findViewById(R.id.fragment_template_pullableLayout));
        click(service);
        assertEquals(BASE + "/kf", extra(next(activity, CustomServiceActivity.class), IntentKeys.KEY_URL));
    }
}
