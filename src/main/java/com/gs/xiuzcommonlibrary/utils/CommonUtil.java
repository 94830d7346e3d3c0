/*
 * Small Android helpers for converting dp to pixels, reading the status bar height, creating a
 * storage folder, and running runtime permission requests through PermissionX. The two
 * requestPermission overloads build the same chain for an activity or a fragment. A
 * PermissionDialog explains the reasons before the system prompt, permanently denied permissions
 * lead to a settings dialog, and the results go to the caller's RequestCallback.
 */
package com.gs.xiuzcommonlibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gs.xiuzcommonlibrary.dialog.PermissionDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class CommonUtil {


    public static float dp2px(float dp, Resources resources) {
        // Scales by the display density: at density 2.0, 16dp becomes 32f pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }


    public static int getStatusBarHight(Resources resources) {
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public static void requestPermission(final FragmentActivity activity, String messege, RequestCallback requestCallback, String... permissions) {
        PermissionX.init(activity)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        // The caller's message is prefixed to the fixed "needs you to grant the
                        // following permissions" text; deniedList holds the permissions still to
                        // explain.
                        scope.showRequestReasonDialog(new PermissionDialog(activity, messege + "需要您授予以下权限", deniedList));
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        // Reached for permissions the user has denied permanently; the dialog
                        // sends them to the app settings screen.
                        scope.showForwardToSettingsDialog(new PermissionDialog(activity, "您需要去应用程序设置当中手动开启权限", deniedList));
                    }
                })
                .request(requestCallback);
    }

    public static void requestPermission(final Fragment fragment, String messege, RequestCallback requestCallback, String... permissions) {
        PermissionX.init(fragment)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        // requireNonNull throws NullPointerException if the fragment has no
                        // context when this callback runs.
                        scope.showRequestReasonDialog(new PermissionDialog(Objects.requireNonNull(fragment.getContext()), messege + "需要您授予以下权限", deniedList));
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(new PermissionDialog(Objects.requireNonNull(fragment.getContext()), "您需要去应用程序设置当中手动开启权限", deniedList));
                    }
                })
                .request(requestCallback);
    }

    /**
     * 获取存储目录存在则创建
     */
    public static String getDir(Context context, String dir) {
        // Stays "" when external storage is not mounted or the folder cannot be created, so
        // callers must check for an empty result.
        String savePath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // From Android 10 the folder sits under the app's own external Documents directory;
            // below that it sits under the shared external storage root. requireNonNull throws if
            // getExternalFilesDir returns null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                savePath = Objects.requireNonNull(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)).getAbsolutePath() + "/" + dir;
            } else { // Android 10以下手机
                savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + dir;
            }
            File savePathFile = new File(savePath);
            // An existing path is returned as is, without checking that it is a directory.
            if (!savePathFile.exists()) {
                // 未创建创建
                if (!savePathFile.mkdirs()) {
                    // 创建失败返回空
                    savePath = "";
                }
            }
        }
        return savePath;
    }
}
