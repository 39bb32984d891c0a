/*
 * Holds a group member whose userId and nickname getters fall back across other fields.
 */
package com.pelvilin.module_im.leancloud.entity

data class MemberInfo(
    var phone: String,
    var nickName: String?,
    var avatar: String?,
    var initials: String,
    var sex: String?,
    var chatId: String?,
    var remarkName: String?,
    var position: String = "",
    var groupNickName:String?
) {
    var id = ""
    var userId: String = ""
        get() {
            // An empty userId falls back to id, so setting only id still gives a user id.
            return if (field.isEmpty()) {
                id
            } else {
                field
            }
        }
    var nickname: String? = ""
        get() {
            // The stored value is ignored: a non-empty remarkName wins, then groupNickName, else
            // nickName, which may be null.
            return if (!remarkName.isNullOrEmpty()) {
                remarkName
            } else if (!groupNickName.isNullOrEmpty()){
                groupNickName
            } else {
                nickName
            }
        }
}
