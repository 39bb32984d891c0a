/*
 * Keeps session state in the private "user_config" preferences file behind one lazily created
 * instance. Each property reads or writes the file directly, so no copy is kept that could go
 * stale; being logged in means only that the stored token is not empty.
 */
package com.pelvilin.app.uiframework.util.cache

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.pelvilin.app.uiframework.util.Tools
import com.pelvilin.app.uiframework.vos.UserInfo

/**
 * The signed-in user's token and profile (as JSON, "{}" when none) and a few settings, kept in the
 * app's SharedPreferences.
 */
class SharedpreferenceManager private constructor() {
    private val sp: SharedPreferences
        get() = Tools.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    var token: String
        get() = sp.getString(KEY_TOKEN, "") ?: ""
        set(value) = sp.edit().putString(KEY_TOKEN, value).apply()

    val userInfo: String
        get() = sp.getString(KEY_USER_INFO, "{}") ?: "{}"

    var accountStatus: Int
        get() = sp.getInt(KEY_ACCOUNT_STATUS, 0)
        set(value) = sp.edit().putInt(KEY_ACCOUNT_STATUS, value).apply()

    fun saveToken(token: String) {
        this.token = token
    }

    /**
     * Stores the profile as JSON (null clears it) and its accountStatus.
     */
    fun saveUserData(user: UserInfo?) {
        // A null user stores "{}" and status 0, the same defaults the getters return, so readers
        // of userInfo still get a JSON object.
        sp.edit().putString(KEY_USER_INFO, if (user == null) "{}" else Gson().toJson(user))
            .putInt(KEY_ACCOUNT_STATUS, user?.accountStatus ?: 0).apply()
    }

    fun isLogin(): Boolean = token.isNotEmpty()

    /**
     * Forgets the token and the profile.
     */
    fun loginOut() {
        // With the keys removed the getters fall back to "", "{}" and 0, so isLogin turns false at
        // once; apply writes to disk later.
        sp.edit().remove(KEY_TOKEN).remove(KEY_USER_INFO).remove(KEY_ACCOUNT_STATUS).apply()
    }

    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

    fun getFloat(key: String, def: Float): Float = sp.getFloat(key, def)

    companion object {
        private const val SP_NAME = "user_config"
        private const val KEY_TOKEN = "token"
        private const val KEY_USER_INFO = "userInfo"
        private const val KEY_ACCOUNT_STATUS = "accountStatus"

        // lazy is synchronised by default, so concurrent first calls share one instance.
        private val sInstance by lazy { SharedpreferenceManager() }

        fun getInstance(): SharedpreferenceManager = sInstance
    }
}
