package com.pelvilin.scriptkilluser.dynamic.bean

/**
 * The body of publish/dynamic. type is "pic" or "mp4"; a video also carries its cover and its
 * length in seconds. The place is the located city.
 */
class CreateDynamicBean(
    var type: String = "",
    var title: String = "",
    var content: String = "",
    var files: ArrayList<DynamicItemMedia> = ArrayList(),
    var cover: String? = null,
    var videoLength: String? = null,
    var sex: String? = null,
    var address: String? = null,
    var province: String? = null,
    var city: String? = null,
    var area: String? = null,
    var cityCode: String? = null,
    var areaCode: String? = null,
    var latitude: String? = null,
    var longitude: String? = null
)
