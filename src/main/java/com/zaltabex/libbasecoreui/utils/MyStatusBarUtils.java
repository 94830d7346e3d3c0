package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour.
 */
public class MyStatusBarUtils {

    /**
     * Paints the status bar in the given colour (e.g. "#00ffffff") with dark icons, for screens
     * with a light top.
     */
    public static void setStatusBarWhite(Activity activity, String color) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the draw-backgrounds flag set, or the colour
        // below does not show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // parseColor throws on text it cannot read. "#AARRGGBB" keeps the alpha, so "#00ffffff" is
        // fully clear.
        window.setStatusBarColor(Color.parseColor(color));
        // Dark status-bar icons exist only from API 23; below that they stay light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This replaces every other system UI flag on the decor view.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
