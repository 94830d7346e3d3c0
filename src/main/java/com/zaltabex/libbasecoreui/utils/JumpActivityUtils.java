package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zaltabex.libbasecoreui.ui.AboutUsActivity;

/**
 * Opens screens that take no route.
 */
public class JumpActivityUtils {

    /**
     * Pass an Activity here: the intent carries no FLAG_ACTIVITY_NEW_TASK for starting from
     * another context.
     */
    public static void goNormalActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    /**
     * The about screen, showing the given icon and app name with the installed version.
     */
    public static void goAboutUsActivity(Activity activity, int iconRes, String appName) {
        // iconRes travels as an int extra holding a resource id, not a drawable.
        activity.startActivity(new Intent(activity, AboutUsActivity.class)
                .putExtra(AboutUsActivity.EXTRA_ICON, iconRes)
                .putExtra(AboutUsActivity.EXTRA_APP_NAME, appName));
    }
}
