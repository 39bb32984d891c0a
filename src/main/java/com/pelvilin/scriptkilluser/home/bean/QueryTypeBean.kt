/*
 * Pairs a nullable name and a type string with a mutable selection flag.
 */
package com.pelvilin.scriptkilluser.home.bean

class QueryTypeBean(var name: String?, var type: String, var isSelect:Boolean) {
}
