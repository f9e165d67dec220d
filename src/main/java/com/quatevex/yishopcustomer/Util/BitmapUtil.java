/*
 * Two bitmap helpers: one draws a copy of a bitmap with rounded corners, and the other writes a
 * bitmap to a file as JPEG.
 */
package com.quatevex.yishopcustomer.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理
 */
public class BitmapUtil {

    /** 圆角图片，radius 为圆角半径（像素） */
    public static Bitmap toRoundBitmap(Bitmap bitmap, float radius) {
        // The new ARGB_8888 bitmap has an alpha channel, so the corners outside the rounded shape
        // stay transparent even when the source has no alpha.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The source is painted through a shader, so drawRoundRect fills the rounded shape with
        // the image itself.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return output;
    }

    /** 以 JPEG 保存到 path */
    public static void saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality is 90 out of 100. The stream is closed by try-with-resources, and write
            // errors are only logged.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.d("BitmapUtil", "saveBitmap: " + e.getMessage());
        }
    }
}
