package com.pelvilin.module_im.leancloud.entity

/**
 * @Description:参数请求类
 */
class RequestCollocationBean(
    var content:String,//内容
    var type:Int,//参数类型
    var sendNickName:String,//发送人昵称
    var sendAccountId:String,//发送人accountId
    var sendTime:String //发送时间
)
