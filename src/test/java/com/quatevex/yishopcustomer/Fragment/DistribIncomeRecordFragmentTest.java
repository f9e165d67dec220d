/*
 * Opens ShellActivity on DistribIncomeRecordFragment by name and checks that the first income
 * records render in order with their weekday, date, amount and time text. It then checks that
 * scrolling to the end appends the second page from BackendServer. The default time zone is fixed
 * to UTC before the screen is built, so the rendered weekday, date and time match the expected
 * strings on any machine.
 */
package com.quatevex.yishopcustomer.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.TimeZone;

import backend.BackendServer;

/** The distributor income records in ShellActivity, page by page. */
@RunWith(RobolectricTestRunner.class)
public class DistribIncomeRecordFragmentTest {

    @Test
    public void recordsShowAndTheSecondPageLoadsAtTheEnd() throws Exception {
        BackendServer.start();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellActivity.class)
                .putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "DistribIncomeRecordFragment");
        View root = Robolectric.buildActivity(ShellActivity.class, intent).setup().get().getWindow().getDecorView();
        Screens.settle();
        List<String> texts = Screens.visibleTexts(root);
        // The title comes first, then each record's weekday, date and amount; only the first
        // record's time line falls inside these eight texts.
        assertEquals(List.of("收益记录", "星期一", "12-08", "￥10.00", "09:00-提现金额", "星期日", "12-07", "￥12.50"), texts.subList(0, 8));
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // ten records and the load-more row
        assertEquals(11, list.getAdapter().getItemCount());
        // Scrolled to the last row and settled twice before counting, so the load-more request has
        // been made and answered.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle();
        // Up from 11 once the second page is appended; its amount must then be among the visible
        // texts.
        assertEquals(13, list.getAdapter().getItemCount());
        assertTrue(Screens.visibleTexts(root).contains("￥37.50"));
    }
}
