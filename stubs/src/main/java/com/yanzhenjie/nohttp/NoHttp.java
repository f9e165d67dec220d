// Stand-in for NoHttp's entry point (the library is not served): initialisation and the shared
// request queue.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.rest.RequestQueue;

public class NoHttp {

    private static InitializationConfig config;
    private static RequestQueue requestQueue;

    public static void initialize(InitializationConfig initializationConfig) {
        config = initializationConfig;
    }

    public static InitializationConfig getInitializeConfig() {
        if (config == null) {
            throw new IllegalStateException("NoHttp.initialize() was not called");
        }
        return config;
    }

    public static RequestQueue newRequestQueue() {
        RequestQueue queue = new RequestQueue(3);
        queue.start();
        return queue;
    }

    public static synchronized RequestQueue getRequestQueueInstance() {
        if (requestQueue == null) {
            requestQueue = newRequestQueue();
        }
        return requestQueue;
    }
}
