/*
 * Drives PermissionRequester from the fragment that ShellActivity hosts. Each request is observed
 * through the activity shadow's last requested permissions, and the calls of the grant callback
 * are counted. The location test moves the stored time of the last request back to cross the daily
 * limit. The denial test feeds onPermissionsDenied directly and follows the started Intent into
 * the settings dialog activity.
 */
package com.quatevex.yishopcustomer.Other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

/** The rules of asking from a fragment: location once a day, the settings dialog after a permanent denial. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    private ShellActivity activity;
    private Fragment fragment;
    private final PermissionRequester requester = new PermissionRequester();
    /**
     * JUnit builds a new instance per test, so this count starts at 0 in each test; it rises once
     * per run of the grant callback.
     */
    private final AtomicInteger granted = new AtomicInteger();

    @Before
    public void setUp() {
        // The fragment name makes ShellActivity host GroupBuyListFragment, which becomes the only
        // fragment, taken at index 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellActivity.class)
                .putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "GroupBuyListFragment");
        activity = Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
        fragment = activity.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Returns the request this call made, or null if it made none. The last request is compared by
     * identity because the shadow keeps reporting the older request when no new one is made.
     */
    private ShadowActivity.PermissionsRequest ask(int code, String[] perms) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest before = shadow.getLastRequestedPermission();
        requester.requestPermissionsFromFragment(fragment,
                new PermissionRequester.PermissionRationale(code, "请求权限" + code, "去设置里打开"),
                granted::incrementAndGet, perms);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        return request == before ? null : request;
    }

    @Test
    public void locationIsAskedAtMostOnceIn24Hours() {
        String[] location = requester.getLocationPermissions();
        // The first ask requests location with fine location first. The callback does not run,
        // because nothing is granted yet.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, ask(2, location).requestedPermissions[0]);
        assertEquals(0, granted.get());
        // within the day the request is not repeated, and the caller goes on only if it holds the permission
        assertNull(ask(2, location));
        assertEquals(0, granted.get());
        shadowOf(activity).grantPermissions(location);
        assertNull(ask(2, location));
        assertEquals(1, granted.get());
        // a day later it is asked again
        shadowOf(activity).denyPermissions(location);
        // The time is written as a decimal string of milliseconds. 25 × 3600 × 1000 = 90,000,000
        // ms, which is more than the 86,400,000 ms of a day, so the limit no longer holds.
        PreferenceUtils.put(activity, "RC_CODE_LOCATION", "" + (System.currentTimeMillis() - 25 * 3600 * 1000L));
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, ask(2, location).requestedPermissions[0]);
        assertEquals(1, granted.get());
    }

    @Test
    public void permanentDenialShowsTheSettingsDialog() {
        String[] camera = requester.getCameraPermissions();
        ask(1, camera);
        // Clearing the queue means the next started activity can only come from the denial
        // handling below.
        shadowOf(activity).clearNextStartedActivities();
        requester.onPermissionsDenied(1, Arrays.asList(camera));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settings.getComponent().getClassName());
        // Building the holder activity shows the dialog, whose message is the third argument of
        // the rationale given in ask.
        Robolectric.buildActivity(AppSettingsDialogHolderActivity.class, settings).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("去设置里打开", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("设置", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(0, granted.get());
        // a later request from the activity, once the fragment has gone, is denied from the activity
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        requester.requestPermissions(activity, new PermissionRequester.PermissionRationale(1, null, null), granted::incrementAndGet, camera);
        requester.onPermissionsDenied(1, Arrays.asList(camera));
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
