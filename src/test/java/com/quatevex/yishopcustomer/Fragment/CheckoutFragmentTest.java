/*
 * Robolectric tests of CheckoutFragment in ShellActivity, with a 4000dp-tall screen qualifier so
 * the rows the tests read are laid out at once. open builds the screen from an intent and keeps
 * the activity and fragment in fields, then waits until the adapter has data and settles. click,
 * clickId, texts, total and next all read those fields, so open must run first in each test. Each
 * click is followed by settle, and assertions then read the rebuilt list, the total text, and the
 * checkout_state that BackendServer stored.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.Screens.settle;
import static com.quatevex.yishopcustomer.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ExtInfoModel;
import com.quatevex.yishopcustomer.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;

/** The checkout screen over CheckoutAdapter: its rows, the choices sent to the server, the pages its rows open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class CheckoutFragmentTest {
    /**
     * Set by open and read by every helper; null until open runs.
     */
    private ShellActivity activity;
    private CheckoutFragment fragment;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    private void open(String skuId) {
        open(CheckoutFragment.newIntent(RuntimeEnvironment.getApplication(), skuId, "1"));
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
        // This assumes the checkout fragment is the first the manager holds.
        fragment = (CheckoutFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The adapter is empty until the first answer arrives, so the wait runs before settle and
        // before any row is read.
        waitFor(() -> fragment.adapter.getData().size() > 0);
        settle();
    }

    private List<String> texts() {
        return Screens.visibleTexts(activity.findViewById(R.id.fragment_checkout_recyclerView));
    }

    private String total() {
        return ((TextView) activity.findViewById(R.id.fragment_checkout_totalTextView)).getText().toString();
    }

    /** Clicks the last shown view whose text is text (or its nearest clickable parent), then waits for the server. */
    private void click(String text) {
        // find returns the last matching shown text, and the walk up its parents stops at the
        // first clickable one, so a label inside a row clicks the row; a text not found leaves
        // view null and throws.
        View view = find(activity.findViewById(R.id.fragment_checkout_recyclerView), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        // Children are scanned from last to first, so when the same text is shown twice, the later
        // one on screen is found.
        for (int i = root instanceof ViewGroup ? ((ViewGroup) root).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private void clickId(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void buyNowOnTheGoodsPageOpensItsCheckout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra(IntentKeys.KEY_SKU_ID.getValue(), "401");
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
        settle();
        goods.buyNowButton.performClick();
        Intent started = shadowOf(goods).getNextStartedActivity();
        assertEquals("CheckoutFragment", started.getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue()));
        assertEquals("401", started.getStringExtra(IntentKeys.KEY_SKU_ID.getValue()));
        assertEquals("1", started.getStringExtra(IntentKeys.KEY_NUMBER.getValue()));
        open(started);
        assertTrue(texts().contains("西湖龙井 明前特级 250g"));
        assertEquals("实付款：￥145.00", total());
    }

    @Test
    public void checkoutListsEveryRowKindInTheServersOrder() {
        open("101");
        // The adapter's row classes, in server order, end with four payment rows.
        assertEquals("[AddressItemModel, ShopItemModel, OrderInfoModel, CashOffModel, GroupModel, UserInfoModel, IntegralDeductModel, FullcutTitleModel, PayItemModel, PayItemModel, PayItemModel, PayItemModel]",
                fragment.adapter.getData().stream().map(o -> o.getClass().getSimpleName()).collect(Collectors.toList()).toString());
        List<String> texts = texts();
        for (String text : new String[]{"张三", "家  浙江省杭州市西湖区文三路90号3幢201", "云商城自营店", "5斤装", "赠品  果篮", "组合  西湖龙井 明前特级 250g",
                "快递", "上门自提", "￥10.00", "送货时间", "店铺红包 满100减10", "包装费(每单收取)", "+￥2.00", "￥189.90", "店铺购物卡 20元",
                "￥207.90", "-￥15.00", "-￥20.00", "平台红包", "￥50.00", "积分抵扣", "全场满199减20", "去凑单", "支付宝", "推荐"}) {
            assertTrue(text, texts.contains(text));
        }
        assertEquals("实付款：￥184.90", total());
        // 不可用的货到付款占 0 高度
        RecyclerView list = activity.findViewById(R.id.fragment_checkout_recyclerView);
        assertEquals(0, list.findViewHolderForAdapterPosition(11).itemView.getHeight());
        // Row 8, the first payment row, starts selected.
        assertTrue(list.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.image_checkbox).isSelected());
    }

    @Test
    public void choicesGoToTheServerAndTheListIsRebuiltFromItsAnswer() {
        open("101");
        // Switching to pickup takes the total from 184.90 to 174.90, shows the pickup point and
        // drops the delivery time row.
        click("上门自提");
        assertEquals("实付款：￥174.90", total());
        assertTrue(texts().contains("文三路自提点"));
        assertFalse(texts().contains("送货时间"));
        // Back to express, the delivery time row opens its options, and the chosen option's text
        // then shows in the list.
        click("快递");
        click("送货时间");
        click("只工作日送货");
        assertTrue(texts().contains("只工作日送货"));
        click("微信支付");
        RecyclerView list = activity.findViewById(R.id.fragment_checkout_recyclerView);
        // After the second payment option is chosen, row 9 holds the selection.
        assertTrue(list.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.image_checkbox).isSelected());
        // After the points switch is clicked, the total reads 182.90.
        clickId(R.id.img_checkout_integral_deduct_switchImageView);
        assertEquals("实付款：￥182.90", total());
        EditText remark = activity.findViewById(R.id.fragment_checkout_postscript_contentCommonEditText);
        remark.setText("请尽快发货");
        // IME_ACTION_DONE commits the remark; the server's checkout_state keeps it as postscript,
        // and the field still shows it after the list is rebuilt.
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals("请尽快发货", ((TextView) activity.findViewById(R.id.fragment_checkout_postscript_contentCommonEditText)).getText().toString());
        assertEquals("请尽快发货", BackendServer.data.getJSONObject("checkout_state").getString("postscript"));
    }

    @Test
    public void balanceSwitchesOnAndOffAndTakesAnAmount() {
        open("101");
        // With the balance on, 50.00 is used and the total drops from 184.90 to 134.90; entering
        // 20 gives 164.90, which is 184.90 minus 20; switching off restores 184.90 and hides the
        // balance line.
        clickId(R.id.fragment_checkout_balance_switchImageView);
        assertEquals("实付款：￥134.90", total());
        assertTrue(texts().contains(",使用￥50.00"));
        EditText amount = activity.findViewById(R.id.fragment_checkout_balance_input_balanceEditText);
        amount.setText("20");
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals("实付款：￥164.90", total());
        clickId(R.id.fragment_checkout_balance_switchImageView);
        assertEquals("实付款：￥184.90", total());
        assertFalse(texts().contains("使用余额"));
    }

    @Test
    public void groupsExpandAndCollapseAndTheirOptionsAreChosen() {
        open("101");
        // A group row toggles: the first click shows its options and the second hides them;
        // choosing no bonus raises the total from 184.90 to 189.90.
        click("平台红包");
        assertTrue(texts().contains("不使用红包"));
        click("平台红包");
        assertFalse(texts().contains("不使用红包"));
        click("平台红包");
        click("不使用红包");
        assertEquals("实付款：￥189.90", total());
        // 店铺内的组就地展开收起，选中的购物卡发给服务器
        click("店铺购物卡");
        // When the card group is expanded, the card text shows twice, in the row and as an option;
        // after collapsing it shows once.
        assertEquals(2, Collections.frequency(texts(), "店铺购物卡 20元"));
        click("店铺购物卡");
        assertEquals(1, Collections.frequency(texts(), "店铺购物卡 20元"));
        click("店铺红包");
        click("店铺红包 满100减10");
        // The chosen shop bonus is sent to the server, which stores its id 21 in checkout_state.
        assertEquals("21", BackendServer.data.getJSONObject("checkout_state").getString("bonus_id"));
    }

    @Test
    public void rowsOpenTheirPagesAndAPickedAddressReloads() {
        open("101");
        click("张三");
        assertEquals("AddressListFragment", next().getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue()));
        // The address list's result is imitated by calling onActivityResult directly with request
        // code 1 and address id 2, after which the list shows that address.
        fragment.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra(IntentKeys.KEY_ADDRESS_ID.getValue(), "2"));
        settle();
        assertTrue(texts().contains("李四"));
        // The add-on link opens a goods list for act 9.
        click("去凑单");
        Intent list = next();
        assertEquals("GoodsListFragment", list.getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue()));
        assertEquals("9", list.getStringExtra(IntentKeys.KEY_ACT_ID.getValue()));
        click("包装费(每单收取)");
        // Clicking the fee row shows its note as a toast.
        assertEquals("每单收取", ShadowToast.getTextOfLatestToast());
        click("上门自提");
        click("文三路自提点");
        // The pickup point row opens a page with type VIEW_TYPE_PICK_UP.
        assertEquals("VIEW_TYPE_PICK_UP", next().getStringExtra(IntentKeys.KEY_TYPE.getValue()));
    }

    @Test
    public void addressListHandsThePickedAddressBack() {
        Intent intent = AddressListFragment.newIntent(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
        settle();
        // The address row is found by its two-line text; clicking it sets RESULT_OK with address
        // id 2, the same shape of result that onActivityResult takes above.
        View row = find(activity.findViewById(R.id.fragment_goods_review_list), "李四  139****9000\n上海市浦东新区世纪大道100号");
        row.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("2", shadowOf(activity).getResultIntent().getStringExtra(IntentKeys.KEY_ADDRESS_ID.getValue()));
    }

    @Test
    public void withoutAnAddressTheAddRowOpensTheAddressList() {
        // Clearing the addresses in the data before open makes the add-address row appear in their
        // place.
        BackendServer.data.getJSONObject("checkout").getJSONArray("addresses").clear();
        open("101");
        click("新增收货地址");
        assertEquals("AddressListFragment", next().getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue()));
    }

    @Test
    public void virtualOrderShowsTheBuyerInfoFormAndThePositionHelpersFindItsRows() {
        // Sku 601 is a virtual order: the buyer info fields show and the delivery and shipping
        // rows are absent.
        open("601");
        List<String> texts = texts();
        assertTrue(texts.contains("姓名"));
        assertTrue(texts.contains("手机号"));
        assertTrue(texts.contains("麦香烘焙坊"));
        assertFalse(texts.contains("配送方式"));
        assertFalse(texts.contains("运费"));
        // The ext info row sits at adapter position 2, and findGroupPosition(9) returns 5.
        assertEquals(2, fragment.adapter.findExtInfoPosition());
        assertEquals(5, fragment.adapter.findGroupPosition(9));
        RecyclerView form = activity.findViewById(R.id.recyclerView);
        ((EditText) form.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_value)).setText("王五");
        assertEquals("王五", ((ExtInfoModel) fragment.adapter.getItem(2)).user_information.get(0).value);
        // a new holder for the row gets its form too
        fragment.adapter.notifyItemChanged(2);
        settle();
        RecyclerView list = activity.findViewById(R.id.fragment_checkout_recyclerView);
        assertTrue(Screens.visibleTexts(list.findViewHolderForAdapterPosition(2).itemView).contains("王五"));
    }
}
