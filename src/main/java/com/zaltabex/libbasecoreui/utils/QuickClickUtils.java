package com.zaltabex.libbasecoreui.utils;

import android.os.SystemClock;

/**
 * Drops a second tap that comes within 500 ms of the last one.
 */
public class QuickClickUtils {
    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Starting 500 ms in the past lets the very first tap pass, even right after boot.
     */
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClickTime < MIN_CLICK_INTERVAL;
        // A dropped tap does not move the window, so taps held up rapidly still pass once every
        // 500 ms. The state is static and shared by all callers.
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
