/*
 * Lists four content kinds, each pairing a numeric status with a description.
 */
package com.pelvilin.module_im.chat.entity

enum class ColloctionType(var status: Int, var desc: String) {
    TEXT(1, "文字"),
    GIF(2, "动图"),
    IMG(3, "图片"),
    VIDEO(4, "视频")
}
