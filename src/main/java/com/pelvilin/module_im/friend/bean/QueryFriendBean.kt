/*
 * Holds one contact search result as shown by QueryFriendAdapter.
 */
package com.pelvilin.module_im.friend.bean

data class QueryFriendBean(
        val avatar: String,
        val id: String,
        val initials: Any,
        val nickName: String,
        val phone: String
)
