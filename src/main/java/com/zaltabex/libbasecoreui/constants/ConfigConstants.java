package com.zaltabex.libbasecoreui.constants;

public class ConfigConstants {
    /**
     * MMKV keys; the enum name is the key.
     */
    public enum MMKVKEY {
        /**
         * Renaming this constant changes the stored key, and the saved value is no longer found.
         */
        privacyDialogIsShow
    }
}
