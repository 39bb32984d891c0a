/*
 * Carries a sender's and a receiver's id, name and avatar, plus a conversation type.
 */
package com.pelvilin.module_im.leancloud.entity

class ReceiveJsonData(val id:String, val nickName:String, val avatar:String, val receiveId:String, val receiveNickName:String, val receiveAvatar:String, val conversationType:Int)
