/*
 * Holds editable profile fields and makes them Parcelable so they can pass through an Intent or
 * Bundle. Fields default to empty strings, except sex, which defaults to "0".
 */
package com.pelvilin.scriptkilluser.me.bean

import android.os.Parcel
import android.os.Parcelable

class SaveUserInfo(
        var avatar:String ="",
        var nickName:String="",
        var constellation:String="",
        var liveProvinceCode:String="",
        var liveProvince:String="",
        var liveCityCode:String="",
        var liveCity:String="",
        var sex:String="0") : Parcelable {
        /**
         * Reads the eight strings in exactly the order writeToParcel writes them; changing either
         * order swaps fields. readString()!! throws on a null slot, which the non-null fields
         * never write.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(avatar)
                parcel.writeString(nickName)
                parcel.writeString(constellation)
                parcel.writeString(liveProvinceCode)
                parcel.writeString(liveProvince)
                parcel.writeString(liveCityCode)
                parcel.writeString(liveCity)
                parcel.writeString(sex)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android looks up this CREATOR to rebuild single instances and arrays from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<SaveUserInfo> {
                override fun createFromParcel(parcel: Parcel): SaveUserInfo {
                        return SaveUserInfo(parcel)
                }

                override fun newArray(size: Int): Array<SaveUserInfo?> {
                        return arrayOfNulls(size)
                }
        }


}
