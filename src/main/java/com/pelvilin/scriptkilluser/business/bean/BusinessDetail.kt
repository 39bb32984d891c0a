package com.pelvilin.scriptkilluser.business.bean

/**
 * A merchant's detail page: the fields of its list entry plus its door photos, scripts, rooms and
 * current games. attentionStatus is "attention" when the caller has collected the merchant.
 */
class BusinessDetail(
    var id: String = "",
    var merchantName: String = "",
    var minPrice: String = "",
    var openTime: String = "",
    var closeTime: String = "",
    var categoryNo: String = "",
    var categoryName: String = "",
    var address: String = "",
    var introduction: String = "",
    var operatingStatus: String = "",
    var attentionStatus: String = "",
    var doors: List<DoorBean> = ArrayList(),
    var scripts: List<BusinessScriptBean> = ArrayList(),
    var rooms: List<BusinessRoomBean> = ArrayList(),
    var games: List<BusinessGameBean> = ArrayList()
)
