/*
 * Receives the result of opening a LeanCloud IM client: success is only logged, and errors are
 * ignored.
 */
package com.pelvilin.scriptkilluser.game.ui

import android.util.Log
import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMClientCallback

class OpenClientCallback : AVIMClientCallback() {

    override fun done(client: AVIMClient, e: AVIMException?) {
        if (null == e) {
            Log.e("===","im注册成功")
        }
    }


}
