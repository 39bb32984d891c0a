/*
 * Holds one red pocket's amount, status and title, where receiveReds may be null.
 */
package com.pelvilin.module_im.leancloud.entity

data class RedPocketDTO(
    val nickName: String,
    val avatar: String,
    val pskAmount: Double,
    val status: Int,
    val title: String,
    val receiveReds: List<GetRedPocketModel>?
)
