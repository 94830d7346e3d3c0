package com.zaltabex.libbasecoreui.utils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the VIP screen.
 */
public class RouteUtils {
    private static final String OPEN_VIP = "/usermodule/route/USER_OPEN_VIP_ACTIVITY";

    public static void routeToOpenVip() {
        ARouter.getInstance().build(OPEN_VIP).navigation();
    }

    /**
     * @param funType the feature that asked for VIP
     */
    public static void routeLoginToOpenVip(int funType) {
        // The extra goes under the name "funType"; the VIP screen has to read it by that name.
        ARouter.getInstance().build(OPEN_VIP).withInt("funType", funType).navigation();
    }
}
