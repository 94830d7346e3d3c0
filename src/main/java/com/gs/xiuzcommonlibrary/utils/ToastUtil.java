/*
 * Keeps at most one tracked toast on screen. Each show cancels the previous toast held in mToast,
 * builds a new one, records in mToastEndTime when it should disappear, and then shows it.
 * showToastShortAndCancelIfHasShow uses that time to skip a new toast while one is still visible.
 * cancelToast cancels the tracked toast and forgets it.
 */
package com.gs.xiuzcommonlibrary.utils;

import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastUtil {

    /**
     * The toast last shown; null before the first show and after cancelToast.
     */
    private static Toast mToast;
    /**
     * When the tracked toast goes away (uptime ms): Android shows a short toast 2 s, a long one 3.5 s.
     */
    private static long mToastEndTime;

    /**
     * 自定义Toast显示
     *
     * @param content  toast显示的文本内容
     * @param duration Toast.LENGTH_SHORT=0 、Toast.LENGTH_LONG=1 显示时长
     **/

    private static void showToast(final Context context, final String content, final int duration) {
        WeakReference<Context> mContextWeakReference = new WeakReference(context);
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContextWeakReference.get(), content, duration);
        // With uptime at 10000 and LENGTH_SHORT, the end time is 12000; any duration other than
        // LENGTH_LONG counts as short. Uptime is not affected by wall-clock changes.
        mToastEndTime = SystemClock.uptimeMillis() + (duration == Toast.LENGTH_LONG ? 3500 : 2000);
        mToast.show();
    }

    /**
     * 自定义Toast显示
     *
     * @param content  toast显示的文本内容
     * @param duration Toast.LENGTH_SHORT=0 、Toast.LENGTH_LONG=1 显示时长
     * @param x        水平位置偏移量
     * @param y        垂直位置偏移量
     **/
    private static void showToast(final Context context, final String content, final int duration, final int gravity,
                                  final int x,
                                  final int y) {
        WeakReference<Context> mContextWeakReference = new WeakReference(context);
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContextWeakReference.get(), content, duration);
        mToastEndTime = SystemClock.uptimeMillis() + (duration == Toast.LENGTH_LONG ? 3500 : 2000);
        // Passing -1 for all three keeps the default position; if any one differs, all three are
        // applied as given.
        if (gravity != -1 || x != -1 || y != -1) {
            mToast.setGravity(gravity, x, y);
        }
        mToast.show();
    }

    /**
     * 显示长时toast
     */
    public static void showToastLong(Context context, String content) {
        showToast(context, content, Toast.LENGTH_LONG);
    }


    /**
     * 显示短时的toast
     */
    public static void showToastShort(Context context, String content) {
        showToast(context, content, Toast.LENGTH_SHORT);
    }

    /**
     * 当前没有toast时显示短时的toast
     */
    public static void showToastShortAndCancelIfHasShow(Context context, String content) {
        // After cancelToast, mToast is null, so the next call shows at once even if the recorded
        // end time has not passed.
        if (mToast == null || SystemClock.uptimeMillis() >= mToastEndTime) {
            showToast(context, content, Toast.LENGTH_SHORT);
        }
    }

    /**
     * @param x       水平位置偏移量
     * @param y       垂直位置偏移量
     */
    public static void showToastShort(Context context, String content, int gravity, int x, int y) {
        showToast(context, content, Toast.LENGTH_SHORT, gravity, x, y);
    }


    /**
     * mToastEndTime is left unchanged; the null toast is enough for the check above to pass.
     */
    public static void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }

}
