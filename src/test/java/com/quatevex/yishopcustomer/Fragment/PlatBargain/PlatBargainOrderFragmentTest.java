/*
 * Tests the bargain order list, opened through PlatBargainOrderFragment.start from a plain caller
 * activity whose started intent is replayed into ShellActivity. setUp starts BackendServer and
 * marks a user as signed in. open waits until either goods rows or the empty text are visible, so
 * each test begins with the first load done. goodsShown pulls goods names out of the visible
 * texts. destroy tears down every opened shell and restores the UserManager fields the tests
 * change, since those fields are shared across tests.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.GiftCardsActivity;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.EventType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Screens;
import com.quatevex.yishopcustomer.Util.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import lib.common.base.entity.EventMessage;

/** My bargain orders: sign-in first, status tabs, paging, rows, empty view, refresh, the order-type menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PlatBargainOrderFragmentTest {
    private final List<ActivityController<ShellActivity>> opened = new ArrayList<>();
    private ShellActivity activity;
    private View root;

    /** Opens ShellActivity; @After destroys it, so its fragment leaves the EventBus. */
    private ShellActivity shell(Intent intent) {
        ActivityController<ShellActivity> controller = Robolectric.buildActivity(ShellActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void destroy() {
        for (ActivityController<ShellActivity> controller : opened) controller.destroy();
        // userId and showMoreButton live on the UserManager singleton, so a test's values would
        // otherwise carry into the next test.
        UserManager.getInstance().userId = null;
        UserManager.getInstance().showMoreButton = true;
    }

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // A user id is set before any screen opens; loggedOutSignsInFirst clears it itself.
        UserManager.getInstance().userId = "1";
        Screens.forgetLastClick();
    }

    private void open(String status) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlatBargainOrderFragment.start(caller, status);
        activity = shell(shadowOf(caller).getNextStartedActivity());
        root = activity.getWindow().getDecorView();
        // Either a goods row or the empty text shows that the first load has been bound. Waiting
        // for only one of them would hang on the empty list.
        Screens.waitFor(() -> !goodsShown().isEmpty() || Screens.visibleTexts(root).contains("您还没有砍价记录"));
        Screens.settle();
    }

    private void click(int id) {
        tap(root.findViewById(id));
    }

    private void tap(View view) {
        // One simulated second before each click keeps consecutive clicks apart in looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        Screens.settle();
    }

    private View text(String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.get(0);
    }

    private List<String> goodsShown() {
        List<String> texts = Screens.visibleTexts(root);
        List<String> goods = new ArrayList<>();
        // A goods name is the text just before any text that starts with the currency sign: texts
        // [name, ¥9.90, other] give [name]. Starting at 1 keeps i - 1 in range, and a price at
        // index 0 yields nothing.
        for (int i = 1; i < texts.size(); i++) {
            if (texts.get(i).startsWith("¥")) goods.add(texts.get(i - 1));
        }
        return goods;
    }

    @Test
    public void loggedOutSignsInFirst() {
        UserManager.getInstance().userId = null;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlatBargainOrderFragment.start(caller, null);
        activity = shell(shadowOf(caller).getNextStartedActivity());
        // With no user, the fragment is not added; the shell starts LoginActivity instead, as this
        // intent and the null fragment below show.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.activity_common_fragment_container));
        UserManager.getInstance().userId = "1";
        // Setting the user id before replaying RESULT_OK lets the shell add the fragment and load
        // the list.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        Screens.waitFor(() -> Screens.visibleTexts(activity.getWindow().getDecorView()).contains("蓝牙耳机"));
        assertTrue(Screens.visibleTexts(activity.getWindow().getDecorView()).contains("我的砍价"));
        // cancelling the login closes the screen
        UserManager.getInstance().userId = null;
        PlatBargainOrderFragment.start(caller, null);
        activity = shell(shadowOf(caller).getNextStartedActivity());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statusTabsReloadAndTheListPages() {
        open("bargain_success");
        assertTrue(root.findViewById(R.id.tv_bargain_order_type_success).isSelected());
        // Each status tab shows only its own orders, and these lists fix the order in which
        // BackendServer returns them.
        assertEquals(List.of("保温杯", "机械键盘", "电饭煲", "羽绒服"), goodsShown());
        click(R.id.tv_bargain_order_type_active);
        assertEquals(List.of("蓝牙耳机", "空气炸锅", "筋膜枪", "跑步鞋"), goodsShown());
        click(R.id.tv_bargain_order_type_fail);
        assertEquals(List.of("电动牙刷", "护眼台灯", "行李箱"), goodsShown());
        assertFalse(root.findViewById(R.id.tv_bargain_order_type_success).isSelected());
        click(R.id.tv_bargain_order_type_all);
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // With the all tab, the first page gives ten items; after scrolling to position 9 and then
        // 10, the adapter holds eleven.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        Screens.settle();
        list.scrollToPosition(10);
        Screens.settle();
        assertEquals(11, list.getAdapter().getItemCount());
        assertTrue(goodsShown().contains("羽绒服"));
    }

    @Test
    public void rowsBackAndMore() {
        open(null);
        assertEquals("我的砍价", ((android.widget.TextView) root.findViewById(R.id.tv_title)).getText().toString());
        tap(text("保温杯"));
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("102", goods.getStringExtra(IntentKeys.KEY_GOODS_ID.getValue()));
        tap(text("查看订单"));
        assertEquals(ApiUrls.BASE_URL + "/user/order/info?id=2",
                shadowOf(activity).getNextStartedActivity().getStringExtra(IntentKeys.KEY_URL.getValue()));
        // The search icon is hidden on this screen, unlike on the order list opened later from the
        // menu, where it is clicked.
        assertEquals(View.GONE, root.findViewById(R.id.img_search).getVisibility());
        click(R.id.btn_more_dark);
        assertTrue(activity.moreMenu.isShowing());
        click(R.id.img_back);
        assertTrue(activity.isFinishing());
        // showMoreButton is read when the screen opens, so the change needs a new open to take
        // effect.
        UserManager.getInstance().showMoreButton = false;
        open(null);
        assertEquals(View.GONE, root.findViewById(R.id.btn_more_dark).getVisibility());
    }

    @Test
    public void emptyViewGoesBargainingAndTheRefreshEventReloads() {
        JSONArray orders = BackendServer.data.getJSONArray("bargain_orders");
        // A clone keeps the orders, so they can be put back into the same array BackendServer
        // answers from once the empty view has been checked.
        JSONArray kept = (JSONArray) orders.clone();
        orders.clear();
        open(null);
        assertTrue(Screens.visibleTexts(root).contains("您还没有砍价记录"));
        tap(text("去砍价"));
        Intent bargain = shadowOf(activity).getNextStartedActivity();
        assertEquals("PlatBargain.PlatBargainFragment", bargain.getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue()));
        orders.addAll(kept);
        // The fragment still receives this event because its activity has not been destroyed yet;
        // destroy runs only in @After.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_ORDER_LIST.getValue()));
        Screens.waitFor(() -> goodsShown().contains("蓝牙耳机"));
    }

    @Test
    public void orderTypeMenuOpensTheOtherLists() {
        open(null);
        View menu = root.findViewById(R.id.control_root_layout);
        click(R.id.tv_title);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // One simulated second lets the arrow's rotation finish before its angle is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(-180f, root.findViewById(R.id.riv_arrow).getRotation(), 0.1f);
        assertTrue(Screens.visibleTexts(menu).containsAll(List.of("我的订单", "虚拟订单", "自由购订单", "堂内点餐订单",
                "提货券订单", "拼团订单", "砍价订单")));
        // Choosing the current order type starts nothing and keeps the screen open.
        text("砍价订单").performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        click(R.id.tv_title);
        text("提货券订单").performClick();
        assertEquals(GiftCardsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        open(null);
        click(R.id.tv_title);
        text("我的订单").performClick();
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals("OrderListFragment", orders.getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue()));
        // The order list intent opens in a new shell, which goes into opened so it is destroyed
        // too.
        activity = shell(orders);
        root = activity.getWindow().getDecorView();
        assertTrue(Screens.visibleTexts(root).containsAll(List.of("我的订单", "全部", "待付款", "待评价")));
        click(R.id.img_search);
        assertEquals("OrderSearchFragment", shadowOf(activity).getNextStartedActivity()
                .getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue()));
    }
}
