/*
 * Shows a dialog whose message text has two tappable ranges that open ServiceTipActivity with a
 * Policy built from appName and companyName, one for the user agreement and one for the privacy
 * policy. The confirm button, the cancel button and the back key call the listener in
 * OnclcikListenr before dismissing. The two names go into the saved-instance Bundle and are read
 * back in onCreate, so they survive recreation. onStart sizes the window to full width with a
 * transparent background and keeps it open on outside touches.
 */
package com.garrarex.lib_servicetip

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

/**
 * 协议弹窗
 */
class TipServiceDialog(
    private var appName: String = "",
    private var companyName: String = ""
) : DialogFragment() {
    /**
     * A plain field that is not written to the Bundle, so a recreated dialog has no listener until
     * a caller sets it again.
     */
    var mOnclcikListenr: OnclcikListenr? = null

    companion object {
        const val TIP_DIALOG = "tip_dialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //去掉dialog的标题
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth)
        // Recreated after rotation or a process restore: the names come back from the saved state.
        savedInstanceState?.let {
            // The current value is the default, so a missing key leaves the constructor value in
            // place.
            appName = it.getString("appName", appName)
            companyName = it.getString("companyName", companyName)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("appName", appName)
        outState.putString("companyName", companyName)
    }

    override fun onStart() {
        super.onStart()

        //点击外部不消失
        dialog?.setCanceledOnTouchOutside(false)

        //修改弹出框大小
        dialog?.window?.apply {
            //窗口背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            //通过窗体的布局参数 WindowManager.LayoutParams 设置对话框的宽和高
            val dm = DisplayMetrics()//获取屏幕宽、高用
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)

            // Assigning attributes back goes through Window.setAttributes, which applies the
            // full-width, wrap-height size to the window.
            val layoutParams: WindowManager.LayoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
        }

        //点击返回键，关闭对话框
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK && mOnclcikListenr != null) {
                // The cancel callback runs before dismiss, so the listener still sees an attached
                // dialog.
                mOnclcikListenr!!.oncacel(this@TipServiceDialog)
                dismiss()
            }
            // Returning false lets the key go on to the dialog's default handling. With no
            // listener set, the dialog closes without any callback.
            return@setOnKeyListener false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val rootView: View = inflater.inflate(R.layout.dialog_service_tip, container, false)
        //文本调整
        val text = getString(R.string.service_text)
        val spannableString = SpannableStringBuilder(text)
        // The spans use fixed character offsets into R.string.service_text. If that text changes,
        // the ranges must change too, because an end past the text length makes setSpan throw.
        with(spannableString) {
            //用户服务协议
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val i = Intent(activity, ServiceTipActivity::class.java)
                    // Policy is put as the DATA extra, so it has to be Parcelable or
                    // Serializable.
                    i.putExtra(ServiceTipActivity.DATA, Policy(appName, companyName, ServiceTipActivity.ServiceType.USER_AGREEMENT))
                    startActivity(i)

                }
            }, 17, 23, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            //隐私政策
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val i = Intent(activity, ServiceTipActivity::class.java)
                    i.putExtra(ServiceTipActivity.DATA, Policy(appName, companyName, ServiceTipActivity.ServiceType.PRIVACY_POLICY))
                    startActivity(i)
                }
            }, 24, 30, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        rootView.findViewById<AppCompatTextView>(R.id.tv_messege).text = spannableString
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan onClick
        // methods.
        rootView.findViewById<AppCompatTextView>(R.id.tv_messege).movementMethod = LinkMovementMethod.getInstance()

        rootView.findViewById<AppCompatTextView>(R.id.btn_cancel).setOnClickListener {
            if (null != mOnclcikListenr) {
                mOnclcikListenr!!.oncacel(this@TipServiceDialog)
            }
            // The dialog dismisses whether or not a listener is set.
            dismiss()
        }
        rootView.findViewById<AppCompatTextView>(R.id.btn_yes).setOnClickListener {
            if (null != mOnclcikListenr) {
                mOnclcikListenr!!.onRight(this@TipServiceDialog)
            }
            dismiss()
        }

        return rootView
    }


    /**
     * onRight comes from the confirm button. oncacel comes from the cancel button or the back key.
     */
    interface OnclcikListenr {
        fun onRight(dialog: TipServiceDialog)
        fun oncacel(dialog: TipServiceDialog)
    }


}
