// Stand-in for NoHttp's UserAgent (the library is not served): the client's User-Agent string.
package com.yanzhenjie.nohttp;

import android.os.Build;

public class UserAgent {

    private static String userAgent;

    public static String instance() {
        if (userAgent == null) {
            userAgent = "Mozilla/5.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL
                    + " Build/" + Build.ID + ") NoHttp";
        }
        return userAgent;
    }
}
