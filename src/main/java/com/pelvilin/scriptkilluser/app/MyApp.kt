package com.pelvilin.scriptkilluser.app

import android.app.Application
import android.content.Intent
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$user`
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.repository.FriendRepository
import com.pelvilin.scriptkilluser.home.HomeActivity
import com.pelvilin.scriptkilluser.utils.LoginCheck
import com.pelvilin.scriptkilluser.utils.LogoutEvent
import com.torvavex.stub.leancloud.LeanCloudStub
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The application: sets up the IM SDK (pointed at the LeanCloud server of the setting), its message handlers,
 * the local store, the router with the app's route group, and signs the user out on LogoutEvent.
 */
open class MyApp : Application() {
    companion object {
        lateinit var INSTANCE: MyApp
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        Realm.init(this)
        LeanCloudStub.pointSdkAt(LeanCloudStub.address(), cacheDir)
        LCChatKit.getInstance()
        // ARouter finds its route classes by scanning the APK's dex, or through its build plugin's registration;
        // with no dex here, the library's own root and providers are registered as that plugin registers them.
        LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }.let { register ->
            listOf("Root", "Providers").forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$$it$\$arouterapi") }
        }
        ARouter.init(this)
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$user`())
        EventBus.getDefault().register(this)
    }

    /**
     * Signed in only: the user cleared at once (a second event does nothing), the server's sign-out sent with the
     * token, which is cleared once it answers; IM client closed, back to the home screen signed out.
     */
    @Subscribe
    fun onEvent(event: LogoutEvent) {
        if (!LoginCheck.check()) return
        SharedpreferenceManager.getInstance().saveUserData(null)
        FriendRepository(BaseViewModel(this)).signOut(object : RequestMultiplyCallback<Any> {
            override fun onSuccess(data: Any?, msg: String) = SharedpreferenceManager.getInstance().loginOut()
            override fun onFail(exception: BaseException) = SharedpreferenceManager.getInstance().loginOut()
        })
        LCChatKit.getInstance().client?.close(null)
        startActivity(Intent(this, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
