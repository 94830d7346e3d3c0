package com.zaltabex.libbasecoreui;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

/**
 * Sets up what the modules use without setting it up themselves: utilcode, MMKV and ARouter.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, because UmEventUtils and ToastUtils rely on Utils.getApp().
        Utils.init(this);
        MMKV.initialize(this);
        ARouter.init(this);
    }

    public boolean appIsDebug() {
        return false;
    }

    public String getChannel() {
        return "";
    }
}
