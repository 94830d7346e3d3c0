package com.zaltabex.libbasecoreui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times and durations as text.
 */
public class TimeUtils {

    /**
     * @param time milliseconds since the epoch
     * @return e.g. "2024-05-01 14:30"
     */
    public static String getDetailTime(Long time) {
        // time must not be null, as it is unboxed for the Date. The output uses the device's
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * @param msec a duration in milliseconds
     * @return "mm:ss", or "h:mm:ss" from an hour on
     */
    public static String msecToTime(long msec) {
        // Leftover milliseconds are dropped. For example, 3,725,000 ms gives 3725 s, shown as
        // "1:02:05"; 125,000 ms gives "02:05".
        long seconds = msec / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }
}
