package com.pelvilin.android.bean

/**
 * desc   :  AppInfo的info
 */
class AppInfoBean constructor(val appName: String, val appIcon: String)
