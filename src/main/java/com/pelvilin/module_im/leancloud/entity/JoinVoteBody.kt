/*
 * Pairs one vote id with the list of chosen option ids.
 */
package com.pelvilin.module_im.leancloud.entity

data class JoinVoteBody(
    var voteId: String,
    var voteOptionIds: List<String>
)
