/*
 * Pairs a string id with a Double amount and makes the pair Parcelable, so it can travel alone or
 * embedded inside another parcel.
 */
package com.pelvilin.android.bean

import android.os.Parcel
import android.os.Parcelable

data class Info(
    var id: String = "",
    var money:Double=0.0
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes id then money, the exact order createFromParcel reads them back in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        //写入数据
        writeString(id)
        writeDouble(money)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Info> = object : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel): Info = with(parcel){
                Info(readString()!!,readDouble())
            }

            override fun newArray(size: Int): Array<Info?> {
                //这里用一个length为size的数组初始化
                return arrayOfNulls(size)
            }
        }
    }
}
