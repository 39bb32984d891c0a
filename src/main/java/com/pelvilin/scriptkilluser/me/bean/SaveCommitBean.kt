/*
 * Carries a review: an integer score and its text content.
 */
package com.pelvilin.scriptkilluser.me.bean

class SaveCommitBean (
    var score:Int,
    var content:String
)
