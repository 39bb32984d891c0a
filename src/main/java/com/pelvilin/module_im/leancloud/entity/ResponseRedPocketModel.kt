/*
 * Red pocket reply with code, message and a nullable GetRedPocketModel payload.
 */
package com.pelvilin.module_im.leancloud.entity

data class ResponseRedPocketModel(
    val code: Int,
    val message: String,
    val data: GetRedPocketModel?
)
