/*
 * Robolectric tests that run DistribGoodsListActivity against BackendServer and check what the
 * screen shows after paging, keyword search, each sort control, the filter screen round trip, the
 * sale toggle, opening goods and picking a category. Each test starts the backend, builds the
 * activity fresh, and settles before reading the list adapter. Clicks go through one helper that
 * idles the main looper for a second before and after, so delayed posts run and the clock moves
 * between clicks. Row lookups add the adapter's header count, because the tip header shifts every
 * goods row down by one.
 */
package com.quatevex.yishopcustomer.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribGoodsListModel.DataBean.DistribGoodsItemModel;
import com.quatevex.yishopcustomer.Screens;
import com.quatevex.yishopcustomer.ViewModel.Filter.FilterGroupModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The distributor goods list in its host: paging, search, sort, filter, sale toggle, goods and categories. */
@RunWith(RobolectricTestRunner.class)
public class DistribGoodsListActivityTest {
    private DistribGoodsListActivity activity;
    private View root;
    private BaseQuickAdapter<?, ?> adapter;

    @Before
    public void setUp() throws Exception {
        // Started before the activity is built, so the first page request sent during setup finds
        // the backend already running.
        BackendServer.start();
        // Cleared before each test so the first click is not swallowed as a repeat of a click from
        // the previous test.
        Screens.forgetLastClick();
        activity = Robolectric.buildActivity(DistribGoodsListActivity.class).setup().get();
        // Lets the first page load and bind before the adapter and its data are read.
        Screens.settle();
        root = activity.getWindow().getDecorView();
        adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter();
    }

    private void click(int id) {
        click(root.findViewById(id));
    }

    private void click(View view) {
        // Advancing the main clock by a second before clicking keeps quick clicks in one test
        // apart and runs any pending delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        Screens.settle();
        // Idling again after settling runs delayed work the click scheduled, so assertions see its
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String first() {
        // getItem indexes the data, not adapter positions, so the header is not counted here.
        return ((DistribGoodsItemModel) adapter.getItem(0)).goods_id;
    }

    private View row(int position) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // The header count is added so that row(1) means the second goods: with the tip header
        // present it is adapter position 2. Throws if that row is not laid out.
        return list.findViewHolderForAdapterPosition(position + adapter.getHeaderLayoutCount()).itemView;
    }

    @Test
    public void listShowsTheTipAndLoadsTheSecondPage() {
        assertTrue(Screens.visibleTexts(root).contains("温馨提示：选择您想要上架的商品，上架后此商品将会在您的微店中展示！"));
        // The tip is shown as one adapter header above the goods.
        assertEquals(1, adapter.getHeaderLayoutCount());
        assertEquals(10, adapter.getData().size());
        ((RecyclerView) root.findViewById(R.id.recyclerView)).scrollToPosition(10);
        Screens.settle();
        // The second page adds three goods to the first ten.
        assertEquals(13, adapter.getData().size());
    }

    @Test
    public void keywordSearchFromTheButtonAndTheKeyboard() {
        EditText keyword = root.findViewById(R.id.activity_search_search_eidttext);
        keyword.setText("没有这种商品");
        click(R.id.activity_search_srearch_button);
        // A search with no results empties the list and also removes the tip header, as the next
        // line checks.
        assertEquals(0, adapter.getData().size());
        assertEquals(0, adapter.getHeaderLayoutCount());
        keyword.setText("苹果");
        // The keyboard search action alone starts the search, without pressing the button.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        assertEquals(1, adapter.getData().size());
        // The header comes back once the result is not empty.
        assertEquals(1, adapter.getHeaderLayoutCount());
    }

