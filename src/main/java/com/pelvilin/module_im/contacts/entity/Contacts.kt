package com.pelvilin.module_im.contacts.entity

import java.io.Serializable

import me.yokeyword.indexablerv.IndexableEntity

/**
 * @param [id] 用户Id
 * @param [p] 用户手机号
 * @param [s] 好友申请备注
 * @param [phone] 电话号，读取时返回 [p]
 * @param [ren] 好友备注
 * @param [ni] 账号
 * @param [nickName] 昵称
 * @param [a] 头像
 * @param [c] 聊天专用Id
 */
class Contacts : IndexableEntity, Serializable {

    var position: Int = 0
    var checked: Boolean = false  //是否选中

    var id: String = ""        //Id
    var p: String = ""
    var s = ""         //好友申请备注
    /**
     * Reads always return p; a value assigned here is stored but never read back.
     */
    var phone: String = ""
        get() {
            return p
        }
    var ren: String? = ""     //备注名
    var ni = ""         //账号
    var nickName: String = ""
        /**
         * Falls back to ni when no nickname is set.
         */
        get () {
            if (field.isEmpty()) {
                return ni
            }
            return field
        }
    var a = ""       //头像
    var avatar = ""
        /**
         * Falls back to a when empty.
         */
        get () {
            if (field.isEmpty()) {
                return a
            }
            return field
        }
    var c = ""       //聊天Id
    var chatId: String = ""
        /**
         * Falls back to c when empty.
         */
        get () {
            if (field.isEmpty()) {
                return c
            }
            return field
        }

    var i = ""
    var groupNickName=""        //群昵称
    /**
     * Derived on every read: ren when non-empty, else nickName. Assigned values never change what
     * is read.
     */
    var userNickname: String = ""      //用于右滑索引的字段  有备注名用备注名，否则用昵称
        get () {
            if (!ren.isNullOrEmpty()) {
                return ren ?: ""
            }
            return nickName
        }
    var outTime: String? = ""
    var uuid: String? = ""      //消息uuid

    var sli = ""
    var s1: Int? = 1
    var s2: Int? = 1
    var pinyin = ""
    var enable: Boolean = true

    /**
     * The index always reflects ren or nickName, whatever setFieldIndexBy stored.
     */
    override fun getFieldIndexBy():String {
        if(userNickname==null){
            return ""
        }
        return userNickname!!
    }

    override fun setFieldIndexBy(indexField: String?) {
        this.userNickname = indexField?:""
    }

    override fun setFieldPinyinIndexBy(pinyin: String?) {
        this.pinyin = pinyin?:""
    }

}
