/*
 * Edits the signed-in user's profile through PersonInfoActivity and EditNickNameActivity and
 * checks each change twice: on screen, and on the account the kit signed in, which the backend
 * updates as edits are saved. Pickers are reached through the latest dialog, the latest popup
 * window, or views searched for in the content tree with all.
 */
package com.pelvilin.scriptkilluser.me

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.app.settle
import com.pelvilin.scriptkilluser.dynamic.FeedTestKit
import com.pelvilin.scriptkilluser.dynamic.FeedTestKit.Companion.row
import com.pelvilin.scriptkilluser.me.bean.SaveUserInfo
import com.pelvilin.scriptkilluser.me.ui.EditNickNameActivity
import com.pelvilin.scriptkilluser.me.ui.PersonInfoActivity
import com.torvavex.stub.backend.Account
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** Editing my profile: avatar, sex, constellation, city and nickname. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    private lateinit var kit: FeedTestKit
    private val screens = Screens()
    private lateinit var me: Account

    @Before
    fun start() {
        kit = FeedTestKit()
        me = kit.signIn(kit.account("小明"))
    }

    @After
    fun stop() {
        screens.close()
        kit.stop()
    }

    /**
     * Waits until the nickname row shows 小明, that is until the profile has loaded, before a test
     * taps anything.
     */
    private fun open(): PersonInfoActivity = screens.open(PersonInfoActivity::class.java)
        .also { a -> settle { a.binding.llNickName.getRightText().text == "小明" } }

    /**
     * Collects the views of the given type depth first, a parent before its children and children
     * in layout order, so the province wheel comes before the city wheel.
     */
    private fun <T : View> all(v: View, type: Class<T>): List<T> =
        (if (type.isInstance(v)) listOf(type.cast(v)!!) else emptyList()) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList())

    @Test
    fun avatarFromTheGalleryIsUploaded() {
        // Camera and storage are granted before the avatar row is tapped, so the app finds them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = open()
        a.binding.llHeadPic.performClick()
        // Row 1 of the chooser is the gallery; kit.pick then supplies me.png as the picked image.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 1).performClick()
        kit.pick(a, kit.media("me.png"))
        // The avatar counts as uploaded once it is a URL on the test backend and fetching that URL
        // gives bytes.
        settle { me.avatar?.startsWith(kit.backend.url) == true }
        assertTrue(URL(me.avatar).readBytes().isNotEmpty())
    }

    @Test
    fun sexConstellationAndCity() {
        val a = open()
        a.binding.llSex.performClick()
        // Row 1 is 女, saved as sex "1".
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 1).performClick()
        settle { a.binding.llSex.getRightText().text == "女" }
        assertEquals("1", me.sex)

        a.findViewById<View>(R.id.ll_xing).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        // Wheel position 4 is 狮子座.
        popup.findViewById<WheelView>(R.id.wv_option).currentItem = 4
        popup.findViewById<View>(R.id.sure).performClick()
        settle { a.binding.llXing.getRightText().text == "狮子座" }
        assertEquals("狮子座", me.constellation)

        a.binding.llCity.performClick()
        val content = a.findViewById<ViewGroup>(android.R.id.content)
        // The city picker is added to the content view and is ready once both its wheels are
        // there.
        settle { all(content, WheelView::class.java).size == 2 }
        val (provinces, cities) = all(content, WheelView::class.java)
        // Index 1 on both wheels gives 浙江省 and 宁波, stored with codes 33 and 0574, and the row
        // shows them joined as 浙江省宁波.
        provinces.currentItem = 1
        cities.currentItem = 1
        all(content, TextView::class.java).first { it.text == "确定" }.performClick()
        settle { a.binding.llCity.getRightText().text == "浙江省宁波" }
        assertEquals(listOf("浙江省", "33", "宁波", "0574"), listOf(me.liveProvince, me.liveProvinceCode, me.liveCity, me.liveCityCode))
    }

    @Test
    fun nicknameSavedAndTheScreenClosed() {
        // The constellation here is not edited. The final check that the account holds 白羊座 shows
        // the save carries the passed-in user's other fields along with the new name.
        val user = SaveUserInfo(nickName = "小明", constellation = "白羊座", sex = "0")
        val a = screens.open(EditNickNameActivity::class.java, Intent().putExtra("type", 1).putExtra("user", user))
        assertEquals("小明", a.binding.etName.text.toString())
        a.binding.etName.setText("大明")
        a.findViewById<View>(R.id.toolbar_right_text).performClick()
        // The screen finishing marks the end of the save, after which the account is checked.
        settle { a.isFinishing }
        assertEquals("大明" to "白羊座", me.nickName to me.constellation)
    }
}
