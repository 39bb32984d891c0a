package com.pelvilin.module_im.leancloud.entity

/**
 * One forwarded message: its sender, send time (formatted), record type and its item as JSON.
 */
class BatchForwardModel(
    val sendId: String?,
    val sendAvatar: String?,
    val sendName: String?,
    val sendTime: String?,
    val type: Int,
    val content: String?
)
