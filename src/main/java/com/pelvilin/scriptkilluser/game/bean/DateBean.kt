/*
 * Mutable per-day state: hour slots, closed and booked hours, and selections.
 */
package com.pelvilin.scriptkilluser.game.bean

/**
 * All parameters default, so DateBean() yields an empty day.
 */
class DateBean(
    var showdate: String = "",
    var date: String = "",
    var roomTime: Int = 0,
    var notBussinessTime: MutableList<Int> = arrayListOf(),
    var alreadyAppointTime: MutableList<Int> = arrayListOf(),
    var hourList: ArrayList<TimeBean>? = arrayListOf(),
    var selectList: ArrayList<TimeBean>? = arrayListOf(),
    var selectHour: String = ""
)
