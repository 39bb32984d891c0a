/*
 * Helpers for sex icons, JSON request bodies, seconds-to-clock text and apply-type labels.
 */
package com.pelvilin.scriptkilluser.utils

import android.text.TextUtils

import com.google.gson.JsonObject
import com.pelvilin.scriptkilluser.R

import java.text.DecimalFormat

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Only 1 picks the woman icon; 0, null and any other value get the man icon.
 */
fun getSexIcon(sex: Int?): Int {
    return if (sex == 0) {
        R.mipmap.ic_man
    } else if (sex == 1) {
        R.mipmap.ic_woman
    } else {
        R.mipmap.ic_man
    }
}


fun getRequestBody(params: JsonObject): RequestBody {
    return RequestBody.create(
        "application/json;charset=UTF-8".toMediaTypeOrNull(), params.toString()
    )
}

/**
 * Formats whole seconds as minutes:seconds with two-digit padding, e.g. "125" gives 2 and 5, so
 * "02:05"; empty input gives "00:00" and non-numeric text throws NumberFormatException.
 */
fun getSecond(data: String): String {
    val f = DecimalFormat("00")
    val d = if (TextUtils.isEmpty(data)) {
        0
    } else {
        data.toInt()
    }
    return f.format(d / 60).toString() + ":" + f.format(d % 60)
}

fun getApplyTypeDes(type: Int?): String {
    var s = "手机号"
    if (type == 0) {
        s = "手机号"
    } else if (type == 1) {
        s = "甬聊号"
    } else if (type == 2) {
        s = "群聊"
    } else if (type == 3) {
        s = "二维码"
    } else if (type == 4) {
        s = "名片"
    }
    return s
}
