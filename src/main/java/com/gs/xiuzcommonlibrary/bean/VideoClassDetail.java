package com.gs.xiuzcommonlibrary.bean;

/**
 * The answer of ApiService.getVideo; nothing reads its fields.
 */
public class VideoClassDetail {
}
