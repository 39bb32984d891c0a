/*
 * Mutable complaint payload whose defaults give each instance blank strings and its own new, empty
 * files list.
 */
package com.pelvilin.scriptkilluser.dynamic.bean

class SaveComplaintBean(
    var complaintReason: String = "", //举报原因
    var complaintCategoryNo: String = "", //举报类型
    var files: ArrayList<FileBean> = ArrayList()
) {

}
