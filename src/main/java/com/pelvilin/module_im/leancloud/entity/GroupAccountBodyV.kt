package com.pelvilin.module_im.leancloud.entity

/**
 * Account ids of a group call whose group id goes in the path.
 */
class GroupAccountBodyV(val accountIds: List<String>)
