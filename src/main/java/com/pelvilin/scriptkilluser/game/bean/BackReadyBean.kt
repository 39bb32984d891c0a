/*
 * Mutable payment record per user and game; currAmount is text defaulting to "0.0".
 */
package com.pelvilin.scriptkilluser.game.bean

class BackReadyBean(
    var id: String,
    var gameId: String,
    var userId: String,
    var orderNo: String,
    var payStatus: String,
    var currAmount: String = "0.0",
    var payType: Int
)
