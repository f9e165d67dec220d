package com.quatevex.yishopcustomer;

import static org.junit.Assert.assertTrue;

import com.quatevex.yishopcustomer.Activity.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensRootActivity() {
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        assertTrue(Screens.visibleTexts(activity.getWindow().getDecorView()).contains("云商城"));
    }
}
