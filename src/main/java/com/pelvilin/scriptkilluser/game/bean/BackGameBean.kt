/*
 * Read-only holder for one game's merchant, room, order, location, schedule and head-count values.
 */
package com.pelvilin.scriptkilluser.game.bean

/**
 * As a data class it compares by value and gains copy() and destructuring.
 */
data class BackGameBean(
    val address: String,
    val area: String,
    val city: String,
    val cover: String,
    val description: String,
    val endTime: String,
    val id: String,
    val merchantId: String,
    val merchantName: String,
    val merchantRoomId: String,
    val orderId: String,
    val peopleNum: Int,
    val province: String,
    val roomName: String,
    val roomTime: Int,
    val startTime: String,
    val tag: String,
    val title: String
)
