/*
 * Holds one complaint reason with its id and sort value, all as strings.
 */
package com.pelvilin.module_im.chat.entity

class ComplainReasonBean(
    var id : String,
    var reason : String,
    var sort : String
)
