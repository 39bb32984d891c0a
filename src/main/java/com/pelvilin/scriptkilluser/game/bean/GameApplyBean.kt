/*
 * Immutable record of one user's game application, with status and reject reason as strings.
 */
package com.pelvilin.scriptkilluser.game.bean

data class GameApplyBean(
    val avatar: String,
    val gameId: String,
    val id: String,
    val nickName: String,
    val rejectReason: String,
    val sex: String,
    val status: String,
    val userId: String
)
