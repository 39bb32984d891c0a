package com.pelvilin.scriptkilluser.app

import com.pelvilin.scriptkilluser.utils.ObsUploadUtil
import com.torvavex.stub.leancloud.LeanCloudStub

/**
 * The application Robolectric runs the tests with (it picks Test + the manifest's class): the LeanCloud
 * stand-in is up and named by its setting before MyApp points the SDK at it. Each test has its own stub
 * backend, so the upload client that keeps the OBS address of its first use is made anew for each test.
 */
class TestMyApp : MyApp() {
    override fun onCreate() {
        LeanCloudStub.shared()
        ObsUploadUtil::class.java.getDeclaredField("obsUploadClient").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}
