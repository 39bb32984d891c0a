/*
 * Decides whether a user counts as logged in: the stored token and the phone and userId from
 * UserInfoUtils must all be non-empty.
 */
package com.pelvilin.scriptkilluser.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.scriptkilluser.home.LoginActivity

class LoginCheck {
    companion object {
        fun check(): Boolean {
            // With no stored user info, userId is an empty string, so this returns false.
            return !TextUtils.isEmpty(SharedpreferenceManager.getInstance().token
            ) && !TextUtils.isEmpty(UserInfoUtils.phone)
                    && !TextUtils.isEmpty(UserInfoUtils.userId)
        }

        fun checkBack(context: Context): Boolean {
            return if (!TextUtils.isEmpty(
                    SharedpreferenceManager.getInstance().token
                ) && !TextUtils.isEmpty(UserInfoUtils.phone)
                && !TextUtils.isEmpty(UserInfoUtils.userId)
            ) {
                true
            } else {
                // On failure it opens LoginActivity and still returns false, so callers should
                // stop their action.
                context.startActivity(Intent().apply {
                    this.setClass(context, LoginActivity::class.java)
                })
                false
            }
        }
    }
}
