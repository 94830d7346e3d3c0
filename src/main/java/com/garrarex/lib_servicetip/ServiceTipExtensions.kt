/*
 * Decides from a stored flag whether to show a service-terms dialog, and starts ServiceTipActivity
 * with a Policy that picks which terms page it shows. The flag under LAUNCH_SHOW lives in the
 * SharedPreferencesUtil singleton and reads as true until something is written. Only the dialog's
 * right-button callback writes it false, so a cancelled dialog appears again on the next call.
 * Each helper is defined twice, once for FragmentActivity and once for Fragment, and the two
 * differ in the context and fragment manager they use.
 */
package com.garrarex.lib_servicetip

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Preference key holding whether the dialog is still due.
 */
const val LAUNCH_SHOW =  "launch_show";

fun FragmentActivity.isLaunchShow(): Boolean {
    // Falls back to true when no instance is returned or nothing is stored, so a first launch
    // reports the dialog as due.
    return (SharedPreferencesUtil.getInstance(applicationContext)?.getBoolean(LAUNCH_SHOW,true)?:true)
}

fun Fragment.isLaunchShow(): Boolean {
    // requireContext throws when the fragment is not attached, so call this only while it is
    // attached.
    return (SharedPreferencesUtil.getInstance(requireContext().applicationContext)?.getBoolean(
        LAUNCH_SHOW,true)?:true)
}

fun FragmentActivity.showServiceTip (
    appName : String,
    companyName : String,
    cancelBlock: (() -> Unit)? = null,
    rightBlock : (() -> Unit)? = null){
    val show = SharedPreferencesUtil.getInstance(applicationContext)?.getBoolean(LAUNCH_SHOW,true)?:true
    // When the flag is false this version does nothing, and rightBlock is not invoked.
    if(show){
        TipServiceDialog(appName,companyName).apply {
            mOnclcikListenr = object : TipServiceDialog.OnclcikListenr {
                // Cancelling leaves LAUNCH_SHOW untouched, so the dialog shows again the next time
                // this is called.
                override fun oncacel(dialog: TipServiceDialog) {
                    cancelBlock?.invoke()
                }
                override fun onRight(dialog: TipServiceDialog) {
                    // The flag is cleared before rightBlock runs, so a rightBlock that calls
                    // isLaunchShow already sees false.
                    SharedPreferencesUtil.getInstance(this@showServiceTip.applicationContext)?.putData(LAUNCH_SHOW,false)
                    rightBlock?.invoke()
                }
            }
        }.show(this.supportFragmentManager,TipServiceDialog.TIP_DIALOG)
    }
}

fun Fragment.showServiceTip(
    appName: String,
    companyName: String,
    cancelBlock: (() -> Unit)? = null,
    rightBlock: (() -> Unit)? = null
) {
    val show = SharedPreferencesUtil.getInstance(requireContext().applicationContext)?.getBoolean(LAUNCH_SHOW,true)?:true
    if (show) {
        // Shown through parentFragmentManager, the manager that holds this fragment, under the tag
        // TIP_DIALOG.
        TipServiceDialog(appName, companyName).apply {
            mOnclcikListenr = object : TipServiceDialog.OnclcikListenr {
                override fun oncacel(dialog: TipServiceDialog) {
                    cancelBlock?.invoke()
                }

                override fun onRight(dialog: TipServiceDialog) {
                    SharedPreferencesUtil.getInstance(this@showServiceTip.requireContext().applicationContext)
                        ?.putData(LAUNCH_SHOW, false)
                    rightBlock?.invoke()
                }
            }
        }.show(this.parentFragmentManager, TipServiceDialog.TIP_DIALOG)
    }else{
        // Unlike the FragmentActivity version, an already-accepted state goes straight to
        // rightBlock, so rightBlock runs whether the user accepts now or accepted earlier.
        rightBlock?.invoke()
    }
}

fun FragmentActivity.startUserAgreementActivity(appName: String,companyName: String){
    Intent(this,ServiceTipActivity ::class.java)
        .apply {
            // DATA is the extra under which each of these launchers puts the Policy for
            // ServiceTipActivity.
            putExtra(ServiceTipActivity.DATA, Policy(appName,companyName,ServiceTipActivity.ServiceType.USER_AGREEMENT))
        }.also {
            startActivity(it)
        }
}

fun Fragment.startUserAgreementActivity(appName: String,companyName: String){
    // requireActivity throws if the fragment is detached; the intent is still started through the
    // fragment.
    Intent(requireActivity(), ServiceTipActivity ::class.java)
        .apply {
            putExtra(ServiceTipActivity.DATA, Policy(appName,companyName,ServiceTipActivity.ServiceType.USER_AGREEMENT))
        }.also {
            startActivity(it)
        }
}

fun FragmentActivity.startPrivacyPolicyActivity(appName: String,companyName: String){
    Intent(this,ServiceTipActivity ::class.java)
        .apply {
            putExtra(ServiceTipActivity.DATA, Policy(appName,companyName,ServiceTipActivity.ServiceType.PRIVACY_POLICY))
        }.also {
            startActivity(it)
        }
}

fun Fragment.startPrivacyPolicyActivity(appName: String,companyName: String){
        Intent(requireActivity(), ServiceTipActivity ::class.java)
        .apply {
            putExtra(ServiceTipActivity.DATA, Policy(appName,companyName,ServiceTipActivity.ServiceType.PRIVACY_POLICY))
        }.also {
            startActivity(it)
        }
}

fun FragmentActivity.startMembershipTermsActivity(appName: String,companyName: String,vipContent:String,vipDescribe:String,spareQq:String?){
 Intent(this,ServiceTipActivity ::class.java).also {
     // Carries the membership text in the Policy; a null spareQq is replaced by a fixed fallback
     // string for the qq field.
     it.putExtra(ServiceTipActivity.DATA,  Policy(appName,companyName,ServiceTipActivity.ServiceType.MEMBERSHIP_TERMS,
         vipContent = vipContent,
         vipDescribe = vipDescribe,
         qq = spareQq?:"123456789"))
     startActivity(it)
 }
}

fun Fragment.startMembershipTermsActivity(appName: String,companyName: String,vipContent:String,vipDescribe:String,spareQq:String?){
    // Uses requireContext where the other Fragment launchers use requireActivity; both need the
    // fragment attached.
    Intent(requireContext(),ServiceTipActivity ::class.java).also {
        it.putExtra(ServiceTipActivity.DATA,  Policy(appName,companyName,ServiceTipActivity.ServiceType.MEMBERSHIP_TERMS,
            vipContent = vipContent,
            vipDescribe = vipDescribe,
            qq = spareQq?:"123456789"))
        startActivity(it)
    }
}

/**
 * Passes a Policy built by the caller unchanged, for types or fields that the dedicated launchers
 * do not set.
 */
fun FragmentActivity.startServiceTipActivity(policy: Policy){
    Intent(this,ServiceTipActivity ::class.java).apply {
        putExtra(ServiceTipActivity.DATA,policy)
    }.also {
        startActivity(it)
    }
}

fun Fragment.startServiceTipActivity(policy: Policy){
    Intent(requireActivity(),ServiceTipActivity ::class.java).apply {
        putExtra(ServiceTipActivity.DATA,policy)
    }.also {
        startActivity(it)
    }

}
