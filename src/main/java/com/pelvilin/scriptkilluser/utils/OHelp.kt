/*
 * Holds shared constants: storage key names, two of which CodeHelper uses for the selected and
 * located city, video thumbnail query suffixes and the no-results message.
 */
package com.pelvilin.scriptkilluser.utils

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

const val LOCATION = "location"
const val SELECT_CITY = "select_city"
const val location_city = "location_city"
const val location_province = "location_province"
const val location_district = "location_district"
const val location_district_code = "location_district_code"


/**
 * Query suffix appended to a video URL to request a snapshot frame as its thumbnail; the second
 * variant sets the width to 100.
 */
const val VIDEO_THUB = "?x-oss-process=video/snapshot,t_0000,f_jpg,w_0,h_0,ar_auto"//视频首个缩略图
const val VIDEO_THUB_TH = "?x-oss-process=video/snapshot,t_0000,f_jpg,w_100,h_0,ar_auto"//视频首个缩略图

const val EMPLOY_TEXT = "抱歉！暂无相关结果"
fun toListBigImg(
    context: AppCompatActivity,
    it: RecyclerView,
    position: Int,
    list: ArrayList<String>
) {
}

fun toSingleBigImg(context: AppCompatActivity, view: View, url: String?) {
}

fun toListBigImgNU(context: AppCompatActivity, position: Int, list: ArrayList<String>) {
}
