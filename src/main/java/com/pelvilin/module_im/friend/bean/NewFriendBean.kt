/*
 * Holds one friend-request entry, made Parcelable by @Parcelize so it can be put in Intents or
 * Bundles. The short constructor builds an entry from an id, reusing id as accountId, with
 * applyStatus "0", type "0" and empty regards and createTime.
 */
package com.pelvilin.module_im.friend.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewFriendBean( var id: String,
                          var accountId: String?,
                          var avatar: String?,
                          var regards: String?,
                          var applyStatus: String,
                          var nickName: String?,
                          var createTime: String?,
                          var type: String?,
                          var applyType: Int?,
                          var silentNumber: String? = "",
                          var desc:String? = ""
    ) : Parcelable {
    constructor(
        id: String,
        avatar: String?,
        nickName: String?,
        applyType: Int,
        desc:String?
    ) : this(id, id, avatar, "", "0", nickName, "", "0", applyType,desc=desc)

}
