// Stand-in for NoHttp's rest.SimpleResponseListener (the library is not served): empty callbacks.
package com.yanzhenjie.nohttp.rest;

public abstract class SimpleResponseListener<T> implements OnResponseListener<T> {

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
    }

    @Override
    public void onFailed(int what, Response<T> response) {
    }

    @Override
    public void onFinish(int what) {
    }
}
