/*
 * Serializable red pocket record with sender, title and amount; only groupNickName can be
 * reassigned after construction.
 */
package com.pelvilin.module_im.leancloud.entity

import java.io.Serializable

data class RedPocketModel(
        val pocketId:String,
        val senderId:String,
        val senderName: String,
        val title:String,
        val pocketAmount:Double,
        var groupNickName:String
) :Serializable
