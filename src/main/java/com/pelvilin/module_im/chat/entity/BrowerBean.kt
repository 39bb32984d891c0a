/*
 * Makes a record of id, url, title and a show flag Parcelable; writeToParcel and
 * Creator.createFromParcel must read and write the fields in the same order.
 */
package com.pelvilin.module_im.chat.entity

import android.os.Parcel
import android.os.Parcelable

class BrowerBean constructor(
    var id: String = "",
    var url: String = "",
    var title: String = "",
    var isShow: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(title)
        // The flag is stored as an int, 1 for true, and any nonzero value is read back as true.
        parcel.writeInt(if (isShow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BrowerBean> {
        override fun createFromParcel(parcel: Parcel): BrowerBean {
            return BrowerBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BrowerBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrowerBean> = Creator()
    }
}
