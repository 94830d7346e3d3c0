/*
 * Holds debug and release API base addresses and a video base address as public mutable static
 * strings.
 */
package com.zaltabex.module_user.constants;

public class NetConstants {
    public static String  BASE_DEBUG_URL = "https://api.example/api/v1_test/";
    public static String  BASE_RELEASE_URL = "https://api.example/api/v1/";
    public static String  baseVideoUrl = "http://video.example/";
}
