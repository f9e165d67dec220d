/*
 * Reads and writes one private SharedPreferences file for the app; reads return whatever type was
 * stored, and writes store only strings.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 */
public class PreferenceUtils {
    private static final String NAME = "app_preferences";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        // getAll returns each value as the type it was stored with, so callers must cast; a
        // missing key and a stored null both give the default.
        Object value = preferences(context).getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public static void put(Context context, String key, String value) {
        // apply writes to disk in the background; the new value can be read right away from this
        // process.
        preferences(context).edit().putString(key, value).apply();
    }
}
