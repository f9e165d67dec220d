/*
 * A callback with one method, run once the requested permission is granted.
 */
package com.quatevex.yishopcustomer.Callback;

/**
 * 权限已授予
 */
public interface PermissionCallback {
    void onGranted();
}
