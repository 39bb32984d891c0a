/*
 * Immutable holder of access and refresh tokens, their expiry and two account IDs, all kept as
 * strings.
 */
package com.pelvilin.android.bean

class AccessTokenBean(
    val accessToken: String,
    val expiresIn: String,
    val refreshToken: String,
    val openId: String,
    val unionId: String
)
