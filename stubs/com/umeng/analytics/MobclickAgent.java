// Stand-in for Umeng analytics (no analytics server here): page and event calls are kept in memory.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    public static final List<String> EVENTS = new ArrayList<>();

    public static void onResume(Context context) {
        EVENTS.add("resume:" + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        EVENTS.add("pause:" + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
    }
}
