/*
 * Abstract activity base that requires subclasses to handle numbered clicks and long clicks.
 */
package com.gs.handphonecleaner.ui

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity(){
    abstract fun onClick(num: Int)
    abstract fun onLongClick()
}
