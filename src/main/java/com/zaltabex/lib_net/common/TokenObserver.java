package com.zaltabex.lib_net.common;

/**
 * A DefaultObserver for requests sent with the login token: a refused token goes to onTokenError.
 */
public abstract class TokenObserver<T> extends DefaultObserver<T> {

    public abstract void onTokenError(int errorCode, String msg);

    @Override
    protected void onFailure(int code, String msg) {
        // Only 401 goes to onTokenError; every other failure still ends in onError(msg).
        if (code == BaseResponse.TOKEN_INVALID) {
            onTokenError(code, msg);
        } else {
            super.onFailure(code, msg);
        }
    }
}
