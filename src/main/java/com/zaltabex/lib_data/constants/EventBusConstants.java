/*
 * Seven distinct int codes, 1001 to 1007, for login, logout, registration, user deletion, profile
 * update and payment success or failure.
 */
package com.zaltabex.lib_data.constants;

/**
 * Codes of the EventEntity messages posted on EventBus.
 */
public class EventBusConstants {
    public static final int LOGIN_SUCCESS = 1001;
    public static final int LOGIN_OUT = 1002;
    public static final int REGISTER_SUCCESS = 1003;
    public static final int DELETE_USER = 1004;
    public static final int UPDATE_USER_INFO = 1005;
    public static final int PAY_SUCCESS = 1006;
    public static final int PAY_ERROR = 1007;
}
