/*
 * Holds public, writable static strings for privacy and protocol screens, plus an enum of protocol
 * kinds. The two colors are six hex digits with no leading #.
 */
package com.zaltabex.libbasecoreui.utils;

public class PrivacyConstantsUtils {
    public static String companyName = "";
    public static String qq = "1234567890";
    public static String appName = "";
    public static String vipContent = "";
    public static String vipDesc = "";
    public static String bgColor = "000000";
    public static String textColor = "ffffff";

    public enum ProtocolType {
        PRIVACY,
        USER_PROTOCOL,
        BUY_PROTOCOL
    }
}
