package com.pelvilin.module_im.leancloud.entity

/**
 * A group's management settings (0 normal, 1 on) and its number of managers.
 */
class ChatManagerConfigBean(
    val forbiddenStatus: Int?, //全员禁言
    val memberProtectionStatus: Int?, //成员信息保护
    val approveStatus: Int?, //入群审批
    val manageMemberCount: Int? //管理员人数
)
