package com.zaltabex.lib_net.common;

/**
 * The server's envelope around every answer: code 200 carries data, any other code carries msg.
 */
public class BaseResponse<T> {
    public static final int SUCCESS = 200;
    /**
     * A refused login token; TokenObserver sends this code to onTokenError instead of onError.
     */
    public static final int TOKEN_INVALID = 401;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
