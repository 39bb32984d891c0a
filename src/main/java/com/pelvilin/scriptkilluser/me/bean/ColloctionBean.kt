/*
 * One collected goods entry; every field defaults to an empty string.
 */
package com.pelvilin.scriptkilluser.me.bean

class ColloctionBean(
    var id:String="",
    var goodsName:String="",
    var img:String = "",
    var price:String="",
    var originPrice:String="",
    var picture:String ="") {
}
