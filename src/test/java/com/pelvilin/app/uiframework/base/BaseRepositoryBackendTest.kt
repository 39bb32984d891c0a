/*
 * Runs UserRepository's test login against a StubBackend and checks which callback method answers,
 * and with what. start boots the backend, points the torvavex.api.address property at it and only
 * then builds the repository; stop undoes both. awaitAnswer idles the main looper until the shared
 * callback fills data or failure.
 */
package com.pelvilin.app.uiframework.base

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.scriptkilluser.home.UserRepository
import com.torvavex.stub.backend.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseRepositoryBackendTest {
    private lateinit var backend: StubBackend
    private lateinit var repository: UserRepository

    private var data: UserInfo? = null
    private var failure: BaseException? = null
    /**
     * Writes into the test's fields; data or failure turning non-null is what ends awaitAnswer.
     */
    private val callback = object : RequestMultiplyCallback<UserInfo> {
        override fun onSuccess(data: UserInfo?, msg: String) { this@BaseRepositoryBackendTest.data = data }
        override fun onFail(exception: BaseException) { failure = exception }
    }

    @Before
    fun start() {
        backend = StubBackend.start(0)
        System.setProperty("torvavex.api.address", backend.url)
        repository = UserRepository(BaseViewModel(RuntimeEnvironment.getApplication()))
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("torvavex.api.address")
    }

    /** Results arrive on the main looper: run it until the call has answered. */
    private fun awaitAnswer() {
        // Gives up after 10 seconds without failing, leaving the assertions to report the missing
        // answer.
        val end = System.currentTimeMillis() + 10_000
        while (data == null && failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun successReachesOnSuccessWithTheData() {
        val account = backend.store.newAccount("13800000001").apply { nickName = "小明" }

        repository.testLogin(account.id, callback)
        awaitAnswer()

        assertNull(failure)
        assertEquals(account.id, data?.id)
        assertEquals("小明", data?.nickName)
        assertEquals("13800000001", data?.phone)
        // The token returned must resolve back to the very account that signed in.
        assertEquals(account, backend.store.accountByToken(data?.token!!))
    }

    @Test
    fun nonZeroCodeReachesOnFailWithThatCode() {
        // An id with no account: the backend's code 1004 and its message must reach onFail, while
        // data stays null.
        repository.testLogin("no-such-user", callback)
        awaitAnswer()

        assertNull(data)
        assertNotNull(failure)
        assertEquals(1004, failure?.code)
        assertEquals("用户不存在", failure?.message)
    }
}
