/*
 * Runs as a single Robolectric test used as a command: system properties pick the qualifiers, the
 * activity and its extras. Once the activity is built and set up, Screens.settle waits until the
 * backend falls quiet. The visible texts of the decor view are then printed, and the view is drawn
 * into a bitmap written as PNG.
 */
package com.quatevex.yishopcustomer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The start command (README): starts the backend stand-in, launches the launcher activity (or the
 * activity in -Dactivity with the extras in -Dextras=key=value,...) under Robolectric on a screen
 * of -Dqualifiers (default w360dp-h640dp; a taller one shows more of a long page), lets its
 * requests finish, prints the screen's visible texts and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        // The qualifiers are set before the activity is built, so its resources and layout use
        // that screen.
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "w360dp-h640dp"));
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            // A name without a dot is looked up in the Activity package: "GoodsActivity" becomes
            // com.quatevex.yishopcustomer.Activity.GoodsActivity. A name with a dot is used as a
            // full class name.
            intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                    name.contains(".") ? name : "com.quatevex.yishopcustomer.Activity." + name));
        }
        // Pairs are split on commas and then on the first "=": "key_shop_id=9" gives key
        // "key_shop_id" and value "9". Values cannot hold commas, and an empty property yields a
        // single "" with no "=", which adds nothing.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            // a local video named in the extras: the media stand-in gives it a first frame
            File file = new File(pair.substring(eq + 1));
            // Any key whose value names an existing file gets a 180×320 solid frame registered at
            // time 0.
            if (eq > 0 && file.isFile()) {
                Bitmap frame = Bitmap.createBitmap(180, 320, Bitmap.Config.ARGB_8888);
                frame.eraseColor(0xFF3A8EE6);
                ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), Uri.fromFile(file), 0, frame);
            }
        }
        // A missing class throws ClassNotFoundException, and a class that is not an Activity makes
        // asSubclass throw ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Screens.settle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getSimpleName() + " shows:");
        for (String text : Screens.visibleTexts(root)) System.out.println(text);
        // The native graphics mode on this class is what makes draw paint real pixels into the
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a missing target directory makes the
        // FileOutputStream throw.
        File out = new File("target/screen.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("== saved " + out.getAbsolutePath());
    }
}
