package com.zaltabex.libbasecoreui.baseswitch;

/**
 * Base URLs of the switch server and of the video API.
 */
public class SwitchNetConstants {
    /**
     * Must end in /, because Retrofit requires it of a base URL.
     */
    public static String baseSwitchUrl = "http://switch.example/";
    public static String baseVideoUrl = "http://video.example/";
}
