// Stand-in for NoHttp's entry point (the library is not served): initialisation, the shared
// request queue and image requests.
package com.yanzhenjie.nohttp;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.yanzhenjie.nohttp.rest.ImageRequest;
import com.yanzhenjie.nohttp.rest.Request;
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

    public static Request<Bitmap> createImageRequest(String url) {
        return new ImageRequest(url, RequestMethod.GET, 1000, 1000, Bitmap.Config.ARGB_8888,
                ImageView.ScaleType.CENTER_INSIDE);
    }
}
