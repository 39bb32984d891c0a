package com.pelvilin.module_im.leancloud.entity

/**
 * A game shared into a chat (attrs "shareGame", as JSON).
 */
class GameModel(
    val gameId: String,
    val cover: String,
    val startTime: String,
    val title: String,
    val roomName: String,
    val currPeopleNum: Int,
    val peopleNum: Int,
    val status: String
) {
    /**
     * 人数，如 "3/6"
     */
    val num: String
        get() = "$currPeopleNum/$peopleNum"
}
