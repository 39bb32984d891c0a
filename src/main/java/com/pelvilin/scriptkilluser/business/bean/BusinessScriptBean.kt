/*
 * Plain data holder for a script entry whose six fields all default to empty strings.
 */
package com.pelvilin.scriptkilluser.business.bean

class BusinessScriptBean(
    var id: String = "",
    var cover: String = "",
    var status: String = "",
    var content: String = "",
    var merchantId: String = "",
    var scriptName: String = ""
)
