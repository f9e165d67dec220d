// Stand-in for NoHttp's rest.RequestQueue (the library is not served): worker threads run each
// request through the configured NetworkExecutor, keep cookies as a browser would, and hand the
// parsed answer to the listener on the main thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.Network;
import com.yanzhenjie.nohttp.NoHttp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.URI;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    /**
     * Cookies are kept only in this process's memory and are shared by every queue, so they are
     * lost when the app stops. NoHttp's default cookie store keeps them in a database instead.
     */
    private static final CookieManager COOKIES = new CookieManager();

    private final int threadPoolSize;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;
    private final Set<Request<?>> pending = new HashSet<>();

    public RequestQueue(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
    }

    public synchronized void start() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(threadPoolSize, r -> {
                Thread thread = new Thread(r, "NoHttp");
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    public synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        start();
        synchronized (pending) {
            pending.add(request);
        }
        mainHandler.post(() -> listener.onStart(what));
        executor.execute(() -> {
            RestResponse<T> response = execute(request);
            mainHandler.post(() -> {
                synchronized (pending) {
                    pending.remove(request);
                }
                if (!request.isCanceled()) {
                    if (response.isSucceed()) {
                        listener.onSucceed(what, response);
                    } else {
                        listener.onFailed(what, response);
                    }
                }
                listener.onFinish(what);
            });
        });
    }

    /** Cancels every request not answered yet: its answer is not delivered. */
    public void cancelAll() {
        synchronized (pending) {
            for (Request<?> request : pending) request.cancel();
        }
    }

    private <T> RestResponse<T> execute(Request<T> request) {
        Headers responseHeaders = new Headers();
        try {
            URI uri = URI.create(request.url());
            if (request.getRequestMethod().allowRequestBody()) {
                request.getHeaders().set("Content-Type", request.getContentType());
            }
            for (Map.Entry<String, List<String>> entry : COOKIES.get(uri, request.getHeaders()).entrySet()) {
                for (String value : entry.getValue()) request.getHeaders().add(entry.getKey(), value);
            }
            try (Network network = NoHttp.getInitializeConfig().getNetworkExecutor().execute(request)) {
                if (request.getRequestMethod().allowRequestBody()) {
                    try (OutputStream out = network.getOutputStream()) {
                        request.onWriteRequestBody(out);
                    }
                }
                int code = network.getResponseCode();
                Map<String, List<String>> fields = network.getResponseHeaders();
                COOKIES.put(uri, fields);
                for (Map.Entry<String, List<String>> entry : fields.entrySet()) {
                    if (entry.getKey() != null) {
                        for (String value : entry.getValue()) responseHeaders.add(entry.getKey(), value);
                    }
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = network.getServerStream(code, responseHeaders);
                if (in != null) {
                    try (InputStream stream = in) {
                        stream.transferTo(body);
                    }
                }
                T result = request.parseResponse(responseHeaders, body.toByteArray());
                return new RestResponse<>(code, result, null);
            }
        } catch (Exception e) {
            Logger.e(e);
            return new RestResponse<>(-1, null, e);
        }
    }

    private static class RestResponse<T> implements Response<T> {
        private final int code;
        private final T result;
        private final Exception exception;

        RestResponse(int code, T result, Exception exception) {
            this.code = code;
            this.result = result;
            this.exception = exception;
        }

        @Override
        public int responseCode() {
            return code;
        }

        @Override
        public boolean isSucceed() {
            return exception == null;
        }

        @Override
        public T get() {
            return result;
        }

        @Override
        public Exception getException() {
            return exception;
        }
    }
}
