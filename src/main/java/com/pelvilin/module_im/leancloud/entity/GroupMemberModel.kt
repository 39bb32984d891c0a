/*
 * Serializable holder for a group's member IDs and real names, kept as two separate mutable lists.
 */
package com.pelvilin.module_im.leancloud.entity

import java.io.Serializable

data class GroupMemberModel(
    /**
     * 成员ID
     */
    var userIds: MutableList<String>,

    /**
     * 成员真实姓名，非昵称
     */
    var userNames: MutableList<String>
) : Serializable
