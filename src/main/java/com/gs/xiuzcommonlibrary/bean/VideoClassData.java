package com.gs.xiuzcommonlibrary.bean;

/**
 * The answer of ApiService.getVideoDetails; nothing reads its fields.
 */
public class VideoClassData {
}
