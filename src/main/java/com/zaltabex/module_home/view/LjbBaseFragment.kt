/*
 * Base fragment that forwards message and loading-indicator calls to a host activity that must be
 * an LjbBaseActivity, injects router fields on creation, and clears its disposables when the view
 * is destroyed.
 */
package com.zaltabex.module_home.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.disposables.CompositeDisposable

open class LjbBaseFragment : Fragment() {
    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun showMessage(msg:CharSequence) {
        (activity as LjbBaseActivity).showMessage(msg)
    }
    fun showLoading(){
        (activity as LjbBaseActivity).showLoading()
    }
    fun cancelLoading(){
        (activity as LjbBaseActivity).cancelLoading()
    }
    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onDestroyView() {
        // clear disposes the tracked subscriptions but keeps the container usable for the next
        // view.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
