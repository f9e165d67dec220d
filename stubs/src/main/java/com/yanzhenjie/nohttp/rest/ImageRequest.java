// Stand-in for NoHttp's rest.ImageRequest (the library is not served): the answer decoded into a
// Bitmap with the given config (the stand-in does not scale it to maxWidth/maxHeight).
package com.yanzhenjie.nohttp.rest;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

public class ImageRequest extends Request<Bitmap> {

    private final Bitmap.Config decodeConfig;

    public ImageRequest(String url, RequestMethod requestMethod, int maxWidth, int maxHeight,
                        Bitmap.Config decodeConfig, ImageView.ScaleType scaleType) {
        super(url, requestMethod);
        this.decodeConfig = decodeConfig;
        setHeader("Accept", "image/*");
    }

    @Override
    public Bitmap parseResponse(Headers responseHeaders, byte[] responseBody) {
        if (responseBody == null || responseBody.length == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = decodeConfig;
        return BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length, options);
    }
}
