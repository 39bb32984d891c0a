/*
 * Wraps one mutable name; as a plain class, equality is by reference.
 */
package com.pelvilin.scriptkilluser.game.bean

class BusinessBean(
    var name: String
)
