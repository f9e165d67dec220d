/*
 * Builds two HelpBargainBean rows and starts the helpers list from a plain caller activity through
 * PlatBargainHelpListFragment.start. The intent recorded on the caller's shadow is then replayed
 * into ShellActivity, which shows the title and the rows. Because the intent comes from start, the
 * test also covers what start puts into it.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.PlatBargain.HelpBargainBean;
import com.quatevex.yishopcustomer.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The helpers list shows each friend of the list it is started with. */
@RunWith(RobolectricTestRunner.class)
public class PlatBargainHelpListFragmentTest {

    @Test
    public void showsTheHelpersItIsGiven() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<HelpBargainBean> helpers = new ArrayList<>();
        // Each pair is a nickname and an amount, and each amount is expected in the text right
        // after its nickname.
        for (String[] row : new String[][]{{"小王", "3.50"}, {"小李", "1.20"}}) {
            HelpBargainBean bean = new HelpBargainBean();
            bean.nickname = row[0];
            bean.bargain_amount = row[1];
            helpers.add(bean);
        }
        PlatBargainHelpListFragment.start(caller, helpers);
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("帮砍名单", activity.getTitle().toString());
        List<String> texts = Screens.visibleTexts(activity.getWindow().getDecorView());
        // The first nickname's index skips the texts above the list; the check before the sublist
        // fails with the full text list instead of an index error when the name is absent.
        int at = texts.indexOf("小王");
        assertTrue(texts.toString(), at >= 0);
        assertEquals(List.of("小王", "砍掉 ¥3.50", "小李", "砍掉 ¥1.20"), texts.subList(at, at + 4));
    }
}
