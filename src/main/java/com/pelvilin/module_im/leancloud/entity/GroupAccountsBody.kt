package com.pelvilin.module_im.leancloud.entity

/**
 * A list of account ids (new group, blacklist removal).
 */
class GroupAccountsBody(val accountIds: List<String>)
