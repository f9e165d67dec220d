/*
 * Uploads a file picked by uri to the short-video upload endpoint. It reads the content through
 * the ContentResolver into a raw octet-stream request body, queues the request on NoHttp's default
 * queue, and reports either the returned file url or an error message to the callback. Errors can
 * come at three points: reading the file, the network, and the server's reply.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

import java.io.IOException;
import java.io.InputStream;

import lib.common.base.entity.RequestParams;

/**
 * 短视频的封面、图片和视频文件上传到服务器的文件存储，回调文件的地址
 */
public class VideoCoverUtil {

    /**
     * Exactly one of the two methods is called for each upload.
     */
    public interface CommonCallback {
        void onError(String message);

        void onSuccess(String url);
    }

    public static void upload(Context context, Uri uri, CommonCallback callback) {
        // The file name sent is the uri's last path segment, added to the query string as is.
        RequestParams params = new RequestParams(ApiUrls.SHORT_VIDEO_UPLOAD + "?name=" + uri.getLastPathSegment(), HttpRequestType.HTTP_DEFAULT.getValue(), RequestMethod.POST);
        // try-with-resources closes the stream when this block ends.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            params.setDefineRequestBody(in, "application/octet-stream");
        } catch (IOException | RuntimeException e) {
            // Any read failure, including a missing file or a SecurityException, ends the upload
            // here before a request is queued.
            callback.onError("文件读取失败");
            return;
        }
        NoHttp.getRequestQueueInstance().add(HttpRequestType.HTTP_DEFAULT.getValue(), params, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // The raw body goes to ApiRequest.handleResponse, which calls either onSuccess
                // with the parsed object or onFail with a message.
                ApiRequest.handleResponse(response.get(), JSONObject.class, new ApiRequest.JsonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {
                        // The url is read from data.url in the reply.
                        callback.onSuccess(model.getJSONObject("data").getString("url"));
                    }

                    @Override
                    public void onFail(String message) {
                        callback.onError(message);
                    }
                });
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Network or HTTP failures all report the same fixed message; details in the
                // response are not passed on.
                callback.onError("上传失败");
            }
        });
    }
}
