/*
 * Wraps EasyPermissions for runtime permission requests from an Activity or a Fragment. It
 * remembers the host, rationale and callback of the latest request so the later grant and deny
 * handlers can use them. Below API level M, requests report success at once without asking. When a
 * permission is denied permanently, the deny handler shows an AppSettingsDialog built from the
 * stored rationale. Location requests from a Fragment are limited to one prompt per 24 hours,
 * using a timestamp kept in preferences.
 */
package com.quatevex.yishopcustomer.Other;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.quatevex.yishopcustomer.Util.PreferenceUtils;
import com.quatevex.yishopcustomer.Callback.PermissionCallback;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PermissionRequester {

    /**
     * Holds the callback of the most recent request; each request call replaces it.
     */
    private PermissionCallback callback;

    private PermissionRationale rationale;

    private Activity activity;

    private Fragment fragment;

    private String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };

    private String[] contactsPermissions = {
            Manifest.permission.READ_CONTACTS
    };

    private String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Falls back to an empty callback when none was given, so onGranted can always be called. The
     * fallback is stored and reused.
     */
    public PermissionCallback getCallback() {
        if (callback == null) {
            callback = () -> {};
        }
        return callback;
    }

    /**
     * Bundles the request code with the dialog title and the text shown when permissions are
     * permanently denied.
     */
    public static class PermissionRationale {
        private int requestCode;
        private String deniedMessage = "没有请求的权限，此功能无法正常使用。打开设置来修改应用权限。";
        private String title = "需要的权限";

        public PermissionRationale(int requestCode, String title, String deniedMessage) {
            this.requestCode = requestCode;
            // A null or empty argument keeps the default text, so callers may pass null for either
            // one.
            if (!TextUtils.isEmpty(deniedMessage)) {
                this.deniedMessage = deniedMessage;
            }
            if (!TextUtils.isEmpty(title)) {
                this.title = title;
            }
        }

        public int getRequestCode() {
            return requestCode;
        }

        public String getDeniedMessage() {
            return deniedMessage;
        }

        public String getTitle() {
            return title;
        }
    }

    public String[] getAudioPermissions() {
        return audioPermissions;
    }

    private String[] audioPermissions = {
            Manifest.permission.RECORD_AUDIO
    };

    public String[] getCameraPermissions() {
        return cameraPermissions;
    }

    private String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public String[] getLocationPermissions() {
        return locationPermissions;
    }

    public String[] getContactsPermissions() {
        return contactsPermissions;
    }

    public String[] getStoragePermissions() {
        return storagePermissions;
    }

    static {
        //相机权限
        new PermissionRationale(1, "请求照相机权限", null);

        //定位
        new PermissionRationale(2, "请求定位权限", null);

        //文件读写权限
        new PermissionRationale(3, "请求文件读写权限", null);
    }

    /**
     * Uses the rationale and host stored by the last request, so a request must come first. The
     * fragment takes precedence when it is set.
     */
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
            // This will display a dialog directing them to enable the permission in app settings.
            if (fragment != null) {
                // The settings dialog appears only if at least one denied permission was marked
                // never to be asked again; a plain denial shows nothing.
                if (EasyPermissions.somePermissionPermanentlyDenied(fragment, perms)) {
                    new AppSettingsDialog.Builder(fragment.getActivity())
                            .setTitle(rationale.getTitle())
                            .setRationale(rationale.getDeniedMessage())
                            .setPositiveButton("设置")
                            .setNegativeButton("取消")
                            .setRequestCode(rationale.getRequestCode())
                            .build()
                            .show();
                }
            } else {
                if (EasyPermissions.somePermissionPermanentlyDenied(activity, perms)) {
                    new AppSettingsDialog.Builder(activity)
                            .setTitle(rationale.getTitle())
                            .setRationale(rationale.getDeniedMessage())
                            .setPositiveButton("设置")
                            .setNegativeButton("取消")
                            .setRequestCode(rationale.getRequestCode())
                            .build()
                            .show();
                }
            }
        }
    }

    /**
     * Runs the stored callback only on M and above; below M, the request methods have already
     * called it.
     */
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getCallback().onGranted();
        }
    }

    public void requestPermissions(Activity activity, PermissionRationale permissionRationale,
                                   PermissionCallback callback, String... perms) {
        this.activity = activity;
        // fragment is cleared so the deny handler uses this Activity instead of an earlier
        // Fragment.
        this.fragment = null;
        this.rationale = permissionRationale;
        this.callback = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Permissions that are already granted skip the system dialog, and the callback runs
            // at once.
            if (EasyPermissions.hasPermissions(activity, perms)) {
                getCallback().onGranted();
            } else {
                EasyPermissions.requestPermissions(activity,
                        permissionRationale.getTitle(),
                        permissionRationale.requestCode, perms);
            }
        } else {
            getCallback().onGranted();
        }
    }

    public void requestPermissionsFromFragment(Fragment fragment,
                                               PermissionRationale permissionRationale,
                                               PermissionCallback callback, String... perms) {
        this.fragment = fragment;
        this.rationale = permissionRationale;
        this.callback = callback;
        // 定位权限一天内只请求一次
        if (permissionRationale.requestCode == 2) {
            // The default "0" makes a first call look far older than a day, so it goes ahead.
            String oldTime = (String) PreferenceUtils.get(this.fragment.getContext(), "RC_CODE_LOCATION", "0");

            if ((System.currentTimeMillis() - Long.parseLong(oldTime)) < (24 * 60 * 60 * 1000)) {
                if (EasyPermissions.hasPermissions(fragment.getContext(), perms)) {
                    getCallback().onGranted();
                }
                return;
            } else {
                // The timestamp is saved before asking, so the day-long window starts even if the
                // user denies.
                PreferenceUtils.put(this.fragment.getContext(), "RC_CODE_LOCATION", "" + System.currentTimeMillis());
            }
        }
        // The location throttle above runs on every API level; only this part depends on M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EasyPermissions.hasPermissions(fragment.getContext(), perms)) {
                getCallback().onGranted();
            } else {
                EasyPermissions.requestPermissions(fragment,
                        permissionRationale.getTitle(),
                        permissionRationale.requestCode, perms);
            }
        } else {
            getCallback().onGranted();
        }

    }


}
