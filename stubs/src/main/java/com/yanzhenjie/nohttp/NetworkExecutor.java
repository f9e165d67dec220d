// Stand-in for NoHttp's NetworkExecutor (the library is not served): opens a request's connection.
package com.yanzhenjie.nohttp;

public interface NetworkExecutor {

    Network execute(BasicRequest<?> request) throws Exception;
}
