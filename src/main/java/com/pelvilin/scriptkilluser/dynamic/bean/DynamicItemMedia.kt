package com.pelvilin.scriptkilluser.dynamic.bean

/**
 * One picture or video of a dynamic. type is "1" for a picture and "2" for a video when
 * publishing; duration is the video's length in milliseconds.
 */
class DynamicItemMedia(
    var url: String = "",
    var type: String = "",
    var duration: Long = 0,
    var width: Int = 0,
    var height: Int = 0
) {
    constructor(url: String, type: String, width: Int, height: Int) : this(url, type, 0, width, height)
}
