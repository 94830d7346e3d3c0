package com.zaltabex.libbasecoreui.constants;

/**
 * App-wide settings, filled in by the Application at start.
 */
public class AppConfigInfo {
    /**
     * SwitchKeyUtils reads these when fetching switches, so set them before that call.
     */
    public static String APPLICATION_ID = "";
    public static String APP_COMPANY = "";
    public static boolean APP_DEBUG = false;
    public static String APP_NAME = "";
    public static String CHANNEL = "";
}
