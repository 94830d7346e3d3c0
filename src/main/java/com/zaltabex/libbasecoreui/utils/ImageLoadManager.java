package com.zaltabex.libbasecoreui.utils;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into views (Glide).
 */
public class ImageLoadManager {

    /**
     * Loads a local file or content uri straight into the view.
     */
    public static void loadForImageViewNoProxy(ImageView imageView, Uri uri) {
        // Glide.with(imageView) ties the request to the view, so the load stops when the view's
        // screen goes away.
        Glide.with(imageView).load(uri).into(imageView);
    }
}
