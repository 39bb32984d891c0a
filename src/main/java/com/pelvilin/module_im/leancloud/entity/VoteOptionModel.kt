/*
 * One vote option with its id, option text and a reassignable count.
 */
package com.pelvilin.module_im.leancloud.entity

data class VoteOptionModel(
    var id: String,
    var voteOption: String,
    var count: Int
)
