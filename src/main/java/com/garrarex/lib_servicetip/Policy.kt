/*
 * Carries one policy page's settings between activities as a Parcelable: app and company names,
 * page type, colours and membership-terms fields. writeToParcel writes the fields in declaration
 * order, and the Parcel constructor reads them back in that same order. Adding or reordering a
 * field means changing both together.
 */
package com.garrarex.lib_servicetip

import android.os.Parcel
import android.os.Parcelable

data class Policy(
    var appName: String,
    var corporateName: String,
    @ServiceTipActivity.ServiceType
    var type: Int,

    var bgColor: String = "ffffff",
    var fontColor: String = "000000",
    //会员条款的参数
    var vipContent:String="",
    var vipDescribe:String="",
    var qq:String="1000000001"
) : Parcelable {
    /**
     * readString() may return null, and toString() turns that into the text "null" rather than
     * failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        parcel.writeString(corporateName)
        parcel.writeInt(type)
        parcel.writeString(bgColor)
        parcel.writeString(fontColor)
        parcel.writeString(vipContent)
        parcel.writeString(vipDescribe)
        parcel.writeString(qq)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a Parcelable's creator through the static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Policy> {
        override fun createFromParcel(parcel: Parcel): Policy {
            return Policy(parcel)
        }

        override fun newArray(size: Int): Array<Policy?> {
            return arrayOfNulls(size)
        }
    }
}
