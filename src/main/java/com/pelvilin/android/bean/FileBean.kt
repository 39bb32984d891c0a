/*
 * Carries five string fields for a file and implements Parcelable, writing them to a Parcel and
 * rebuilding them through CREATOR.
 */
package com.pelvilin.android.bean

import android.os.Parcel
import android.os.Parcelable

class FileBean(
    var url: String = "",
    var size: String = "",
    var sort: String = "",
    var category: String = "",
    var name: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position,
     * so both orders must stay aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(url)
        writeString(size)
        writeString(sort)
        writeString(category)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileBean> = object : Parcelable.Creator<FileBean> {
            override fun createFromParcel(parcel: Parcel): FileBean = with(parcel) {
                // Forcing each value non-null means a null string in the parcel throws instead of
                // taking the empty default.
                FileBean(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<FileBean?> = arrayOfNulls(size)
        }
    }
}
