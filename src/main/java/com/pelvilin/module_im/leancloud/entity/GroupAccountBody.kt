package com.pelvilin.module_im.leancloud.entity

/**
 * A group and some of its accounts (managers, muted members).
 */
class GroupAccountBody(val groupId: String, val accountIds: List<String>)
