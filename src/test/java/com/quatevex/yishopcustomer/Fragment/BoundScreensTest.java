/*
 * Opens each screen in SCREENS by fragment name in ShellActivity, one after another. It checks
 * that the fragment container holds a fragment of that simple name and that the title text is
 * shown. It also checks that every field the fragment class declares is non-null after setup.
 */
package com.quatevex.yishopcustomer.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The screens made of their binding and a title open in ShellActivity with their title and bound views. */
@RunWith(RobolectricTestRunner.class)
public class BoundScreensTest {
    /**
     * Pairs of a fragment simple name and the title it must show.
     */
    private static final String[][] SCREENS = {
            {"GroupOnRulesFragment", "拼团规则"}, {"ResultFreeFragment", "支付结果"},
            {"ShopPrepareFragment", "店铺筹备中"}, {"UserPayFragment", "付款码"},
            {"ViewOriginalImageFragment", "查看原图"}, {"SearchFragment", "搜索"},
            {"GroupOnListFragment", "拼团"}, {"ReviewListFragment", "评价"},
    };

    @Test
    public void eachOpensByNameWithItsTitleAndBoundViews() throws Exception {
        for (String[] screen : SCREENS) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellActivity.class)
                    .putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), screen[0]);
            ShellActivity activity = Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
            // The fragment is looked up in the shell's container, so a name that opens nothing
            // leaves it null and the next line throws.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.activity_common_fragment_container);
            assertEquals(screen[0], fragment.getClass().getSimpleName());
            assertTrue(screen[1], Screens.visibleTexts(activity.getWindow().getDecorView()).contains(screen[1]));
            // Only the fragment class's own declared fields are checked, not inherited ones; the
            // failure message names the null field as Fragment.field.
            for (Field field : fragment.getClass().getDeclaredFields()) {
                assertNotNull(screen[0] + "." + field.getName(), field.get(fragment));
            }
        }
    }
}
