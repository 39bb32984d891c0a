/*
 * Maps a game status code to a display label by exact match; "complete" and "evaluated" share one
 * label, and any unlisted code falls to the final default.
 */
package com.pelvilin.scriptkilluser.game.bean

class GameStatusUtil {
    companion object {
        fun getStatusDes(status: String): String {
            return when (status) {
                "waitReceive" -> "待接单"
                "received" -> "已接单"
                "cancel" -> "已取消"
                "rejectReceive" -> "已拒单"
                "complete", "evaluated" -> "已完成"
                else -> "组局中"
            }
        }
    }
}
