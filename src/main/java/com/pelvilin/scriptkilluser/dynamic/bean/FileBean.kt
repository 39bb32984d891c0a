/*
 * Mutable file record with empty-string defaults; equality is by reference, not by content.
 */
package com.pelvilin.scriptkilluser.dynamic.bean

class FileBean(
    var url: String = "",
    var name: String = "",
    var type: String = "",
    var size: String = ""
) {

}
