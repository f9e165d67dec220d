/*
 * Implements NoHttp's NetworkExecutor by opening an HttpURLConnection for each request and
 * returning it, once connected, wrapped in an OkHttpNetwork. Settings are applied in this order:
 * proxy, timeouts, redirects, optional TLS overrides, method and body flag, then headers, since
 * request properties must be set before connect. The Context is used only to read the app version
 * string that every request sends as a header.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Constant.AppConfig;
import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.Network;
import com.yanzhenjie.nohttp.NetworkExecutor;
import com.yanzhenjie.nohttp.OkHttpNetwork;
import com.yanzhenjie.nohttp.URLConnectionFactory;
import com.yanzhenjie.nohttp.UserAgent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class OkHttpNetworkExecutor implements NetworkExecutor {

    private Context context;

    public OkHttpNetworkExecutor(Context context) {
        this.context = context;
    }

    @Override
    public Network execute(BasicRequest request) throws IOException {
        URL url = new URL(request.url());
        HttpURLConnection urlConnection = URLConnectionFactory.getInstance()
                .open(url, AppConfig.USE_PROXY ? request.getProxy() : Proxy.NO_PROXY);
        // Timeouts never drop below 10 s. A request asking for 5000 ms gets 10000, and one asking
        // for 30000 keeps 30000.
        urlConnection.setConnectTimeout(Math.max(request.getConnectTimeout(), 10 * 1000));
        urlConnection.setReadTimeout(Math.max(request.getReadTimeout(), 10 * 1000));
        // This connection does not follow redirects, so a 3xx response reaches the caller
        // unchanged.
        urlConnection.setInstanceFollowRedirects(false);
        if (urlConnection instanceof HttpsURLConnection) {
            SSLSocketFactory sslSocketFactory = request.getSSLSocketFactory();
            if (sslSocketFactory != null) {
                ((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslSocketFactory);
            }
            HostnameVerifier hostnameVerifier = request.getHostnameVerifier();
            if (hostnameVerifier != null) {
                ((HttpsURLConnection) urlConnection).setHostnameVerifier(hostnameVerifier);
            }
        }
        urlConnection.setRequestMethod(request.getRequestMethod().toString());
        // 设置允许输入。
        urlConnection.setDoInput(true);
        // Output is enabled only for methods that allow a request body, and the same flag decides
        // below whether Content-Length is sent.
        boolean doOutPut = request.getRequestMethod().allowRequestBody();
        // 设置允许输出。
        urlConnection.setDoOutput(doOutPut);

        Headers headers = request.getHeaders();
        List<String> headerList = headers.getValues("Connection");
        // A Connection header the caller already set is kept; keep-alive is only the default.
        if (headerList == null || headerList.size() == 0) {
            headers.add("Connection", "keep-alive");
        }
        if (doOutPut) {
            headers.set("Content-Length", Long.toString(request.getContentLength()));
        }
        Map<String, String> headerMap = headers.toRequestHeaders();
        // These three are put into the converted map, so they replace any same-named values from
        // the request headers.
        headerMap.put("User-Agent", UserAgent.instance());
        headerMap.put("szy-version", context.getResources().getString(R.string.PROJECT_VERSION_CODE));
        headerMap.put("X-SZY-APP", "szyapp/android");
        for (Map.Entry<String, String> headerEntry : headerMap.entrySet()) {
            String headerKey = headerEntry.getKey();
            String headerValue = headerEntry.getValue();
            // Every header is written to the NoHttp log along with its value.
            Logger.i(headerKey + ": " + headerValue);
            urlConnection.setRequestProperty(headerKey, headerValue);
        }

        // 连接。
        urlConnection.connect();
        return new OkHttpNetwork(urlConnection);
    }
}
