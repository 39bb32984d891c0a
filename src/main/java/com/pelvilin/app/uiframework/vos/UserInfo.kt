/*
 * Holds a user's profile fields and three friend-related properties that are set after
 * construction. getNickname picks the name to show. For parceling, writeToParcel writes the 18
 * constructor values and then status, buddyStatus and silentNumber. Creator rebuilds the object
 * through the constructor and then assigns those three properties in apply.
 */
package com.pelvilin.app.uiframework.vos

import android.os.Parcel
import android.os.Parcelable

import com.pelvilin.app.uiframework.util.StringUtil

/**
 * Parcelable is written by hand. writeToParcel and Creator must write and read the same 21 values
 * in the same order, or every later field shifts.
 */
class UserInfo(
    var id: String? = "",
    var token: String? = "",
    var nickName: String? = "", //昵称
    var phone: String? = "",
    var avatar: String? = "", //头像
    var sex: String? = "", //性别
    var constellation: String? = "",
    var accountStatus: Int? = 0,
    var liveProvince: String? = "",
    var liveProvinceCode: String? = "",
    var liveCityCode: String? = "",
    var liveCity: String? = "",
    var leancloudId: String? = "",
    var remarkName: String? = "",
    var name: String? = "",
    var chatId: String? = "",
    var personPerfact: Boolean? = false,
    var country: String? = ""
) : Parcelable {
    /** Friend relation the server sends with a friend's info (2: blacklisted). */
    var status: Int? = null
    /** 0: the friend has not added this user (or removed them), 1: added; and the friend's account number. */
    var buddyStatus: Int? = null
    var silentNumber: String? = null

    /**
     * Returns the first of remarkName and nickName for which StringUtil.isNullOrWhiteSpace returns
     * false. Otherwise it returns phone, or an empty string when phone is null.
     */
    fun getNickname(): String {
        return when {
            !StringUtil.isNullOrWhiteSpace(remarkName) -> {
                remarkName ?: ""
            }
            !StringUtil.isNullOrWhiteSpace(nickName) -> {
                nickName!!
            }
            else -> phone ?: ""
        }
    }

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Kotlin evaluates the arguments left to right, so the reads follow the parameter
            // order. Each nullable Int or Boolean is a presence flag followed by a value. Flag 0
            // yields null and reads no value. For example, accountStatus 5 is read as flag 1, then
            // 5.
            return UserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            ).apply {
                // These three are read last because writeToParcel writes them after country.
                status = if (parcel.readInt() != 0) parcel.readInt() else null
                buddyStatus = if (parcel.readInt() != 0) parcel.readInt() else null
                silentNumber = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            // Returns an array of nulls of the requested size.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }

    override fun describeContents(): Int {
        // Returns 0, declaring no file descriptors in the parcel.
        return 0
    }

    /**
     * The flag parameter is not read.
     */
    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(this.id)
        dest.writeString(this.token)
        dest.writeString(this.nickName)
        dest.writeString(this.phone)
        dest.writeString(this.avatar)
        dest.writeString(this.sex)
        dest.writeString(this.constellation)
        // Writes flag 1 and then the value, or flag 0 alone for null. This matches the conditional
        // read in Creator.
        if (accountStatus != null) {
            dest.writeInt(1)
            dest.writeInt(accountStatus!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.liveProvince)
        dest.writeString(this.liveProvinceCode)
        dest.writeString(this.liveCityCode)
        dest.writeString(this.liveCity)
        dest.writeString(this.leancloudId)
        dest.writeString(this.remarkName)
        dest.writeString(this.name)
        dest.writeString(this.chatId)
        // The Boolean is written after its flag as 1 for true and 0 for false. For example, true
        // gives 1,1 and reads back as 1 != 0.
        if (personPerfact != null) {
            dest.writeInt(1)
            dest.writeInt(if (personPerfact!!) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.country)
        // status and buddyStatus use the same flag-then-value form.
        if (status != null) {
            dest.writeInt(1)
            dest.writeInt(status!!)
        } else {
            dest.writeInt(0)
        }
        if (buddyStatus != null) {
            dest.writeInt(1)
            dest.writeInt(buddyStatus!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.silentNumber)
    }
}
