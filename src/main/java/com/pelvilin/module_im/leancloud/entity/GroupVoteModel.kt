/*
 * Holds one group vote as an immutable value, with its option list and the account strings
 * recorded against it.
 */
package com.pelvilin.module_im.leancloud.entity

data class GroupVoteModel(
    val id: String,
    val nickName: String,
    val avatar: String,
    val createTime: String,
    val theme: String,
    val status: Int,
    val finishTime: String,
    val isvote: Int,
    val voteType: Int,
    val options: List<VoteOptionModel>,
    val voteAccount: List<String>
)
