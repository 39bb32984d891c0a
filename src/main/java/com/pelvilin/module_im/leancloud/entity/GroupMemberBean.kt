/*
 * One group member: account id and nickname, either possibly null.
 */
package com.pelvilin.module_im.leancloud.entity

class GroupMemberBean(val accountId: String?, val nickName: String?)
