package com.pelvilin.scriptkilluser.dynamic.bean

/**
 * One of the user's own dynamics. publishTime starts with the year ("2021-05-01 10:00:00");
 * dynamicFiles are the URLs of its media.
 */
class MyDynamicBean(
    var id: String = "",
    var title: String = "",
    var type: String = "",
    var publishTime: String = "",
    var dynamicFiles: List<String> = ArrayList()
)
