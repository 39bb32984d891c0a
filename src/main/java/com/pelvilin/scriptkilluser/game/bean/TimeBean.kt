/*
 * Plain mutable holder: each instance gets its own new empty Int list, plus four Booleans, four
 * strings and one Int, all with defaults.
 */
package com.pelvilin.scriptkilluser.game.bean

class TimeBean(
    var alreadyAppointTime: MutableList<Int> = mutableListOf(),
    var isNot: Boolean = true,
    var isHasUse: Boolean = false,
    var isCanUse: Boolean = true,
    var check: Boolean = false,
    var hour: String = "",
    var hourdes: String = "",
    var detailsDate: String = "",
    var lastdetailsDate: String = "",
    var roomhour: Int = 0
)
