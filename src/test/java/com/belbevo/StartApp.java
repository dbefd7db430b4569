/*
 * Runs the app's launch sequence headless: every started intent is built into a real activity,
 * which becomes the front one. The loop stops once no new start has come for three seconds after
 * the last one, or five seconds if none. The front activity's decor view is then drawn into a
 * bitmap, and its visible texts are printed.
 */
package com.belbevo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test: starts the app from its launcher intent against the
 * stand-in server, follows the screens it opens for a few seconds, then prints the screen in front
 * and saves a picture of it to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppHarness {

    @Test
    public void start() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity front = null;
        long end = System.currentTimeMillis() + 5000;
        // Keeps going while an intent is waiting or the quiet period has not run out, so a chain
        // of screens is followed to its end.
        while (intent != null || System.currentTimeMillis() < end) {
            if (intent != null) {
                front = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                // Every new screen restarts a three-second quiet period.
                end = System.currentTimeMillis() + 3000;
            }
            // Advances the main looper by 100 ms, then sleeps 20 ms of real time so background
            // threads can deliver their results.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            intent = shadowOf(app).getNextStartedActivity();
        }
        View screen = front.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Activity in front: " + front.getClass().getSimpleName());
        for (String text : visibleTexts(screen)) System.out.println("  " + text);
        System.out.println("Screen saved to target/screen.png");
    }
}
