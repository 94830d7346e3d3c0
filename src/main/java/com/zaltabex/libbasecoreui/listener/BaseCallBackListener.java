package com.zaltabex.libbasecoreui.listener;

/**
 * Result of a request: onHandlerStart when it is sent, then onSuccess or onFailed.
 */
public interface BaseCallBackListener<T> {
    void onSuccess(T t);

    void onFailed(String msg);

    /**
     * Called first, before either onSuccess or onFailed.
     */
    void onHandlerStart();
}
