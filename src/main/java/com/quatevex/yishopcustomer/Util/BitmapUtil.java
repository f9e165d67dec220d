package com.quatevex.yishopcustomer.Util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的保存
 */
public class BitmapUtil {

    /** 以 JPEG 保存到 path */
    public static void saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.d("BitmapUtil", "saveBitmap: " + e.getMessage());
        }
    }
}
