/*
 * Not a check but a way to see the app start: it launches LauncherActivity, renders its window and
 * any showing dialog into one bitmap, and prints both class names. GraphicsMode NATIVE makes
 * Robolectric draw real pixels, so the PNG shows actual content rather than an empty image.
 */
package com.zaltabex.module_host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zaltabex.testsupport.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The app's start (not a test; run it with mvn -B test -Dtest=AppStart): starts the stand-in
 * server, launches LauncherActivity as the launcher would, writes target/start.png of what shows
 * and prints the screen and dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        StandIn.server();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a width or height of zero, so a window that has not been
        // measured still gets a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // The dialog is drawn centred by shifting the canvas half the size difference. For a
            // 1080 by 1920 screen and a 900 by 600 dialog, the shift is 90 across and 660 down.
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The path is relative to the working directory, so the target directory must already
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Dialog: " + (dialog != null && dialog.isShowing() ? dialog.getClass().getName() : "none"));
    }
}
