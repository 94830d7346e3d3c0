package com.zaltabex.lib_pictureselect.interfaces;

/**
 * Gets what the user picked.
 */
public interface OnSelectResultListener<T> {
    /**
     * Called on the main thread, and only when the pick count is within range.
     */
    void onResult(T result);
}
