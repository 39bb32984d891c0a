package com.pelvilin.module_im.contacts.entity

/**
 * type is a string code ("0", "2" or "3"); msgCount only matters for "0".
 */
class ContactHeaderBean(
    var type: String,   //0新的朋友 2群聊 3手机联系人
    var icon: Int,
    var title: String,
    var msgCount: Int   //新朋友用的
)
