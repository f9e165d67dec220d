// Stand-in for NoHttp's okhttp module URLConnectionFactory (not served): opens HttpURLConnections
// with the JDK instead of OkHttp. Like OkHttp, it lets the caller set any header (Connection too).
package com.yanzhenjie.nohttp;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public class URLConnectionFactory {

    static {
        System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
    }

    private static final URLConnectionFactory INSTANCE = new URLConnectionFactory();

    public static URLConnectionFactory getInstance() {
        return INSTANCE;
    }

    public HttpURLConnection open(URL url, Proxy proxy) throws IOException {
        return (HttpURLConnection) (proxy == null ? url.openConnection() : url.openConnection(proxy));
    }
}
