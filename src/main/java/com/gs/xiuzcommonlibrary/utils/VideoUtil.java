/*
 * Makes thumbnails from video frames and exposes the cache directory from CacheUtil.
 */
package com.gs.xiuzcommonlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import java.util.HashMap;

public class VideoUtil {

    /**
     * A frame of the video at url (remote or local), scaled to width x height; null when no frame
     * can be read.
     */
    public static Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A URL starting with http is opened as a network source with no extra headers;
            // anything else as a local path.
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Released in finally whether or not a frame was read; a failure here is only
                // printed.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            return null;
        }
        // Scaled and centre-cropped to the size; the full frame is recycled afterwards.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    public static String getCachDir(Context context) {
        return CacheUtil.getCachDir(context);
    }
}
