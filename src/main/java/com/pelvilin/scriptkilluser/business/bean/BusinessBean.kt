/*
 * Plain data holder for one business entry, covering identity, location, category, status and
 * pricing, all kept as mutable strings with no behaviour of its own.
 */
package com.pelvilin.scriptkilluser.business.bean

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor on the JVM.
 */
class BusinessBean(
    var id: String = "",
    var point: String = "",
    var area: String = "",
    var city: String = "",
    var address: String = "",
    var geoCode: String = "",
    var areaCode: String = "",
    var cityCode: String = "",
    var latitude: String = "",
    var province: String = "",
    var longitude: String = "",
    var categoryNo: String = "",
    var categoryName: String = "",
    var introduction: String = "",
    var merchantName: String = "",
    var provinceCode: String = "",
    var operatingStatus: String = "",
    var bussinessLicense: String = "",
    var avatar: String = "",
    var minPrice: String = "",
    var distance: String= ""
)
