/*
 * Tests the template-based shop page. Each test opens ShopMultipleFormatsActivity with a shop id
 * and lets it load from BackendServer. It then works through the fragment's own fields
 * (mPullableLayout, indexAdapter, progressDialog, cacheKey) and public methods (onLoading,
 * loadData, openLink, onClick). The tests cover the templates and the cart badge, a pull reload
 * that picks up backend edits, and the list being cleared when a load fails. They also cover three
 * header styles, following a shop only after login, and the links that open the shop's goods list,
 * a category or a search. open() must run before click(), since both share the activity and
 * fragment fields.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.CustomServiceActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.SearchActivity;
import com.quatevex.yishopcustomer.Activity.ShopGoodsListActivity;
import com.quatevex.yishopcustomer.Activity.ShopMultipleFormatsActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Screens;
import com.quatevex.yishopcustomer.Util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/** The template shop page: ShopMultipleFormatsActivity loads the shop, its fragment shows the shop's templates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ShopMultipleFormatsFragmentTest {
    /**
     * Replaced by every open() call; the latest one wins when a test opens several shops.
     */
    private ShopMultipleFormatsActivity activity;
    private ShopMultipleFormatsFragment fragment;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        UserManager.getInstance().userId = null;
    }

    /**
     * Puts the shop id in the intent, builds and sets up the activity, then settles so the load
     * has finished before the fragment is looked up in the common container.
     */
    private View open(String shopId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopMultipleFormatsActivity.class);
        intent.putExtra(IntentKeys.KEY_SHOP_ID.getValue(), shopId);
        activity = Robolectric.buildActivity(ShopMultipleFormatsActivity.class, intent).setup().get();
        Screens.settle();
        fragment = (ShopMultipleFormatsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_common_fragment_container);
        return activity.getWindow().getDecorView();
    }

    /**
     * Idles the main looper for one second before clicking, settles afterwards, and returns the
     * next started activity, or null when the click started none.
     */
    private Intent click(View root, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(id).performClick();
        Screens.settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pageShowsTemplatesCartAndReloadsOnPull() {
        View root = open("1");
        assertTrue(Screens.visibleTexts(root).containsAll(java.util.Arrays.asList("云商城自营店", "店铺推荐", "有机红富士苹果 5斤装")));
        // The cart badge shows the count the backend reports for this user.
        assertEquals("2", ((TextView) root.findViewById(R.id.cart_number_textView)).getText().toString());
        // Edits the second template's title straight in the backend data, so only a fresh fetch
        // can make it appear.
        BackendServer.data.getJSONArray("shops").getJSONObject(0).getJSONArray("data_template").getJSONObject(1).put("title", "本周新品");
        // Calls the pull-to-refresh callback directly, as a pull gesture on the top component
        // would.
        fragment.onLoading(fragment.mPullableLayout.topComponent);
        Screens.settle();
        assertTrue(Screens.visibleTexts(root).contains("本周新品"));
        // The cache key joins "template_shop_" with the shop id, here 1.
        assertEquals("template_shop_1", fragment.cacheKey);
        // a failed load clears the list, and takes the progress dialog of a reload away
        BackendServer.stop();
        // With the server stopped the reload fails asynchronously, so waitFor polls until the
        // adapter is empty.
        fragment.onLoading(fragment.mPullableLayout.topComponent);
        waitFor(() -> fragment.indexAdapter.getItemCount() == 0);
        // A plain loadData shows the progress dialog; the failing request must take it away again.
        fragment.loadData();
        waitFor(() -> !fragment.progressDialog.isShowing());
    }

    @Test
    public void headerStylesHideOverlayOrShowTheTitle() {
        // Shop 1 keeps the title bar visible above the page.
        View root = open("1");
        assertEquals(View.VISIBLE, root.findViewById(R.id.title_layout).getVisibility());
        root = open("2");
        // Shop 2's header lets the pullable list reach the top of the parent, under the header.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) root.findViewById(R.id.fragment_template_pullableLayout).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        root = open("3");
        // Shop 3 hides the title bar completely.
        assertEquals(View.GONE, root.findViewById(R.id.title_layout).getVisibility());
    }

    @Test
    public void followLogsInFirstThenToggles() {
        View root = open("1");
        // The user is logged out from setUp, so the first follow click opens the login page
        // instead of following.
        Intent login = click(root, R.id.iv_collect);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // LoginScreen drives the login page with the demo account; the page finishing marks the
        // login as done.
        LoginScreen screen = new LoginScreen();
        screen.type(R.id.fragment_login_username, "demo");
        screen.type(R.id.fragment_login_password, "123456");
        screen.click(R.id.fragment_login_action_button);
        waitFor(screen.activity::isFinishing);
        // The same button now follows, and a second press unfollows, each confirmed by a toast.
        click(root, R.id.iv_collect);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        click(root, R.id.iv_collect);
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        Intent service = click(root, R.id.fragment_shop_serviceImageButton);
        assertEquals(CustomServiceActivity.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void goodsListSearchAndShopLinksOpenTheShopsGoods() {
        View root = open("1");
        // The search icon opens this shop's goods list, carrying the shop id, the colour string
        // and the JSON nav list.
        Intent list = click(root, R.id.iv_search);
        assertEquals(ShopGoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra(IntentKeys.KEY_REQUEST_SHOP_ID.getValue()));
        assertEquals("#E4393C", list.getStringExtra(IntentKeys.KEY_MAIN_COLOR.getValue()));
        assertTrue(list.getStringExtra(IntentKeys.KEY_NAVLIST_DATA.getValue()).contains("全部商品"));
        // Lets posted work from the previous click run before openLink is called directly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A "/list-N.html" link opens the goods list filtered by category N, so this one gives
        // category id 2.
        fragment.openLink("/list-2.html");
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopGoodsListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("2", category.getStringExtra(IntentKeys.KEY_REQUEST_CATEGORY_ID.getValue()));
        // A view tagged VIEW_TYPE_SEARCH sends onClick to the search page; the typed keyword then
        // comes back in the result intent.
        fragment.onClick(withSearchType(root));
        Intent search = shadowOf(activity).getNextStartedActivity();
        SearchActivity searchActivity = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        ((TextView) searchActivity.findViewById(R.id.activity_search_search_eidttext)).setText("咖啡");
        searchActivity.findViewById(R.id.activity_search_srearch_button).performClick();
        Intent result = shadowOf(searchActivity).getNextStartedActivity();
        assertEquals("咖啡", result.getStringExtra(IntentKeys.KEY_REQUEST_KEYWORD.getValue()));
    }

    /** No view in the page's layout carries VIEW_TYPE_SEARCH: a view of that type stands for the one a template would add. */
    private View withSearchType(View root) {
        View view = new View(root.getContext());
        com.quatevex.yishopcustomer.Util.CommonUtil.setViewType(view, com.quatevex.yishopcustomer.Constant.ViewType.VIEW_TYPE_SEARCH);
        // Runs pending main-looper work before the view is handed to onClick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return view;
    }
}
