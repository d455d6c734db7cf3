package com.torvirel.mymtb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torvirel.mymtb.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command's host (README: build/start.sh), not a test: under Robolectric it creates the application the
 * manifest names, registers the calendar stand-in, starts SplashActivity, runs the main looper, prints each activity
 * that comes to the front, and saves a PNG of the screen reached (target/start.png). Run only by the start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppHost {

    @Test
    public void start() throws IOException {
        AppDriver.backend();
        AppDriver.registerCalendar();
        Activity front = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("[host] front: " + front.getClass().getName());
        long seconds = Long.getLong("mymtb.run_seconds", 5);
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            AppDriver.advance(100);
            Activity next = AppDriver.next();
            if (next != null) {
                front = next;
                System.out.println("[host] front: " + front.getClass().getName());
            }
        }
        AppDriver.waitUntil(() -> false, 1000);
        View root = front.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("mymtb.screenshot", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] screen saved: " + png.getAbsolutePath());
    }
}
