package com.pelvilin.module_im.leancloud.help

/** 聊天更多面板的按键点击，id 见 ChatKeyGridView.setChatType */
interface ChatKeyClickListener {
    fun onClickKey(id: Int)
}
