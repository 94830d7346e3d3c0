/*
 * Shows or hides the soft keyboard through InputMethodManager. openKeybord makes the EditText
 * focusable, including in touch mode, and focuses it before asking for the keyboard, because
 * showSoftInput acts on the focused view. hideKeybord hides the keyboard using the window token of
 * the activity's decor view.
 */
package com.gs.xiuzcommonlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public class KeybordUtil {

    /**
     * @param context 上下文
     * @param view    弹出软键盘的view
     */
    public static void openKeybord(Context context, EditText view) {
       WeakReference<Context> contextWeakReference = new WeakReference<>(context);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) contextWeakReference.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }


    public static void hideKeybord(Activity act) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(act);
        InputMethodManager imm = (InputMethodManager) activityWeakReference.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null without creating the decor view, and in that case nothing is
        // hidden.
        View decorView = act.getWindow().peekDecorView();
        if (null != decorView) {
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }


}
