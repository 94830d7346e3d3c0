package com.gs.handphonecleaner.ui.tabhome.addressbook

import android.graphics.Bitmap
import android.text.TextUtils

/**
 * 联系人信息
 */
data class HpContactEntity(
    var contactId: String = "", //联系人id
    var rawContactId: String = "", //特定于设备上的原始联系人id
    var lookupKey: String = "",
    var photo: Bitmap? = null, //联系人头像
    var name: String = "", //联系人姓名
    var phone: ArrayList<String> = ArrayList(),  //联系人电话号码
    var note: String = "" //联系人备注
) {

    /**
     * 这个联系人是否与给定的联系人重复
     */
    fun isRepeatWith(hpContactEntity: HpContactEntity): Boolean {
        // Names match after trimming, so "Ann " equals "Ann"; empty names never match.
        return name.isNotBlank() && TextUtils.equals(name.trim(), hpContactEntity.name.trim()) || isPhoneNumRepeat(hpContactEntity.phone)
    }

    /**
     * True when any given number is also in this contact's list; an empty argument always gives
     * false.
     */
    fun isPhoneNumRepeat(phone: ArrayList<String>): Boolean {
        for (phoneNum: String in phone) {
            if (this.phone.contains(phoneNum)) return true
        }
        return false
    }

    /**
     * A contact lacking a name, a note or any phone number counts as imperfect.
     */
    fun isImperfect() : Boolean {
        return name.isEmpty() || note.isEmpty() || phone.size < 1
    }
}
