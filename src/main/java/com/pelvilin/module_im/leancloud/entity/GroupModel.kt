/*
 * Mutable group record in which every constructor field is nullable and defaults to an empty
 * string, or to 0 for groupStatus, so an instance can be built partly filled. groupId is declared
 * in the class body rather than the constructor, so Kotlin leaves it out of the generated equals,
 * hashCode, toString and copy; when it is unset, it falls back to id.
 */
package com.pelvilin.module_im.leancloud.entity

data class GroupModel(
    /**
     * 群id
     */
    var id: String? = "",
    /**
     * 群名称
     */
    var groupName: String? = "",
    /**
     * 群头像
     */
    var groupAvatar: String? = "",
    var nowLordId: String? = "",
    var oldLordId: String? = "",
    var lordId: String? = "",
    var lordNickName: String? = "",
    /**
     * 群昵称
     */
    var groupNickName: String? = "",
    /**
     * 群聊id
     */
    var groupChatId: String? = "",
    /**
     * 群信息最后一次修改时间
     */
    var modifyTime: String? = "",
    /**
     * 群信息最后一次修改人ID
     */
    var modifyUserId: String? = "",
    /**
     * 群信息最后一次修改人
     */
    var modifyUserName: String? = "",
    /**
     * 群状态
     */
    var groupStatus: Int? = 0,
    /**
     * 群建立时间
     */
    var createTime: String? = "",
    /**
     * 群创建人ID
     */
    var createUserId: String? = "",
    /**
     * 群创建人
     */
    var createUserName: String? = "",
    var memberCount: String? = ""
) {
    /**
     * 未设置时取 id
     */
    var groupId: String = ""
        get() {
            // An empty backing field returns id instead, so with id = "g1" and groupId unset the
            // getter yields "g1". The cast to String throws when the fallback id is null.
            return (if (field.isNullOrEmpty()) id else field) as String
        }
}
