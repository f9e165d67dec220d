// Stand-in for NoHttp's Logger (the library is not served): debug logging to logcat.
package com.yanzhenjie.nohttp;

import android.util.Log;

public class Logger {

    private static boolean debug;
    private static final String tag = "NoHttp";

    public static void setDebugEnabled(boolean enabled) {
        debug = enabled;
    }

    public static void i(Object message) {
        if (debug) Log.i(tag, String.valueOf(message));
    }

    public static void e(Throwable e) {
        if (debug) Log.e(tag, "", e);
    }
}
