// Stand-in for Umeng share's PlatformConfig (a sign-in service, not rebuilt here): keeps the keys
// the app registers.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    public static final Map<String, String> CONFIG = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        // The secret is not kept.
        CONFIG.put("weixin", appId);
    }

    public static void setWXFileProvider(String authority) {
        CONFIG.put("wxFileProvider", authority);
    }

    public static void setQQFileProvider(String authority) {
        CONFIG.put("qqFileProvider", authority);
    }
}
