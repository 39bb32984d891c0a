/*
 * Wraps an integer type and an Info in one Parcelable, writing the Info's fields directly into the
 * same parcel after the type.
 */
package com.pelvilin.android.bean

import android.os.Parcel
import android.os.Parcelable

class QRCodeBean(var type: Int, var info: Info) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(type)
        info.writeToParcel(parcel,0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QRCodeBean> = object : Parcelable.Creator<QRCodeBean> {
            // Reads the int first, then lets Info.CREATOR consume the string and double that
            // follow, mirroring the order in writeToParcel.
            override fun createFromParcel(parcel: Parcel): QRCodeBean = QRCodeBean(
                parcel.readInt(),
                Info.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<QRCodeBean?> = arrayOfNulls(size)
        }
    }
}
