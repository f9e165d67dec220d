/*
 * Loads a bitmap on a background thread through CommonUtil.loadBitmap from the first argument
 * given to execute, then sets it on the ImageView given at construction once back on the main
 * thread.
 */
package com.quatevex.yishopcustomer.Other;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.quatevex.yishopcustomer.Util.CommonUtil;

public class BitmapLoadTask extends AsyncTask<String, Integer, Bitmap> {

    private ImageView imageView = null;

    public BitmapLoadTask(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Only params[0] is read, so execute must be called with at least one string.
        return CommonUtil.loadBitmap(params[0]);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        imageView.setImageBitmap(result);
    }
}
