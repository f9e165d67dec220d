/*
 * Background service that uploads a local video and then publishes the note. onStartCommand reads
 * the note from the intent and passes the file to VideoCoverUtil.upload. On success the local path
 * is replaced by the returned url, and publish posts the note as JSON to SHORT_VIDEO_PUBLISH. Each
 * run calls stopSelf with its own startId, which stops the service only when no later start has
 * arrived.
 */
package com.quatevex.yishopcustomer.Service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.widget.Toast;

import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Fragment.ShortVideo.PublishEditFragment;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.PublishResultModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.VideoCoverUtil;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UploadVideoInfo;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

import java.io.File;
import java.util.Collections;

import lib.common.base.entity.RequestParams;
import lib.common.base.util.ConvertUtils;

/**
 * 在后台上传视频并发布：KEY_DATA 为发布内容（video_path 为本地视频），"saveToGallery" 为 true 时发布后把视频存入相册
 */
public class UploadVideoService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent must carry the note under KEY_DATA with a non-empty video_path; only the
        // first entry is uploaded.
        UploadVideoInfo info = (UploadVideoInfo) intent.getSerializableExtra(IntentKeys.KEY_DATA.getValue());
        boolean saveToGallery = intent.getBooleanExtra("saveToGallery", false);
        String videoPath = info.video_path.get(0);
        VideoCoverUtil.upload(this, Uri.fromFile(new File(videoPath)), new VideoCoverUtil.CommonCallback() {
            @Override
            public void onError(String message) {
                Toast.makeText(UploadVideoService.this, message, Toast.LENGTH_SHORT).show();
                stopSelf(startId);
            }

            @Override
            public void onSuccess(String url) {
                // Replaces the local path list with a one-item list holding the uploaded url, so
                // the published JSON refers to the remote video. That list cannot be modified
                // afterwards.
                info.video_path = Collections.singletonList(url);
                // The local path is passed on only when a gallery copy was requested; null tells
                // publish to skip that step.
                publish(info, saveToGallery ? videoPath : null, startId);
            }
        });
        // START_NOT_STICKY means the system does not restart the service after its process is
        // killed, so an interrupted upload is dropped.
        return START_NOT_STICKY;
    }

    private void publish(UploadVideoInfo info, String galleryPath, int startId) {
        RequestParams params = new RequestParams(ApiUrls.SHORT_VIDEO_PUBLISH, HttpRequestType.HTTP_DEFAULT.getValue(), RequestMethod.POST);
        params.add("video_info", ConvertUtils.toJson(info));
        NoHttp.getRequestQueueInstance().add(HttpRequestType.HTTP_DEFAULT.getValue(), params, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // handleResponse sends only a code 0 body to onSuccess; any other body reaches
                // onFail with the server's message.
                ApiRequest.handleResponse(response.get(), PublishResultModel.class, new ApiRequest.JsonCallback<PublishResultModel>() {
                    @Override
                    public void onSuccess(PublishResultModel model) {
                        Toast.makeText(UploadVideoService.this, model.message, Toast.LENGTH_SHORT).show();
                        if (galleryPath != null) {
                            PublishEditFragment.saveToGallery(UploadVideoService.this, galleryPath, true);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        Toast.makeText(UploadVideoService.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
                stopSelf(startId);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // On a network failure the service stops without showing any message.
                stopSelf(startId);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
