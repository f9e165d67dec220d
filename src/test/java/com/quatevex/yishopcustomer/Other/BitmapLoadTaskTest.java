/*
 * Checks that BitmapLoadTask fetches an image from the local BackendServer and puts it into an
 * ImageView, then reads back the width and one pixel of the decoded bitmap.
 */
package com.quatevex.yishopcustomer.Other;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoadTaskTest {

    @Test
    public void loadsTheImageInTheBackgroundAndSetsIt() throws Exception {
        BackendServer.start();
        ImageView imageView = new ImageView(RuntimeEnvironment.getApplication());
        new BitmapLoadTask(imageView).execute(ApiUrls.BASE_URL + "/images/33AA55.png");
        // The drawable arrives later, so this polls through Screens.waitFor, which idles the main
        // looper between checks and fails after 10 s.
        Screens.waitFor(() -> imageView.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        assertEquals(160, bitmap.getWidth());
        assertEquals(0xFF33AA55, bitmap.getPixel(80, 50));
    }
}
