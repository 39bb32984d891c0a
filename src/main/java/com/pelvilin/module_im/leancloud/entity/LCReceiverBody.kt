package com.pelvilin.module_im.leancloud.entity

/**
 * The data of a LeanCloud push ("com.avoscloud.Data"): conversation, title, alert text and the
 * sender's attrs as JSON.
 */
class LCReceiverBody(
    val convId: String?,
    val title: String?,
    val alert: String?,
    val jsonData: String?
)
