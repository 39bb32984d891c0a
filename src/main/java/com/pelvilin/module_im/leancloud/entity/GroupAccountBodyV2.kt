package com.pelvilin.module_im.leancloud.entity

/**
 * Members invited into a group, with their names.
 */
class GroupAccountBodyV2(val accountIds: List<GroupMemberBean>)
