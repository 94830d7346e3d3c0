/*
 * Supplies shared activity plumbing: onCreate builds the PBDialog and runs ARouter injection,
 * onResume and onPause report to MobclickAgent, and onDestroy clears compositeDisposable and
 * closes the dialog if open. showLoading and cancelLoading pair up around that dialog, and both
 * need onCreate to have set pbDialog.
 */
package com.zaltabex.module_home.view

import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.module_home.PBDialog
import com.umeng.analytics.MobclickAgent
import io.reactivex.disposables.CompositeDisposable

open class LjbBaseActivity : AppCompatActivity() {
    private lateinit var pbDialog: PBDialog

    /**
     * Subclasses add subscriptions here; clear in onDestroy disposes them while leaving the
     * container reusable.
     */
    var compositeDisposable : CompositeDisposable = CompositeDisposable()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pbDialog = PBDialog(this)
        ARouter.getInstance().inject(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        MobclickAgent.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        if (pbDialog.isShowing) {
            pbDialog.dismiss()
        }
        super.onDestroy()

    }

    fun showMessage(msg: CharSequence) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun showLoading() {
        // FLAG_NOT_TOUCHABLE stays set until cancelLoading clears it, so skipping that call leaves
        // the window ignoring touches.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )

        if (!pbDialog.isShowing){
            pbDialog.show()
        }
    }

    fun cancelLoading() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (pbDialog.isShowing){
            pbDialog.dismiss()
        }
    }
}
