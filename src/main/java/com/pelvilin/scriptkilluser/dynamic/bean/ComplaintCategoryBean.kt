package com.pelvilin.scriptkilluser.dynamic.bean

/**
 * 动态投诉类别
 */
class ComplaintCategoryBean(var categoryName: String = "", var categoryNo: String = "")
