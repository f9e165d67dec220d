/*
 * Drives RootActivity under Robolectric against the local BackendServer. It checks three things:
 * that the home template list renders every block of the server's index array, that tapping each
 * linked view starts the screen its link maps to with the right extra, and that a failed or
 * rejected load shows the error view whose button reloads. Each test calls open(), which builds
 * the activity and settles so the home request is answered before the decor view is inspected. The
 * activity is kept in a field so next() can read the intents it started. The tall screen qualifier
 * gives the recycler view room to lay out all blocks so visibleTexts can see them.
 */
package com.quatevex.yishopcustomer.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Screens;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.quatevex.yishopcustomer.View.CommonRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** The home page at start: RootActivity shows the template blocks of the server's home index. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class CommonTemplateFragmentTest {
    /**
     * Set by open() and read by next(), which needs the activity whose started intents it
     * inspects.
     */
    private RootActivity activity;

    @Before
    public void setUp() throws Exception {
        // Started before every test because the retry test stops the server part way through.
        BackendServer.start();
        // A null userId runs the tests as a logged-out user; the /user/message link is expected to
        // open LoginActivity under that state.
        UserManager.getInstance().userId = null;
    }

    /**
     * setup() takes the activity through create, start and resume; settle then lets the index
     * request finish before anything is looked up.
     */
    private View open() {
        activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        Screens.settle();
        return activity.getWindow().getDecorView();
    }

    @Test
    public void homeShowsEveryBlockOfTheIndex() {
        View root = open();
        CommonRecyclerView list = root.findViewById(R.id.fragment_template_recyclerView);
        // One adapter item per entry of the server's index array, so changing the blocks in the
        // data changes both sides alike.
        assertEquals(BackendServer.data.getJSONArray("index").size(), list.getAdapter().getItemCount());
        List<String> texts = Screens.visibleTexts(root);
        // Texts taken from the different blocks of the index; when one is missing, the assertion
        // message prints the whole visible list.
        for (String text : new String[]{"双十二全场满199减30", "精选好物", "有机红富士苹果 5斤装", "¥199.00", "商城头条",
                "冬季养生指南：这些食材别错过", "超赞", "新品上市：手冲咖啡入门套装", "产地直采 新鲜到家", "鲜果时光旗舰店",
                "月售 1260", "评分 4.8", "支持自提", "视频专区", "咖啡拉花教程"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
    }

    @Test
    public void tapsOpenWhereTheLinksSay() {
        View root = open();
        // Each link is found by its tag and clicked, and the next started intent must target the
        // given screen with the given extra; for example, /goods-101.html must start GoodsActivity
        // with KEY_SKU_ID 101.
        assertOpens(root, "/goods-101.html", GoodsActivity.class, IntentKeys.KEY_SKU_ID, "101");
        assertOpens(root, "/shop-1.html", ShopActivity.class, IntentKeys.KEY_SHOP_ID, "1");
        assertOpens(root, "/list-1.html", ShellActivity.class, IntentKeys.KEY_CATEGORY, "1");
        assertOpens(root, "/brand-1.html", ShellActivity.class, IntentKeys.KEY_GOODS_BRAND_ID, "1");
        assertOpens(root, "/groupbuy-1.html", ShellActivity.class, IntentKeys.KEY_GROUP_BUY_ACT_ID, "1");
        assertOpens(root, "/user/message", LoginActivity.class, IntentKeys.KEY_TYPE_PUSH, "message");
        // Links without a native screen open in HybridWebViewActivity with BASE_URL prefixed to
        // the path.
        assertOpens(root, "/video-1.html", HybridWebViewActivity.class, IntentKeys.KEY_URL, ApiUrls.BASE_URL + "/video-1.html");
        // the headline ticker and the notice open the entry they show
        root.findViewById(R.id.fragment_index_article_viewPagerCoverView).performClick();
        // next() consumes one started intent per click, so each click must be checked before the
        // next one.
        assertEquals(ApiUrls.BASE_URL + "/article-1.html", next(HybridWebViewActivity.class).getStringExtra(IntentKeys.KEY_URL.getValue()));
        root.findViewById(R.id.fragment_index_notice_imageView).performClick();
        assertEquals(ApiUrls.BASE_URL + "/notice-1.html", next(HybridWebViewActivity.class).getStringExtra(IntentKeys.KEY_URL.getValue()));
    }

    @Test
    public void failedRequestShowsTheErrorViewAndRetryReloads() throws Exception {
        // Stopping the server before open() makes the first load fail, so the list must come up
        // with its error view.
        BackendServer.stop();
        View root = open();
        CommonRecyclerView list = root.findViewById(R.id.fragment_template_recyclerView);
        assertTrue(list.isErrorViewShown());
        // the stand-in is back but answers with a non-zero code
        BackendServer.start();
        // Removing index leaves the server without home data; the retry must keep the error view
        // and toast a message.
        BackendServer.data.remove("index");
        // findButton returns the first Button in a depth-first walk of the whole decor view, which
        // here is expected to be the error view's retry button.
        findButton(root).performClick();
        Screens.settle();
        assertTrue(list.isErrorViewShown());
        assertEquals("首页暂未设置", ShadowToast.getTextOfLatestToast());
        // Starting again restores the full data, so this retry must succeed; waitFor polls until
        // the error view is gone and all 15 blocks are in the adapter.
        BackendServer.start();
        findButton(root).performClick();
        Screens.waitFor(() -> !list.isErrorViewShown() && list.getAdapter().getItemCount() == 15);
    }

    /**
     * The link is the assertion message, so a missing link is reported by name rather than as a
     * null pointer on click.
     */
    private void assertOpens(View root, String link, Class<?> screen, IntentKeys key, String value) {
        View view = findLinked(root, link);
        assertNotNull(link, view);
        view.performClick();
        assertEquals(link, value, next(screen).getStringExtra(key.getValue()));
    }

    private Intent next(Class<?> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue; if nothing was
        // started it returns null, and getComponent() then throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Depth-first search for the first view whose R.id.tag_link tag equals the link and which has
     * a click listener. A tagged view without a listener is passed over and its children are
     * searched; the method returns null when nothing matches.
     */
    private static View findLinked(View view, String link) {
        if (link.equals(view.getTag(R.id.tag_link)) && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findLinked(((ViewGroup) view).getChildAt(i), link);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A Button is returned before any later sibling is searched, so the first Button in layout
     * order wins; null if the tree has none.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
