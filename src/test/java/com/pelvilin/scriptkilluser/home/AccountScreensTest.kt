/*
 * Runs the sign-in, registration, password-reset, phone-binding, profile, agreement, WeChat-login
 * and city-picking screens against a new StubBackend, whose address is set as a system property
 * for each test. Tests type into fields and click views as a user would. The local idleUntil
 * drives the main looper until a condition holds. The tests then check the backend store, the
 * token and user data kept by SharedpreferenceManager, the next started activity, or the latest
 * toast. Some tests point further addresses (object storage, a WeChat stub) at stub servers and
 * clear them afterwards. completeProfile at the end fills and submits the profile form and is
 * internal, so other tests in the module can call it.
 */
package com.pelvilin.scriptkilluser.home

import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.app.settle
import com.torvavex.stub.backend.StubBackend
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * A new backend is started for every test, so accounts and sent codes do not carry over
     * between tests.
     */
    private lateinit var backend: StubBackend

    @Before
    fun start() {
        backend = StubBackend.start(0)
        System.setProperty("torvavex.api.address", backend.url)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("torvavex.api.address")
    }

    /** Runs the main looper (and its clock, for the bindings' frames) until [done] or 10 s. */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline is ten seconds ahead, and the do-while runs at least once, so idleUntil {
        // true } gives the looper a single round.
        val end = System.currentTimeMillis() + 10_000
        do {
            // idleFor advances the paused main looper's clock by 20 ms and runs the messages and
            // frame callbacks that fall due; the sleep gives background network threads time
            // between rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < end)
    }

    /**
     * The password is stored only as the store's hash, and personPerfact is true exactly when a
     * nickname is given.
     */
    private fun account(phone: String, password: String, nick: String?) =
        backend.store.newAccount(phone).apply {
            passwordHash = backend.store.hash(password)
            nickName = nick
            personPerfact = nick != null
        }

    private fun login(phone: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // One looper round so the activity's setup work is done before the fields are filled.
        idleUntil { true }
        activity.findViewById<EditText>(R.id.et_phone).setText(phone)
        activity.findViewById<EditText>(R.id.et_code).setText(password)
        activity.findViewById<CheckBox>(R.id.cb).isChecked = true
        activity.findViewById<android.view.View>(R.id.bt_login).performClick()
        return activity
    }

    @Test
    fun loginWithPhoneAndPasswordGoesHomeSignedIn() {
        val a = account("13800000001", "secret1", "小明")
        val activity = login("13800000001", "secret1")
        idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == HomeActivity::class.java.name }
        // The saved token must resolve back to the created account, which shows that the login
        // stored the token the server issued.
        assertEquals(a, backend.store.accountByToken(SharedpreferenceManager.getInstance().token))
        assertEquals(a.id, com.pelvilin.scriptkilluser.utils.UserInfoUtils.userId)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        account("13800000002", "secret1", "小红")
        login("13800000002", "wrong00")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        // takeIf turns an empty saved token into null, so the assertion accepts either "" or null.
        assertNull(SharedpreferenceManager.getInstance().token.takeIf { it.isNotEmpty() })
    }

    private fun <T : android.app.Activity> open(type: Class<T>, intent: android.content.Intent? = null): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idleUntil { true }
        return activity
    }

    private fun android.app.Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun android.app.Activity.click(id: Int) = findViewById<android.view.View>(id).performClick()

    @Test
    fun registerWithTheSmsCodeOpensTheProfileForm() {
        val activity = open(RegisterActivity::class.java)
        activity.type(R.id.et_phone, "13900000001")
        activity.click(R.id.btn_code)
        // The stub records each code it sends, so polling lastCode waits for the SMS request to
        // reach it.
        idleUntil { backend.store.lastCode("13900000001") != null }
        activity.type(R.id.et_code, backend.store.lastCode("13900000001")!!)
        // "abc12" has five characters, below the six the form asks for, so registering is refused
        // with a toast and no account is created; "abc123" then passes.
        activity.type(R.id.et_pwd, "abc12")
        activity.findViewById<CheckBox>(R.id.cb).isChecked = true
        activity.click(R.id.bt_register)
        assertEquals("请输入6-12位密码", ShadowToast.getTextOfLatestToast())
        assertNull(backend.store.accountByPhone("13900000001"))

        activity.type(R.id.et_pwd, "abc123")
        activity.click(R.id.bt_register)
        idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == PerfectUserInfoActivity::class.java.name }
        val account = backend.store.accountByPhone("13900000001")!!
        assertEquals(account, backend.store.accountByToken(SharedpreferenceManager.getInstance().token))
    }

    @Test
    fun resetPasswordRefusesAnUnregisteredPhoneAndResetsARegisteredOne() {
        val activity = open(ResetPassWordActivity::class.java)
        activity.type(R.id.et_phone, "13900000009")
        activity.click(R.id.btn_code)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("账户未注册", ShadowToast.getTextOfLatestToast())
        // No code is recorded for the unregistered phone, so the refusal comes before any code is
        // issued.
        assertNull(backend.store.lastCode("13900000009"))

        val a = account("13900000002", "oldpass1", "小李")
        activity.type(R.id.et_phone, "13900000002")
        activity.click(R.id.btn_code)
        idleUntil { backend.store.lastCode("13900000002") != null }
        activity.type(R.id.et_code, backend.store.lastCode("13900000002")!!)
        activity.type(R.id.et_psw, "newpass1")
        activity.click(R.id.bt_register)
        // The reset completes asynchronously, so the wait compares the account's stored hash with
        // the hash of the new password.
        idleUntil { a.passwordHash == backend.store.hash("newpass1") }
        assertEquals(backend.store.hash("newpass1"), a.passwordHash)
    }

    @Test
    fun bindPhoneAfterThirdPartyLoginGoesHome() {
        // An account created without a phone, as after a third-party login, signed in by saving
        // its issued token and its id.
        val a = backend.store.newAccount(null).apply { nickName = "微信用户"; personPerfact = true }
        SharedpreferenceManager.getInstance().saveToken(backend.store.issueToken(a))
        SharedpreferenceManager.getInstance().saveUserData(com.pelvilin.app.uiframework.vos.UserInfo(id = a.id))
        val activity = open(BindMobileActivity::class.java)
        activity.type(R.id.et_phone, "13900000003")
        activity.click(R.id.btn_code)
        idleUntil { backend.store.lastCode("13900000003") != null }
        activity.type(R.id.et_code, backend.store.lastCode("13900000003")!!)
        activity.click(R.id.bt_bind)
        idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == HomeActivity::class.java.name }
        assertEquals("13900000003", a.phone)
    }

    @Test
    fun userAgreementShowsTheServersText() {
        val activity = open(LocalWebviewActivity::class.java,
            android.content.Intent().putExtra("type", WebViewType.USER_AGREEMENT.status))
        // Waits until the web view has been given HTML through loadDataWithBaseURL, and that HTML
        // must contain the agreement title served by the backend.
        idleUntil { shadowOf(activity.binding.webView).lastLoadDataWithBaseURL != null }
        assert(shadowOf(activity.binding.webView).lastLoadDataWithBaseURL.data.contains("用户服务协议"))
    }

    private fun signIn(a: com.torvavex.stub.backend.Account) {
        SharedpreferenceManager.getInstance().saveToken(backend.store.issueToken(a))
        SharedpreferenceManager.getInstance().saveUserData(com.pelvilin.app.uiframework.vos.UserInfo(id = a.id, phone = a.phone))
    }

    @Test
    fun completeTheProfileWithAvatarSexConstellationAndCity() {
        // The object-storage address also points at the stub backend, so the avatar upload goes to
        // it; the property is cleared once the home screen has started.
        System.setProperty("torvavex.obs.address", backend.url)
        val a = backend.store.newAccount("13900000004")
        signIn(a)
        val activity = open(PerfectUserInfoActivity::class.java,
            android.content.Intent().putExtra("user", com.pelvilin.app.uiframework.vos.UserInfo(id = a.id)))
        completeProfile(activity, "新玩家")
        idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == HomeActivity::class.java.name }
        System.clearProperty("torvavex.obs.address")
        assertEquals("新玩家", a.nickName)
        // Picking the sex dialog's first row is stored as "0".
        assertEquals("0", a.sex)
        assertEquals("白羊座", a.constellation)
        assertEquals("江苏省", a.liveProvince)
        assertEquals("南京", a.liveCity)
        assert(a.avatar!!.isNotEmpty())
        assert(a.personPerfact)
        // the phone keeps what was submitted
        assertEquals(listOf("新玩家", a.avatar, "0"), with(com.pelvilin.scriptkilluser.utils.UserInfoUtils) { listOf(userNickName, userAvatar, userData?.sex) })
    }

    @Test
    fun weChatLoginOfANewUserGoesOnToBindAPhone() {
        // A separate WeChat stub server; the finally block removes its address property and stops
        // it even when an assertion fails.
        val wechat = com.torvavex.stub.wechat.WeChatStub.start()
        System.setProperty("torvavex.wechat.address", wechat.url)
        try {
            val login = open(LoginActivity::class.java)
            login.findViewById<CheckBox>(R.id.cb).isChecked = true
            login.click(R.id.iv_wechat_login)
            // WeChat answers the auth request with a code; its SDK hands it to WXEntryActivity.onResp
            val entry = open(com.torvavex.app.wxapi.WXEntryActivity::class.java)
            entry.onResp(com.tencent.mm.opensdk.modelmsg.SendAuth.Resp().apply {
                errCode = 0
                code = wechat.authorize(com.torvavex.stub.wechat.WeChatStub.User("wx-openid-1", "微信玩家"))
            })
            idleUntil { shadowOf(entry).nextStartedActivity?.component?.className == BindMobileActivity::class.java.name }
            // The stored openid is "union-" plus the WeChat user's openid, and single fails unless
            // exactly one account has it.
            val a = backend.store.accounts.values.single { it.openid == "union-wx-openid-1" }
            assertEquals("微信玩家", a.nickName)
            assertEquals("男", a.sex) // WeChat's 1
            assertEquals(a, backend.store.accountByToken(SharedpreferenceManager.getInstance().token))
        } finally {
            System.clearProperty("torvavex.wechat.address")
            wechat.stop()
        }
    }

    @Test
    fun pickACityFromTheServersListKeepsItAndTellsTheLists() {
        val activity = open(CityPickerActivity::class.java)
        idleUntil { activity.mAdapter.data.isNotEmpty() }
        assertEquals("BEIJING", activity.mAdapter.data.first().pinyin)
        val rv = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.city_rv)
        // Measuring and laying the list out at 500 by 2000 creates holders; the city found must
        // fall among the laid-out rows, or the !! below fails.
        rv.measure(0, 0); rv.layout(0, 0, 500, 2000)
        val position = activity.mAdapter.data.indexOfFirst { it.city == "杭州" }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Clicking a city saves its name and code in CodeHelper and finishes the picker.
        assertEquals("杭州", com.pelvilin.scriptkilluser.utils.CodeHelper.city)
        assertEquals("0571", com.pelvilin.scriptkilluser.utils.CodeHelper.cCode)
        assert(activity.isFinishing)
    }
}

