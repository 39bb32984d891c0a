package com.pelvilin.module_im.leancloud.entity

/**
 * A private or group chat's settings: 0 off, 1 on.
 */
class ChatConfigBean(
    val topStatus: Int?, //置顶
    val disturbStatus: Int?, //免打扰
    val screenshotStatus: Int? //截屏通知
)
