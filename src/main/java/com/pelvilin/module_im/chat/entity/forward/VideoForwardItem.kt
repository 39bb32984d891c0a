/*
 * Video entry in a forwarded message, holding its link, duration and cover.
 */
package com.pelvilin.module_im.chat.entity.forward

class VideoForwardItem(
    var url: String,//视频链接
    var duration: Long,//视频时长
    var videoThumbUrl: String?//视频封面图
) : ForwardItem()
