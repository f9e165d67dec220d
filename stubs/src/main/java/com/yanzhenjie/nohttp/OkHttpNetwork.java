// Stand-in for NoHttp's okhttp module OkHttpNetwork (not served): a Network over an HttpURLConnection.
package com.yanzhenjie.nohttp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class OkHttpNetwork implements Network {

    private final HttpURLConnection connection;

    public OkHttpNetwork(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return connection.getHeaderFields();
    }

    @Override
    public InputStream getServerStream(int responseCode, Headers headers) throws IOException {
        return responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
