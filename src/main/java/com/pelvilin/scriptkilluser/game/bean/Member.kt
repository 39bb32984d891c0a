/*
 * Holds one member entry and makes it Parcelable, so it can be written to and rebuilt from an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order (avatar, gameId, isOwner, nickName, status, userId), because a Parcel is read back by
 * position.
 */
package com.pelvilin.scriptkilluser.game.bean

import android.os.Parcel
import android.os.Parcelable

data class Member(
    val avatar: String? = "",
    val gameId: String? = "",
    val isOwner: Boolean? = false,
    val nickName: String? = "",
    val status: String? = "",
    val userId: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(gameId)
        // Nullable boolean: presence flag first, then the value
        if (isOwner != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isOwner) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(nickName)
        parcel.writeString(status)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel): Member {
            // Arguments follow the constructor order, which matches the write order. The third
            // argument reads the presence flag first: a written 0 gives null, while 1 followed by
            // 1 gives true.
            return Member(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Member?> {
            return arrayOfNulls(size)
        }
    }
}
