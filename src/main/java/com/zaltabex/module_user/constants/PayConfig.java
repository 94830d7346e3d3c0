/*
 * Holds an app id and secret as public mutable static strings.
 */
package com.zaltabex.module_user.constants;

public class PayConfig {
    public static String WECHAT_APP_ID="";
    public static String WECHAT_APP_SECRET = "";
}
