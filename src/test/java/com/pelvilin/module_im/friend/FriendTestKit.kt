package com.pelvilin.module_im.friend

import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.scriptkilluser.app.openIm
import com.torvavex.stub.backend.StubBackend

/** Signs a new account "我" in as the phone's user and opens its IM client; returns its id. */
internal fun signIn(backend: StubBackend): String {
    val account = backend.store.newAccount("13900000001").apply { nickName = "我" }
    SharedpreferenceManager.getInstance().saveToken(backend.store.issueToken(account))
    SharedpreferenceManager.getInstance().saveUserData(UserInfo(id = account.id, nickName = "我", phone = account.phone))
    openIm(account.id)
    return account.id
}
