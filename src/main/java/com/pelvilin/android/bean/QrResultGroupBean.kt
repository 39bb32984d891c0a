/*
 * Mutable holder of a group's id, avatar, name, member count and status.
 */
package com.pelvilin.android.bean

class QrResultGroupBean(
    var groupId: String,
    var groupAvatar: String,
    var memberCount: String,
    var groupName: String,
    var status: Int,
    var groupChatId: String
)