    @Test
    public void eachSortControlSendsItsSortAndOrder() {
        // Sorting by sales puts goods 1009 first and marks the sales label as selected.
        click(R.id.fragment_goods_list_salesRelativeLayout);
        assertEquals("1009", first());
        assertTrue(root.findViewById(R.id.fragment_goods_list_salesTextView).isSelected());
        // price asks for the opposite of the server's order: low first, then high first
        click(R.id.fragment_goods_list_sortWrapperRelativeLayout);
        assertEquals("1003", first());
        click(R.id.fragment_goods_list_sortWrapperRelativeLayout);
        assertEquals("1011", first());
        assertTrue(root.findViewById(R.id.fragment_goods_list_sortTextView).isSelected());
        // composite switches back, then opens its dropdown; the host hides its panel meanwhile
        click(R.id.fragment_goods_list_compositeWrapperRelativeLayout);
        assertEquals("1001", first());
        RecyclerView dropdown = root.findViewById(R.id.fragment_goods_list_sortRecyclerView);
        // The first click on composite only switches the sort back; the dropdown stays hidden.
        assertEquals(View.INVISIBLE, dropdown.getVisibility());
        click(R.id.fragment_goods_list_compositeWrapperRelativeLayout);
        assertEquals(View.VISIBLE, dropdown.getVisibility());
        // The shadow view behind the dropdown opens with it.
        assertEquals(View.VISIBLE, root.findViewById(R.id.fragment_goods_list_shadowView).getVisibility());
        openCategories();
        // The category panel stays gone even though the categories action was pressed.
        assertEquals(View.GONE, root.findViewById(R.id.activity_distrib_goods_list_categoryRecyclerView).getVisibility());
        // Picking the second dropdown entry relabels the composite control to "最新", closes the
        // dropdown, and still leaves 1001 first.
        click(dropdown.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("1001", first());
        assertEquals("最新", ((TextView) root.findViewById(R.id.fragment_goods_list_compositeTextView)).getText().toString());
        assertEquals(View.INVISIBLE, dropdown.getVisibility());
        // Tapping the shadow hides it.
        click(R.id.fragment_goods_list_shadowView);
        assertEquals(View.INVISIBLE, root.findViewById(R.id.fragment_goods_list_shadowView).getVisibility());
    }

    @Test
    public void filterReturnedReloadsAndCancelledKeepsTheList() {
        click(R.id.fragment_goods_list_filterWrapperRelativeLayout);
        // Pressing the filter control starts FilterActivity for a result instead of filtering in
        // place.
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        // A cancelled result must leave the first ten goods as they were.
        shadowOf(activity).receiveResult(filter, Activity.RESULT_CANCELED, null);
        Screens.settle();
        assertEquals(10, adapter.getData().size());

        click(R.id.fragment_goods_list_filterWrapperRelativeLayout);
        filter = shadowOf(activity).getNextStartedActivity();
        // Built from a parcelled copy of the intent, so the filter groups it receives have gone
        // through real parcelling.
        FilterActivity filterActivity = Robolectric.buildActivity(FilterActivity.class, parcelled(filter)).setup().get();
        View filterRoot = filterActivity.getWindow().getDecorView();
        assertTrue(Screens.visibleTexts(filterRoot).contains("通用筛选"));
        RecyclerView groups = filterRoot.findViewById(R.id.activity_filter_recyclerView);
        // Clicking the row at adapter position 1 selects the first child of the first group, as
        // the check on the result shows.
        groups.findViewHolderForAdapterPosition(1).itemView.performClick();
        filterRoot.findViewById(R.id.activity_filter_confirmButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filterActivity).getResultCode());
        Intent result = shadowOf(filterActivity).getResultIntent();
        // The chosen groups come back as a parcelable list under the filter key.
        List<FilterGroupModel> picked = result.getParcelableArrayListExtra(IntentKeys.KEY_FILTER.getValue());
        assertTrue(picked.get(0).children.get(0).selected);
        // Returning the filter screen's own result makes the list reload with the filter applied.
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK, result);
        Screens.settle();
        assertEquals(5, adapter.getData().size());
        // Five goods remain and the filter label is marked as selected.
        assertTrue(root.findViewById(R.id.fragment_goods_list_filterTextView).isSelected());
    }

    @Test
    public void saleTogglesBothWaysAndGoodsOpens() {
        // The second goods starts off sale, so its button offers "上架".
        TextView button = row(1).findViewById(R.id.tv_on_sale);
        assertEquals("上架", button.getText().toString());
        click(button);
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        // Looked up again so the check reads the row as it is bound after the toggle.
        button = row(1).findViewById(R.id.tv_on_sale);
        assertEquals("下架", button.getText().toString());
        click(button);
        // Toggling back shows the removal toast and restores the "上架" label.
        assertEquals("已下架", ShadowToast.getTextOfLatestToast());
        assertEquals("上架", ((TextView) row(1).findViewById(R.id.tv_on_sale)).getText().toString());

        // Tapping the first row opens GoodsActivity for goods 1001.
        click(row(0));
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1001", goods.getStringExtra(IntentKeys.KEY_GOODS_ID.getValue()));
    }

    @Test
    public void pickedCategoryReloadsTheFirstPage() {
        openCategories();
        RecyclerView panel = root.findViewById(R.id.activity_distrib_goods_list_categoryRecyclerView);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The panel lists the two categories in order.
        assertEquals(List.of("水果生鲜", "家居日用"), Screens.visibleTexts(panel));
        click(panel.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(View.GONE, panel.getVisibility());
        // Choosing the second category reloads from the first page: six goods, with 1008 first.
        assertEquals(6, adapter.getData().size());
        assertEquals("1008", first());
        openCategories();
        // After reopening, the item at adapter position 0 has a background set.
        assertFalse(panel.findViewHolderForAdapterPosition(0).itemView.getBackground() == null);
    }

    /** The intent as another screen gets it: through a parcel, as on a phone. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        // Writing and reading back through a Parcel drops anything that only survives in memory,
        // just as starting another process would.
        intent.writeToParcel(parcel, 0);
        // The parcel must be rewound to the start before reading, otherwise createFromParcel reads
        // from the end of the written data.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    private void openCategories() {
        Toolbar toolbar = root.findViewById(R.id.activity_common_toolbar);
        ArrayList<View> found = new ArrayList<>();
        // Toolbar menu actions are found by content description, which is why the flag is needed;
        // get(0) throws if no "分类" action exists.
        toolbar.findViewsWithText(found, "分类", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(found.get(0));
    }
}
