package com.pelvilin.android.bean

/**
 * 版本检测结果 (no caller reads a field of it yet)
 */
class VersionInfoBean