/**
 * Fills the profile form as a user does, then submits it: [name], 男 (the sex dialog's first row), the
 * constellation wheel's first, the first province's first city, and a picture from the album as the avatar.
 */
internal fun completeProfile(activity: PerfectUserInfoActivity, name: String) {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    // The city tree must be loaded before the city row is tapped, because the options picker takes
    // its provinces from it.
    settle { activity.viewModel.cityTreeList.value != null }
    activity.findViewById<EditText>(R.id.et_name).setText(name)
    // idle advances the main looper by 20 ms, so a dialog or popup shown by the previous click is
    // ready to use.
    fun idle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    // dialogRow lays out the latest dialog's RecyclerView at 500 by 1000 so that its children
    // exist, then clicks child i; index 0 is used in the sex dialog and index 1 in the avatar
    // dialog.
    fun dialogRow(i: Int) = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(com.torvavex.app.R.id.rv)
        .apply { measure(0, 0); layout(0, 0, 500, 1000) }.getChildAt(i).performClick()
    activity.binding.rllSelectSex.performClick()
    idle()
    dialogRow(0)
    // constellation: the wheel popup's confirm
    activity.findViewById<android.view.View>(R.id.ll_xing).performClick()
    idle()
    shadowOf(app).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.sure).performClick()
    // city: the options picker's submit
    activity.findViewById<android.view.View>(R.id.ll_city).performClick()
    // The options picker is taken to be the last child added to the content view; the third child
    // of its first child is clicked as submit.
    val picker = activity.findViewById<android.view.ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) as android.view.ViewGroup }
    (picker.getChildAt(0) as android.view.ViewGroup).getChildAt(2).performClick()
    // avatar: the album, answered with a picture file
    activity.binding.ivHeadPic.performClick()
    idle()
    dialogRow(1)
    // Waits until the avatar flow has started an activity for a result.
    settle { shadowOf(activity).peekNextStartedActivityForResult() != null }
    val picked = java.io.File(activity.cacheDir, "avatar.png")
    // A 40 by 40 ARGB bitmap written as PNG into the cache directory, so the picked path points at
    // a real image file.
    android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(
        android.graphics.Bitmap.CompressFormat.PNG, 100, picked.outputStream())
    // The result carries a LocalMedia list under the picture library's result key, naming that
    // file, and it answers the intent the activity started.
    shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
        android.content.Intent().putExtra("com.luck.picture.lib.result",
            arrayListOf(com.luck.picture.lib.entity.LocalMedia().apply { filePath = picked.path; fileName = "avatar.png" })))
    activity.findViewById<android.view.View>(R.id.submit).performClick()
}
