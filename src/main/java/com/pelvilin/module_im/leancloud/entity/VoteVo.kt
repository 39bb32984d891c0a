/*
 * Read-only vote record holding its theme, an integer status and id.
 */
package com.pelvilin.module_im.leancloud.entity

data class VoteVo(
    val theme: String,
    val status: Int,
    val id: String
)
