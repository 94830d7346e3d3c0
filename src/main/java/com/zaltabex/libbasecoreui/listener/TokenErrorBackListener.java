package com.zaltabex.libbasecoreui.listener;

/**
 * A request sent with the login token; tokenError tells that the server refused the token.
 */
public interface TokenErrorBackListener<T> extends BaseCallBackListener<T> {
    /**
     * Carries the same code and message as TokenObserver.onTokenError.
     */
    void tokenError(int errorCode, String msg);
}
