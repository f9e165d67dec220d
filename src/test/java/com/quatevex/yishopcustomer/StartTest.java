/*
 * Checks that the manifest's launch Intent points to RootActivity, and that this activity builds
 * through its full lifecycle and shows the expected title.
 */
package com.quatevex.yishopcustomer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.quatevex.yishopcustomer.Activity.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensRootActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no launcher activity is declared, which the
        // next line would dereference.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(RootActivity.class.getName(), launch.getComponent().getClassName());
        RootActivity activity = Robolectric.buildActivity(RootActivity.class, launch).setup().get();
        assertEquals("云商城", activity.getTitle().toString());
    }
}
