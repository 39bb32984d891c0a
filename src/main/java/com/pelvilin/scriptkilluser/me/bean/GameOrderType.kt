/*
 * Lists game order states, each pairing the status string used in data with a Chinese label;
 * "complete" and "evaluated" are the strings GameOrderListAdapter compares against.
 */
package com.pelvilin.scriptkilluser.me.bean

enum class GameOrderType(var status:String,var desc:String){
    //组局中
    callTogether("callTogether","组局中"),
    //待预约
    waitAppoint("waitAppoint","待预约"),
    //待接单
    waitReceive("waitReceive","待接单"),
    //已接单
    received("received","已接单"),
    //已完成
    complete("complete","已完成"),
    //已拒单
    rejectReceive("rejectReceive","已拒单"),
    //已取消
    cancel("cancel","已取消"),
    //已评价
    evaluated("evaluated","已评价")
}
