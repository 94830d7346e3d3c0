/*
 * Holds string key constants for file, file type, password and password tip values.
 */
package com.gs.handphonecleaner

object Constant {


    const val KEY_FILE = "key_file"

    const val KEY_FILE_TYPE = "KEY_FILE_TYPE"

    const val KEY_PASSWORD = "key_password"

    const val KEY_PASSWORD_TIP = "key_password_tip"

}
