// Stand-in for NoHttp's InitializationConfig (the library is not served): context, timeouts and
// the network executor that every request goes through.
package com.yanzhenjie.nohttp;

import android.content.Context;

public class InitializationConfig {

    private final Context context;
    private final int connectTimeout;
    private final int readTimeout;
    private final NetworkExecutor networkExecutor;

    private InitializationConfig(Builder builder) {
        context = builder.context;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        networkExecutor = builder.networkExecutor;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Context getContext() {
        return context;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public NetworkExecutor getNetworkExecutor() {
        return networkExecutor;
    }

    public static class Builder {
        private final Context context;
        /**
         * Fixed: this builder has no setter for either timeout, unlike NoHttp's builder, which can
         * set both.
         */
        private final int connectTimeout = 10 * 1000;
        private final int readTimeout = 10 * 1000;
        private NetworkExecutor networkExecutor;

        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder networkExecutor(NetworkExecutor executor) {
            networkExecutor = executor;
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(this);
        }
    }
}
