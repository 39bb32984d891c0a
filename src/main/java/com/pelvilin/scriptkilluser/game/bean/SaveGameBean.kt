/*
 * Plain mutable holder of ten string fields, each defaulting to an empty string; it has no
 * behavior or validation of its own.
 */
package com.pelvilin.scriptkilluser.game.bean

class SaveGameBean(
    var merchantId: String = "",
    var merchantRoomId: String = "",
    var localPath: String = "",
    var description: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var peopleNum: String = "",
    var cover: String = "",
    var tag: String = "",
    var title: String = ""
)
