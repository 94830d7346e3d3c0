/*
 * Sends an analytics event with the given id through Umeng, using the app context that utilcode
 * holds.
 */
package com.zaltabex.lib_statistics;

import com.blankj.utilcode.util.Utils;
import com.umeng.analytics.MobclickAgent;

public class UmEventUtils {
    public static void onEvent(String eventId) {
        MobclickAgent.onEvent(Utils.getApp(), eventId);
    }
}
