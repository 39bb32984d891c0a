package com.pelvilin.module_im.friend

import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMClientCallback
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.scriptkilluser.app.awaitIdling
import com.torvavex.stub.backend.StubBackend
import org.junit.Assert.assertTrue
import java.util.concurrent.CountDownLatch

/** Signs a new account "我" in as the phone's user and opens its IM client; returns its id. */
internal fun signIn(backend: StubBackend): String {
    val account = backend.store.newAccount("13900000001").apply { nickName = "我" }
    SharedpreferenceManager.getInstance().saveToken(backend.store.issueToken(account))
    SharedpreferenceManager.getInstance().saveUserData(UserInfo(id = account.id, nickName = "我", phone = account.phone))
    val opened = CountDownLatch(1)
    LCChatKit.getInstance().open(account.id, object : AVIMClientCallback() {
        override fun done(client: AVIMClient?, e: AVIMException?) { if (e == null) opened.countDown() }
    })
    assertTrue(opened.awaitIdling())
    return account.id
}
