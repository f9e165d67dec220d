// Stand-in for NoHttp's rest.Response (the library is not served): the outcome of one request.
package com.yanzhenjie.nohttp.rest;

public interface Response<T> {

    int responseCode();

    boolean isSucceed();

    T get();

    Exception getException();
}
