// Stand-in for NoHttp's rest.Request (the library is not served): a request whose answer is parsed
// into T.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

public abstract class Request<T> extends BasicRequest<T> {

    public Request(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    /** This stand-in keeps no cache: every mode asks the network. */
    public Request<T> setCacheMode(CacheMode cacheMode) {
        return this;
    }

    public abstract T parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception;
}
