/*
 * Robolectric tests that open GoodsActivity for store-bound goods through GoodsActivityTest.open
 * and then read each launched Intent with GoodsActivityTest.next. They cover sku 201, sku 301, and
 * sku 101 with an rc_id extra. The clicks are the store bar, the switch link, the cart icon and
 * the sold-out change-store action. Each assertion pins the fragment name and the string extras
 * that the next screen receives, so a renamed extra or fragment fails here. BackendServer.start
 * runs before every test, and the shop, goods and store values asserted come from its data for
 * those skus.
 */
package com.quatevex.yishopcustomer.Activity;

import static com.quatevex.yishopcustomer.Activity.GoodsActivityTest.next;
import static com.quatevex.yishopcustomer.Activity.GoodsActivityTest.open;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Goods detail of a multi-store goods: the store bar, the store's cart and the sold-out overlay. */
@RunWith(RobolectricTestRunner.class)
public class GoodsMultistoreTest {
    /**
     * The extra key passed to open, so every screen here is opened by sku id rather than by goods
     * id.
     */
    private static final String SKU = IntentKeys.KEY_SKU_ID.getValue();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    /**
     * Reads a string extra by the enum's key value; getStringExtra gives null when that extra is
     * absent.
     */
    private static String extra(Intent intent, IntentKeys key) {
        return intent.getStringExtra(key.getValue());
    }

    @Test
    public void storeBarShowsTheStoreOpensItAndSwitchesStore() {
        // For a store-bound goods the tab indicator is hidden and the store logo shows; the store
        // name view is then found by its visible text, so the test fails if that name is not on
        // screen.
        GoodsActivity activity = open(SKU, "201");
        assertEquals(View.GONE, activity.magicIndicator.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_goods_iv_store_logo).getVisibility());
        View name = GoodsActivityTest.find(activity.getWindow().getDecorView(), "鲜果连锁·人民路店");

        name.performClick();
        // next takes one started intent per call, so each click must be followed by its own next
        // call in the same order.
        Intent store = next(activity);
        assertEquals(MultiStoreRootActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("MultistoreIndexFragment", extra(store, IntentKeys.KEY_FRAGMENT_NAME));
        assertEquals("http://127.0.0.1:18931/store/11", extra(store, IntentKeys.KEY_STORE_URL));

        activity.findViewById(R.id.activity_goods_tv_store_switch).performClick();
        Intent choice = next(activity);
        assertEquals("MultiStoreChoiceFragment", extra(choice, IntentKeys.KEY_FRAGMENT_NAME));
        // The chooser gets shop id 3, the goods path as search value, and a goods id of 2 that
        // differs from the sku 201 opened.
        assertEquals("3", extra(choice, IntentKeys.KEY_SHOP_ID));
        assertEquals("/goods/201", extra(choice, IntentKeys.KEY_SEARCH_VALUE));
        assertEquals("2", extra(choice, IntentKeys.KEY_GOODS_ID));
    }

    @Test
    public void cartOpensTheStoresCartOrWithRcIdTheReachbuyCart() {
        GoodsActivity activity = open(SKU, "201");
        activity.findViewById(R.id.img_cart).performClick();
        Intent cart = next(activity);
        assertEquals(MultiStoreRootActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("CartFragment", extra(cart, IntentKeys.KEY_FRAGMENT_NAME));
        assertEquals("3", extra(cart, IntentKeys.KEY_SHOP_ID));

        // Opening sku 101 with rc_id 9 makes the same cart icon open the reachbuy cart instead,
        // and rc_id passes through under its raw key.
        activity = open(SKU, "101", "rc_id", "9");
        activity.findViewById(R.id.img_cart).performClick();
        cart = next(activity);
        assertEquals("ReachbuyCartFragment", extra(cart, IntentKeys.KEY_FRAGMENT_NAME));
        assertEquals("9", cart.getStringExtra("rc_id"));
    }

    @Test
    public void soldOutGoodsShowsTheOverlayWhoseActionChangesStore() {
        // Sku 301 is sold out: the overlay and the disabled buy button show, while buy-now is
        // hidden.
        GoodsActivity activity = open(SKU, "301");
        assertEquals(View.VISIBLE, activity.selloutLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.buyDisableButton.getVisibility());
        assertEquals(View.GONE, activity.buyNowButton.getVisibility());

        activity.changeStoreView.performClick();
        Intent choice = next(activity);
        assertEquals("MultiStoreChoiceFragment", extra(choice, IntentKeys.KEY_FRAGMENT_NAME));
        assertEquals("/goods/301", extra(choice, IntentKeys.KEY_SEARCH_VALUE));
    }
}
