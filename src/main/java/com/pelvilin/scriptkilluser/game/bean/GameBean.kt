/*
 * Holds one flat record of nullable strings, counts, flags and a list of Member entries, and
 * copies it into and out of an Android Parcel by hand. writeToParcel emits the fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order and passes
 * them positionally to the constructor. The two methods and the parameter list therefore form one
 * wire format, so adding, removing or reordering a property means changing all three together.
 */
package com.pelvilin.scriptkilluser.game.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The empty-string, zero, false and empty-list defaults apply only when a caller omits an
 * argument; createFromParcel supplies every argument, so a field that was null before parceling
 * comes back as null, not as its default.
 */
data class GameBean(
    val address: String?="",
    val applyNums: Int?=0,
    val appointOrderNo: String?="",
    var appointTime: String?="",
    val area: String?="",
    val cancelTime: String?="",
    val chatId: String?="",
    val chatRoomId: String?="",
    val city: String?="",
    var cover: String?="",
    val currUserIsJoin: String?="",
    val currUserReadyStatus: String?="",
    val description: String?="",
    val endTime: String?="",
    val forHelp: Boolean?=false,
    val groupChatId: String?="",
    val groupId: String?="",
    val homeOwnerId: String?="",
    val id: String?="",
    val joinStatus: String?="",
    val members: MutableList<Member>?= arrayListOf(),
    val merchantId: String?="",
    val merchantName: String?="",
    val merchantRoomId: String?="",
    val minRoomPeople: Int?=0,
    val payBalanceTime: String?="",
    val peopleNum: Int?=0,
    val currPeopleNum: Int?=0,
    val province: String?="",
    val receiveTime: String?="",
    val rejectReason: String?="",
    val rejectTime: String?="",
    val roomName: String?="",
    val roomTime: String?="",
    val startTime: String?="",
    val status: String?="",
    val tag: String?="",
    val title: String?="",
    val totalAmount: String?="",
    val unitPrice: String?="",
    val userId: String?="",
    val verifyCode: String?="",
    var isComment: Boolean? = false
):Parcelable{
    /**
     * Android finds the creator through a static field named CREATOR, which naming the companion
     * object CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<GameBean> {
        /**
         * Each read must match the type and position of the corresponding write; one skipped or
         * extra read shifts every later field out of place.
         */
        override fun createFromParcel(parcel: Parcel): GameBean {
            return GameBean(
                parcel.readString(),
                parcel.readInt().let { when(it != 0){
                    true -> parcel.readInt() else -> null}},
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { when(it != 0){
                    true -> parcel.readInt() != 0 else -> null}},
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { when(it != 0) {
                    true -> {
                        // element count followed by each member's own parcel data
                        var size = parcel.readInt()
                        val list = ArrayList<Member>(size)
                        // The size is counted down to zero; with size 0 the loop is skipped and an
                        // empty list is returned, which keeps an empty list distinct from a null
                        // one.
                        while (size != 0) {
                            list.add(Member.CREATOR.createFromParcel(parcel))
                            size--
                        }
                        list
                    }
                    else -> null
                }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { when(it != 0){
                    true -> parcel.readInt() else -> null}},
                parcel.readString(),
                parcel.readInt().let { when(it != 0){
                    true -> parcel.readInt() else -> null}},
                parcel.readInt().let { when(it != 0){
                    true -> parcel.readInt() else -> null}},
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { when(it != 0){
                    true -> (parcel.readInt() != 0) else -> null}}
            )
        }

        /**
         * Parcel calls this when reading arrays of GameBean; it only allocates null slots that the
         * caller fills.
         */
        override fun newArray(size: Int): Array<GameBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * flags is not consulted here, and 0 is passed to each member write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // Nullable counts are written as a presence flag plus a value so that null survives the
        // round trip, since writeInt alone cannot carry null.
        applyNums.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(appointOrderNo)
        parcel.writeString(appointTime)
        parcel.writeString(area)
        parcel.writeString(cancelTime)
        parcel.writeString(chatId)
        parcel.writeString(chatRoomId)
        parcel.writeString(city)
        parcel.writeString(cover)
        parcel.writeString(currUserIsJoin)
        parcel.writeString(currUserReadyStatus)
        parcel.writeString(description)
        parcel.writeString(endTime)
        // Booleans are stored as ints after the presence flag, 1 for true and 0 for false.
        forHelp.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(groupChatId)
        parcel.writeString(groupId)
        parcel.writeString(homeOwnerId)
        parcel.writeString(id)
        parcel.writeString(joinStatus)
        // A list of two members is written as 1, 2, then each member's own writeToParcel output,
        // which Member.CREATOR must read back in the same sequence.
        members.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (obj in it) {
                    obj.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(merchantId)
        parcel.writeString(merchantName)
        parcel.writeString(merchantRoomId)
        minRoomPeople.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(payBalanceTime)
        peopleNum.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        currPeopleNum.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(province)
        parcel.writeString(receiveTime)
        parcel.writeString(rejectReason)
        parcel.writeString(rejectTime)
        parcel.writeString(roomName)
        parcel.writeString(roomTime)
        parcel.writeString(startTime)
        parcel.writeString(status)
        parcel.writeString(tag)
        parcel.writeString(title)
        parcel.writeString(totalAmount)
        parcel.writeString(unitPrice)
        parcel.writeString(userId)
        parcel.writeString(verifyCode)
        // This is the final write; any new property must be added consistently here and in
        // createFromParcel.
        isComment.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }
    }
    /**
     * 0 declares that this object's parcel data contains no special contents such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
