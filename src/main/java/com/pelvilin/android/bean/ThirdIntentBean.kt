/*
 * Carries link-sharing data (link, texts, thumbnail, package, app credentials, icon and app name)
 * between Android components as a Parcelable. writeToParcel and createFromParcel must handle the
 * fields in the same order, and the nullable Int type travels as a presence flag followed by its
 * value.
 */
package com.pelvilin.android.bean

import android.os.Parcel
import android.os.Parcelable

class ThirdIntentBean(
    var linkUrl: String? = "",
    var desc: String? = "",
    var title: String? = "",
    var linkThumbImg: String? = "",
    var type: Int? = 1,
    var packageName: String? = "",
    var appId: String? = "",
    var appSecret: String? = "",
    var webUrl: String? = "",
    var text: String? = "",
    var thirdIconUrl: String? = "",
    var thirdAppName: String? = ""
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(linkUrl)
        writeString(desc)
        writeString(title)
        writeString(linkThumbImg)
        // Parcel has no nullable int, so a 1 or 0 flag comes first: type 3 writes 1 then 3, while
        // null writes only 0.
        parcel.writeInt(if (type != null) 1 else 0)
        type?.let {
            parcel.writeInt(it)
        }
        writeString(packageName)
        writeString(appId)
        writeString(appSecret)
        writeString(webUrl)
        writeString(text)
        writeString(thirdIconUrl)
        writeString(thirdAppName)
    }

    companion object CREATOR : Parcelable.Creator<ThirdIntentBean> {
        override fun createFromParcel(parcel: Parcel): ThirdIntentBean = with(parcel) {
            // Arguments are read by position, so reordering a field on either side shifts every
            // later field.
            ThirdIntentBean(
                readString(),
                readString(),
                readString(),
                readString(),
                if(readInt() != 0){
                    readInt()
                } else {
                    null
                },
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<ThirdIntentBean?> = arrayOfNulls(size)
    }
}
