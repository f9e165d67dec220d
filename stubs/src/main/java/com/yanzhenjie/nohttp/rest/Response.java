// Stand-in for NoHttp's rest.Response (the library is not served): the outcome of one request.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;

public interface Response<T> {

    Request<T> request();

    int responseCode();

    boolean isSucceed();

    Headers getHeaders();

    T get();

    Exception getException();
}
