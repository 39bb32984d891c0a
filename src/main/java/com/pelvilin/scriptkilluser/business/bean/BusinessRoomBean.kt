/*
 * Holds a room's seven string fields and makes them Parcelable so they can be passed between
 * Android components. writeToParcel and Creator.createFromParcel must agree on order: fields are
 * written id through unitPrice and read back positionally in that same sequence.
 */
package com.pelvilin.scriptkilluser.business.bean

import android.os.Parcel
import android.os.Parcelable

class BusinessRoomBean(
    var id: String = "",
    var roomName: String = "",
    var roomTime: String = "",
    var introduce: String = "",
    var merchantId: String = "",
    var peopleNumMin: String = "",
    var unitPrice: String = "",
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(roomName)
        parcel.writeString(roomTime)
        parcel.writeString(introduce)
        parcel.writeString(merchantId)
        parcel.writeString(peopleNumMin)
        parcel.writeString(unitPrice)

    }

    class Creator : Parcelable.Creator<BusinessRoomBean>{
        override fun createFromParcel(parcel: Parcel): BusinessRoomBean {
            // Each !! throws if a read yields null, while writeToParcel only writes the non-null
            // String properties.
            return BusinessRoomBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BusinessRoomBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object{
        @JvmField
        val CREATOR = Creator()
    }
}
