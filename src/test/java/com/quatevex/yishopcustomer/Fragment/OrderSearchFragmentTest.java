/*
 * Drives the order search fragment inside ShellActivity against BackendServer. Each test opens the
 * activity with the fragment name and layout flag extras, types a keyword, triggers the search,
 * and then reads the window's visible texts to check rows, selection, batch delete, merge pay and
 * row buttons. A click goes through click, which advances the main looper one second first and
 * drains it after. send also waits until BackendServer's answered counter has grown, so a click
 * that fires a request is checked only after its answer arrives. Every opened controller is kept
 * and destroyed after the test.
 */
package com.quatevex.yishopcustomer.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Order search in ShellActivity: the rows of the found orders, selection, batch delete, merge pay, row buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OrderSearchFragmentTest {
    /**
     * Every controller opened through shell, so destroy can tear down each one even when a test
     * opens more than one.
     */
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
    }

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        Screens.forgetLastClick();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "OrderSearchFragment");
        intent.putExtra(IntentKeys.KEY_LAYOUT_FLAG.getValue(), "1");
        activity = shell(intent);
        root = activity.getWindow().getDecorView();
    }

    private void search(String keyword) {
        ((EditText) root.findViewById(R.id.fragment_order_list_search_input)).setText(keyword);
        send(root.findViewById(R.id.tv_search));
    }

    private void click(View view) {
        // One simulated second before each click keeps consecutive clicks a second apart; the idle
        // after runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and waits for the server's answers. */
    private void send(View view) {
        // The count is read before the click, and the wait needs at least one new answer: with 4
        // before, it waits until the count is 5 or more.
        int before = BackendServer.answered.get();
        click(view);
        Screens.waitFor(() -> BackendServer.answered.get() > before);
        Screens.settle();
    }

    private List<String> texts() {
        return Screens.visibleTexts(root);
    }

    private View text(String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view in tree order whose text contains the given text. When none
        // matches, get(0) throws IndexOutOfBoundsException and the test fails.
        return views.get(0);
    }

    /** The checkbox of the n-th order row shown. */
    private View checkbox(int n) {
        // Only attached children are scanned, so n counts the rows that are laid out, not adapter
        // positions; children without the checkbox are skipped.
        RecyclerView list = root.findViewById(R.id.recyclerView);
        List<View> boxes = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View box = list.getChildAt(i).findViewById(R.id.iv_order_checkbox);
            if (box != null) boxes.add(box);
        }
        return boxes.get(n);
    }

    @Test
    public void searchListsTheMatchingOrders() {
        search("苹果");
        List<String> texts = texts();
        // The compared tail starts at the first shop name, so texts above the list stay out of the
        // comparison, and it ends with the bottom bar's texts.
        int at = texts.indexOf("鲜果时光旗舰店");
        assertEquals(List.of("鲜果时光旗舰店", "待付款", "有机红富士苹果 5斤装", "共1件商品 合计：¥59.00（含运费¥0.00）",
                "取消订单", "去付款", "鲜果时光旗舰店", "已取消", "有机红富士苹果 10斤装", "共1件商品 合计：¥99.00（含运费¥0.00）",
                "删除订单", "全选", "批量删除", "合并付款"), texts.subList(at, texts.size()));
        // the keyword also goes out by the keyboard's search action
        EditText input = root.findViewById(R.id.fragment_order_list_search_input);
        input.setText("蓝莓");
        int before = BackendServer.answered.get();
        // The search here goes through the input's editor-action handling with the search action,
        // not a click on the search button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(() -> BackendServer.answered.get() > before);
        Screens.settle();
        assertTrue(texts().contains("共1件商品 合计：¥45.00（含运费¥0.00） 改价 ¥-5.00"));
    }

    @Test
    public void rowsFollowTheOrderRulesAndPageTwoFollows() {
        // An empty keyword is sent, and the asserts below need rows of several statuses from its
        // answer.
        search("");
        List<String> texts = texts();
        assertTrue(texts.contains("商家审核取消订单申请"));
        assertTrue(texts.contains("待自提"));
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Scrolling to the last adapter position brings the first page's final rows into the
        // attached views that texts() reads.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle();
        texts = texts();
        // the cash-back order shows the amount less the cash back; its two goods make a strip
        assertTrue(texts.toString(), texts.contains("共2件商品 合计：87.50（含运费¥0.00）"));
        assertTrue(texts.contains("自提点：望京自提点"));
        // five buttons: "更多" and the last three; "更多" lists the other two
        int more = texts.indexOf("更多");
        assertEquals(List.of("更多", "申请售后", "联系卖家", "确认收货"), texts.subList(more, more + 4));
        // paging: the 11th and 12th orders come with page 2
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle();
        assertTrue(texts().toString(), texts().contains("车厘子 2斤"));
    }

    @Test
    public void moreButtonListsTheHiddenButtons() {
        search("大米");
        // text picks the first matching view, which is the first row's button with that text.
        click(text("更多"));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(2, menu.getMenu().size());
        assertEquals("查看物流", menu.getMenu().getItem(0).getTitle().toString());
        assertEquals("延长收货", menu.getMenu().getItem(1).getTitle().toString());
        menu.getMenu().performIdentifierAction(menu.getMenu().getItem(0).getItemId(), 0);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(HybridWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ApiUrls.BASE_URL + "/user/order/view_logistics?id=4", web.getStringExtra(IntentKeys.KEY_URL.getValue()));
    }

    @Test
    public void nothingFoundShowsTheEmptyViewAndHidesTheBar() {
        search("不存在的订单");
        assertTrue(texts().containsAll(List.of("暂无相关订单", "去逛逛")));
        assertEquals(View.GONE, root.findViewById(R.id.fragment_order_list_operate_layout).getVisibility());
    }

    @Test
    public void selectionAndSelectAllStayInStep() {
        search("苹果");
        View all = root.findViewById(R.id.image_checkbox);
        // Select-all follows the rows: it turns on once both rows are selected, and clicking it
        // sets every row to its own new state.
        click(checkbox(0));
        assertTrue(checkbox(0).isSelected());
        assertFalse(all.isSelected());
        click(checkbox(1));
        assertTrue(all.isSelected());
        click(all);
        assertFalse(checkbox(0).isSelected());
        assertFalse(checkbox(1).isSelected());
        click(all);
        assertTrue(checkbox(0).isSelected() && checkbox(1).isSelected());
    }

    @Test
    public void deleteAndMergePayNeedASelection() {
        search("苹果");
        // Both bar actions are first clicked with nothing selected, which gives only a toast each.
        click(root.findViewById(R.id.tv_batch_delete));
        assertEquals("请勾选待删除订单！", ShadowToast.getTextOfLatestToast());
        click(root.findViewById(R.id.tv_merge_pay));
        assertEquals("请勾选待合并付款的订单！", ShadowToast.getTextOfLatestToast());
        // deleting the selected order removes it on the server and reloads the list
        click(checkbox(1));
        send(root.findViewById(R.id.tv_batch_delete));
        assertFalse(texts().contains("有机红富士苹果 10斤装"));
        assertTrue(texts().contains("有机红富士苹果 5斤装"));
        // merge pay of the unpaid order goes to the payment stand-in
        click(checkbox(0));
        send(root.findViewById(R.id.tv_merge_pay));
        assertEquals("在线支付在此不可用（支付单 M1）", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowClicksActOnTheOrder() {
        search("苹果");
        click(text("鲜果时光旗舰店"));
        assertEquals(ShopActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The parent of the goods name is clicked, and the order detail URL asserted next comes
        // from that click.
        click((View) text("有机红富士苹果 5斤装").getParent());
        assertEquals(ApiUrls.BASE_URL + "/user/order/info?id=1",
                shadowOf(activity).getNextStartedActivity().getStringExtra(IntentKeys.KEY_URL.getValue()));
        click(text("去付款"));
        assertEquals("在线支付在此不可用（支付单 20261215001）", ShadowToast.getTextOfLatestToast());
        send(text("取消订单"));
        // Each row's status text sits just before its goods name in the visible texts, so index
        // minus one reads that row's status; after the cancel, both rows must show the same
        // cancelled status.
        assertEquals(List.of("已取消", "已取消"), List.of(texts().get(texts().indexOf("有机红富士苹果 5斤装") - 1),
                texts().get(texts().indexOf("有机红富士苹果 10斤装") - 1)));
        click(root.findViewById(R.id.img_back));
        assertTrue(activity.isFinishing());
    }
}
