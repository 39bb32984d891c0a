/*
 * Holds a user's profile and session token as a Parcelable data class so it can be passed between
 * Android components. Every field defaults to empty text except the avatar, which defaults to a
 * fixed remote image.
 */
package com.pelvilin.app.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserBean(
        var userNo: String = "",
        var avatar: String = "https://dss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3984473917,238095211&fm=26&gp=0.jpg",
        var id: String = "",
        var phone: String = "",
        var token: String = "",
        var birthday: String = "",
        var sex: String = "",
        var nickName: String = "",
        var userType: String = "",
        var providerId: String = ""
) : Parcelable
