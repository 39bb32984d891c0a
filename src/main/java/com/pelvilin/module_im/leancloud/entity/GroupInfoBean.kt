/*
 * Holds one group chat's profile: names, avatar, owner and editor fields, announcement, member
 * count, integer status flags and the member list. Reading groupId returns id while its backing
 * field is empty, so callers get id until a non-empty value is assigned.
 */
package com.pelvilin.module_im.leancloud.entity

/**
 * Only groupStatus has a default, so every other field must be passed. groupId is declared in the
 * body, which keeps it out of the generated equals, hashCode, toString and copy.
 */
data class GroupInfoBean(
    var id: String,
    var groupName: String,
    var groupAvatar: String,//群组头像
    var nowLordId: String,//当前群主
    var oldLordId: String,//原群主
    var lordId: String,//群主
    var lordNickName: String,//群主昵称
    var groupNickName: String,
    var groupBulletin: String,//群公告
    var groupChatId: String,//群id
    var groupQrCode: String,
    var modifyTime: String,//最后修改时间
    var modifyUserId: String,//最后修改人id
    var modifyUserName: String,//最后修改人
    var groupStatus: String = "",
    var status: Int,//群状态
    var position: String,
    var currentPosition: String,
    var createTime: String,
    var createUserId: String,
    var createUserName: String,
    var memberCount: Int,//群人数
    var approveStatus: Int,//群聊审批
    var forbiddenStatus: Int,//禁言状态
    var topStatus: Int,//群聊置顶
    var disturbStatus: Int,//免打扰状态
    var screenshotStatus: Int,//截屏状态
    var memberProtectionStatus: Int,//群成员隐私保护状态
    var members: List<MemberInfo>
) {
    //为空时取id
    var groupId: String = ""
        get() = field.ifEmpty { id }
}
