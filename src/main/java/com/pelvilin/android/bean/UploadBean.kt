package com.pelvilin.android.bean

/**
 * 上传成功返回数据
 */
data class UploadBean(val id: String, val key: String, val name: String, val size: String, val type: String, val url: String)
