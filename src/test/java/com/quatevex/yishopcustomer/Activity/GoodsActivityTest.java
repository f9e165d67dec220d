/*
 * Robolectric tests that open GoodsActivity for a plain goods, one with reviews, and check its
 * pager pages, the review tab, the header buttons and the cart icon. The static helpers build the
 * activity from key and value extras, wait until the goods name is filled in, and find views by
 * exact text; other tests in the package can reuse them.
 */
package com.quatevex.yishopcustomer.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Constant.EventType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Fragment.GoodsIndexFragment;
import com.quatevex.yishopcustomer.Screens;
import com.quatevex.yishopcustomer.Util.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import lib.common.base.entity.EventMessage;

/** Goods detail of a plain goods with reviews: its pages, reviews, header and cart icon. */
@RunWith(RobolectricTestRunner.class)
public class GoodsActivityTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test, so the goods request sent when the activity opens finds the
        // backend running.
        BackendServer.start();
    }

    /** Opens GoodsActivity with the extras (key, value, ...) and waits until the goods is shown. */
    static GoodsActivity open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class);
        // Extras are read in key and value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        GoodsActivity activity = Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
        // A non-empty name shows the goods response has been bound, which the tests need before
        // reading any page.
        Screens.waitFor(() -> ((TextView) activity.findViewById(R.id.fragment_goods_index_name)).length() > 0);
        return activity;
    }

    static List<String> texts(View view) {
        return Screens.visibleTexts(view);
    }

    /** The shown view under root whose text is text. */
    static View find(View root, String text) {
        // Depth-first search in child order: returns the first TextView whose text equals the
        // given string, or null if none matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static GoodsIndexFragment goodsPage(GoodsActivity activity) {
        // get() throws NoSuchElementException when no GoodsIndexFragment has been added yet.
        return (GoodsIndexFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsIndexFragment).findFirst().get();
    }

    static Intent next(GoodsActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void goodsPageShowsTheGoodsAndTheDetailTabItsDescription() {
        GoodsActivity activity = open(IntentKeys.KEY_SKU_ID.getValue(), "101");
        List<String> page = texts(activity.viewPager);
        // The goods page shows the price, the title and the stock.
        assertTrue(page.containsAll(Arrays.asList("￥39.90", "烟台红富士苹果 5斤装 脆甜多汁", "库存 120")));
        assertTrue(texts(activity.bottomButtonLayout).containsAll(Arrays.asList("加入购物车", "立即购买")));

        // Pressing the "详情" tab moves the pager to page 1 and shows the description.
        find(activity.magicIndicator, "详情").performClick();
        Screens.waitFor(() -> texts(activity.viewPager).contains("产地直发，当天采摘，果径 80mm 以上。"));
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void goodsWithReviewsGetsTheReviewTabOnceAndItShowsThem() {
        GoodsActivity activity = open(IntentKeys.KEY_GOODS_ID.getValue(), "1");
        // Goods with reviews get a third tab, "评价".
        assertEquals(Arrays.asList("商品", "详情", "评价"), texts(activity.magicIndicator));

        // Tapping the review summary on the goods page jumps to the review page at index 2.
        find(activity.viewPager, "商品评价（2）").performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        Screens.waitFor(() -> texts(activity.viewPager).contains("苹果很新鲜，又脆又甜。"));
        assertTrue(texts(activity.viewPager).contains("商家回复：感谢支持！"));

        // Reloading the goods must not add the review tab a second time: both the pager and the
        // indicator stay at three.
        goodsPage(activity).reloadGoods();
        Screens.settle();
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals(3, texts(activity.magicIndicator).size());
    }

    @Test
    public void headerBackClosesCartOpensTheCartAndMoreOpensTheMenu() {
        GoodsActivity activity = open(IntentKeys.KEY_SKU_ID.getValue(), "101");
        activity.findViewById(R.id.img_cart).performClick();
        Intent cart = next(activity);
        assertEquals(HybridWebViewActivity.class.getName(), cart.getComponent().getClassName());
        // The cart button opens the cart web page in HybridWebViewActivity.
        assertTrue(cart.getStringExtra(IntentKeys.KEY_URL.getValue()).endsWith("/cart.html"));

        activity.findViewById(R.id.btn_more_dark).performClick();
        assertTrue(activity.moreMenu.isShowing());
        // The more button shows a popup menu with the cart and shop-goods entries.
        assertTrue(texts(activity.moreMenu.getContentView()).containsAll(Arrays.asList("购物车", "店铺商品")));

        assertFalse(activity.isFinishing());
        // The back button in the header closes the activity.
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cartIconShowsWhetherTheCartHasGoodsAlsoAfterAnUpdateEvent() {
        GoodsActivity activity = open(IntentKeys.KEY_SKU_ID.getValue(), "101");
        View cart = activity.findViewById(R.id.img_cart);
        // After the cart count loads, the icon changes to the variant that marks a cart with
        // goods.
        Screens.waitFor(() -> cartIcon(cart) == R.mipmap.btn_cart_dark_circle);

        UserManager.setCartNumber(0);
        // The count is set to zero before the event is posted, and the icon is checked without
        // waiting, so the subscriber must update it while post runs.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_UPDATE_CART_NUMBER.getValue()));
        assertEquals(R.mipmap.btn_cart_dark, cartIcon(cart));
    }

    private static int cartIcon(View cart) {
        // Shows which mipmap the current drawable was created from, so the two cart icons can be
        // told apart.
        return shadowOf(((ImageView) cart).getDrawable()).getCreatedFromResId();
    }
}
