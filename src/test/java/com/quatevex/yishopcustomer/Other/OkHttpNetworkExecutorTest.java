/*
 * Sends a NoHttp GET to the local BackendServer through the app's request queue and waits for a
 * successful answer. It then inspects the headers the server last received. The test expects the
 * app's own User-Agent and app headers to replace or join the caller's headers, and the caller's
 * Connection header to pass through.
 */
package com.quatevex.yishopcustomer.Other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Screens;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.UserAgent;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OkHttpNetworkExecutorTest {

    @Test
    public void requestCarriesTheAppHeadersAndKeepsTheCallersConnection() throws Exception {
        BackendServer.start();
        StringRequest request = new StringRequest(ApiUrls.SITE_INDEX, RequestMethod.GET);
        request.addHeader("Connection", "close");
        request.addHeader("User-Agent", "caller");
        AtomicReference<String> answer = new AtomicReference<>();
        NoHttp.getRequestQueueInstance().add(1, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                answer.set(response.get());
            }
        });
        // answer is set only in onSucceed, so a failed request shows up as the 10 s timeout of
        // waitFor.
        Screens.waitFor(() -> answer.get() != null);
        assertTrue(answer.get().contains("\"code\":0"));
        // The server's header map stores names with the first letter upper case and the rest lower
        // case, which is why the lookups use "User-agent" and "Szy-version".
        assertEquals(UserAgent.instance(), BackendServer.lastHeaders.get("User-agent").get(0));
        assertEquals("1", BackendServer.lastHeaders.get("Szy-version").get(0));
        assertEquals("szyapp/android", BackendServer.lastHeaders.get("X-szy-app").get(0));
        assertEquals("close", BackendServer.lastHeaders.get("Connection").get(0));
    }
}
