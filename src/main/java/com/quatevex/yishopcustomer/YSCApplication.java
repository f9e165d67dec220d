/*
 * Application entry point that sets up NoHttp once per process before any screen can send a
 * request. All requests then run on OkHttpNetworkExecutor, and NoHttp logging follows the debug
 * flag.
 */
package com.quatevex.yishopcustomer;

import android.app.Application;

import com.quatevex.yishopcustomer.Constant.AppConfig;
import com.quatevex.yishopcustomer.Other.OkHttpNetworkExecutor;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;

/**
 * 应用入口：初始化网络请求，所有请求都经过 OkHttpNetworkExecutor
 */
public class YSCApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any RequestParams is queued, because NoHttp reads this configuration
        // when it builds requests.
        NoHttp.initialize(InitializationConfig.newBuilder(this)
                .networkExecutor(new OkHttpNetworkExecutor(this))
                .build());
        // Debug logging is off whenever AppConfig.isDebug is false.
        Logger.setDebugEnabled(AppConfig.isDebug);
    }
}
