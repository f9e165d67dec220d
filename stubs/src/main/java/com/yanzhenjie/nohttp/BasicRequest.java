// Stand-in for NoHttp's BasicRequest (the library is not served): url, method, parameters, headers
// and body of one request. Parameters go into the query of methods without a body, else into an
// application/x-www-form-urlencoded body, or the body set by setDefineRequestBody.
package com.yanzhenjie.nohttp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.net.Proxy;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public abstract class BasicRequest<T> {

    private final String url;
    private final RequestMethod method;
    private final List<String[]> params = new ArrayList<>();
    private final Headers headers = new Headers();
    private final int connectTimeout = NoHttp.getInitializeConfig().getConnectTimeout();
    private final int readTimeout = NoHttp.getInitializeConfig().getReadTimeout();
    private volatile boolean canceled;
    private byte[] definedBody;
    private String definedContentType;

    public BasicRequest(String url, RequestMethod requestMethod) {
        this.url = url;
        this.method = requestMethod;
    }

    /** The address, with the parameters as its query when the method has no body. */
    public String url() {
        if (method.allowRequestBody() || params.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + encodedParams();
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    public BasicRequest<T> add(String key, String value) {
        params.add(new String[]{key, value == null ? "" : value});
        return this;
    }

    public BasicRequest<T> add(String key, int value) {
        return add(key, Integer.toString(value));
    }

    public BasicRequest<T> add(java.util.Map<String, ?> params) {
        for (java.util.Map.Entry<String, ?> entry : params.entrySet()) {
            add(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return this;
    }

    public BasicRequest<T> addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    /** Sends the cookie with this request, besides those the cookie store holds. */
    public BasicRequest<T> addHeader(HttpCookie cookie) {
        return addHeader("Cookie", cookie.getName() + "=" + cookie.getValue());
    }

    public BasicRequest<T> setHeader(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public Headers getHeaders() {
        return headers;
    }

    /** No request here sets its own proxy, SSL socket factory or hostname verifier. */
    public Proxy getProxy() {
        return null;
    }

    public SSLSocketFactory getSSLSocketFactory() {
        return null;
    }

    public HostnameVerifier getHostnameVerifier() {
        return null;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    /** Sends the stream's bytes as the body, in place of the parameters. */
    public BasicRequest<T> setDefineRequestBody(InputStream requestBody, String contentType) {
        try {
            definedBody = requestBody.readAllBytes();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        definedContentType = contentType;
        return this;
    }

    public String getContentType() {
        return definedBody != null ? definedContentType : "application/x-www-form-urlencoded; charset=utf-8";
    }

    public long getContentLength() {
        return body().length;
    }

    public void onWriteRequestBody(OutputStream writer) throws IOException {
        writer.write(body());
    }

    private byte[] body() {
        if (definedBody != null) return definedBody;
        return method.allowRequestBody() ? encodedParams().getBytes(StandardCharsets.UTF_8) : new byte[0];
    }

    private String encodedParams() {
        StringBuilder builder = new StringBuilder();
        try {
            for (String[] p : params) {
                if (builder.length() > 0) builder.append('&');
                builder.append(URLEncoder.encode(p[0], "utf-8")).append('=').append(URLEncoder.encode(p[1], "utf-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
