// Stand-in for NoHttp's rest.StringRequest (the library is not served): the answer as UTF-8 text.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.nio.charset.StandardCharsets;

public class StringRequest extends Request<String> {

    public StringRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
        setHeader("Accept", "application/json, text/plain, */*");
    }

    @Override
    public String parseResponse(Headers responseHeaders, byte[] responseBody) {
        return responseBody == null ? "" : new String(responseBody, StandardCharsets.UTF_8);
    }
}
