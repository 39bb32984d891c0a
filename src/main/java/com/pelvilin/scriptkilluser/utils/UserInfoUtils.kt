/*
 * Reads the logged-in user from the stored userInfo JSON, parsing it again on every access. The
 * string getters fall back to an empty string when no user is stored, while phone can be null.
 */
package com.pelvilin.scriptkilluser.utils

import com.google.gson.Gson
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.vos.UserInfo

class UserInfoUtils {
    companion object {
        val userData: UserInfo?
            get() {
                // Only the exact text "{}" means no user; any other string goes to Gson.
                if (SharedpreferenceManager.getInstance().userInfo
                        .equals("{}")
                ) return null
                return Gson().fromJson(
                    SharedpreferenceManager.getInstance().userInfo,
                    UserInfo::class.java
                )
            }

        val userId: String
            get() = userData?.id ?: ""

        val userNickName: String
            get() = userData?.nickName ?: ""
        val userAvatar: String
            get() = userData?.avatar ?: ""
        val leancloudId: String
            get() = userData?.leancloudId ?: ""
        val phone: String?
            get() = userData?.phone
    }
}
