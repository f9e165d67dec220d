// Stand-in for NoHttp's rest.Request (the library is not served): a request whose answer is parsed
// into T.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

public abstract class Request<T> extends BasicRequest<T> {

    private CacheMode cacheMode = CacheMode.DEFAULT;
    private String cacheKey;

    public Request(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    public Request<T> setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public Request<T> setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public String getCacheKey() {
        return cacheKey == null ? url() : cacheKey;
    }

    public abstract T parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception;
}
