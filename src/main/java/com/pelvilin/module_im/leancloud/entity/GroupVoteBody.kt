/*
 * Data class carrying the fields for a group vote, with voteOptions as its only nullable field.
 */
package com.pelvilin.module_im.leancloud.entity

data class GroupVoteBody(
    var groupId: String,
    var theme: String,
    var voteType: Int,
    var finishTime: String,
    var voteOptions: List<String>?,
    var picture: String
)
