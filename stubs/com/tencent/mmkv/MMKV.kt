// Stand-in for com.tencent.mmkv.MMKV (Tencent MMKV), whose native store cannot load on this JVM:
// the default instance keeps its values in memory for the life of the process.
package com.tencent.mmkv

class MMKV private constructor() {
    private val values = HashMap<String, Any>()

    @Synchronized
    fun getString(key: String, defaultValue: String?): String? = values[key] as? String ?: defaultValue

    @Synchronized
    fun putString(key: String, value: String?): Boolean {
        if (value == null) values.remove(key) else values[key] = value
        return true
    }

    @Synchronized
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = values[key] as? Boolean ?: defaultValue

    @Synchronized
    fun putBoolean(key: String, value: Boolean): Boolean {
        values[key] = value
        return true
    }

    companion object {
        private val default = MMKV()

        @JvmStatic
        fun defaultMMKV(): MMKV = default
    }
}
