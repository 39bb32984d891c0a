package com.pelvilin.scriptkilluser.app

import android.os.Looper
import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMClientCallback
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.scriptkilluser.utils.ObsUploadUtil
import com.torvavex.stub.leancloud.LeanCloudStub
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CountDownLatch

/**
 * The application Robolectric runs the tests with (it picks Test + the manifest's class): the LeanCloud
 * stand-in is up and named by its setting before MyApp points the SDK at it. Each test has its own stub
 * backend, so the upload client that keeps the OBS address of its first use is made anew for each test.
 */
class TestMyApp : MyApp() {
    override fun onCreate() {
        LeanCloudStub.shared()
        ObsUploadUtil::class.java.getDeclaredField("obsUploadClient").apply { isAccessible = true }.set(null, null)
        // a phone runs one app: what an earlier test in this JVM left subscribed (its app, screens) hears no more
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}

/** Runs the main looper until [done] or 10 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** As [idleUntil], moving the looper's clock on 20 ms a turn, so delayed posts (binding frames) run too. */
fun settle(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

/** Waits for an IM callback, which the SDK hands to the main thread as on a phone: runs the main looper meanwhile. */
fun CountDownLatch.awaitIdling(): Boolean {
    idleUntil { count == 0L }
    return count == 0L
}

/** Opens [id]'s IM client: through LCChatKit, as the phone's signed-in user, or as a plain client (another phone). */
fun openIm(id: String, viaKit: Boolean = true): AVIMClient {
    val opened = CountDownLatch(1)
    val callback = object : AVIMClientCallback() {
        override fun done(client: AVIMClient?, e: AVIMException?) { if (e == null) opened.countDown() }
    }
    if (viaKit) LCChatKit.getInstance().open(id, callback) else AVIMClient.getInstance(id).open(callback)
    assertTrue(opened.awaitIdling())
    return AVIMClient.getInstance(id)
}

/** Closes [id]'s client (that phone goes offline), so that the phone's own client is the only one open, as on a phone. */
fun closeIm(id: String) {
    val closed = CountDownLatch(1)
    AVIMClient.getInstance(id).close(object : AVIMClientCallback() {
        override fun done(client: AVIMClient?, e: AVIMException?) { closed.countDown() }
    })
    assertTrue(closed.awaitIdling())
}
