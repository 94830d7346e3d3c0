package com.zaltabex.libbasecoreui.listener;

/**
 * A tap on an item of a list, with its position.
 */
public interface OnListClickListener<T> {
    /**
     * Receives the tapped item's position and its data together.
     */
    void itemClick(int position, T t);
}
