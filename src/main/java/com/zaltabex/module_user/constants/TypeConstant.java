package com.zaltabex.module_user.constants;

public class TypeConstant {
    /**
     * What a verification code or a password-setting screen is for.
     */
    public enum VerCodeType {
        /**
         * Registration is the only purpose this enum defines.
         */
        REGISTER
    }
}
