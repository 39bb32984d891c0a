/*
 * Shared setup for the feed tests. Building a kit starts a StubBackend, points the API and OBS
 * address properties at it and drops ObsUploadUtil's cached client; stop undoes the sign-in,
 * location, city and properties. Accounts, sign-in and posts are written straight into the
 * backend's store. media and pick feed picture-picker results into an activity, and row waits for
 * a RecyclerView holder.
 */
package com.pelvilin.scriptkilluser.dynamic

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.scriptkilluser.app.settle
import com.pelvilin.scriptkilluser.utils.ObsUploadUtil
import com.pelvilin.scriptkilluser.utils.SELECT_CITY
import com.pelvilin.scriptkilluser.utils.location_city
import com.tencent.mmkv.MMKV
import com.torvavex.stub.backend.Account
import com.torvavex.stub.backend.Dynamic
import com.torvavex.stub.backend.StubBackend
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The stub backend (also the OBS store), a signed-in user located in Hangzhou, and posts of the feed tests. */
class FeedTestKit {
    /**
     * Runs at construction, and the properties are process-wide, so if two kits were alive at once
     * both would use the address of whichever was built last.
     */
    val backend: StubBackend = StubBackend.start(0).also {
        System.setProperty("torvavex.api.address", it.url)
        System.setProperty("torvavex.obs.address", it.url)
        // ObsUploadUtil keeps the client of its first use: give it one for this backend
        ObsUploadUtil::class.java.getDeclaredField("obsUploadClient").apply { isAccessible = true }.set(null, null)
    }
    /**
     * A getter, so it always reads the current backend's store.
     */
    val store get() = backend.store

    /**
     * The phone number ends with the account count at the time of the call, so successive calls
     * get distinct numbers; with no accounts yet, it ends in 0.
     */
    fun account(nick: String, sex: String = "0"): Account = store.newAccount("1380000${store.accounts.size}").apply { nickName = nick; this.sex = sex }

    /**
     * Saves a backend-issued token together with user data that includes the nickname and sex.
     */
    fun signIn(a: Account): Account = a.also {
        SharedpreferenceManager.getInstance().saveToken(store.issueToken(a))
        SharedpreferenceManager.getInstance().saveUserData(UserInfo(id = a.id, nickName = a.nickName, phone = a.phone, sex = a.sex))
    }

    /**
     * Writes the location JSON under location_city. Only ccode varies, defaulting to 330100.
     */
    fun locate(ccode: String = "330100") = MMKV.defaultMMKV().putString(location_city,
        """{"province":"浙江省","city":"杭州市","region":"西湖区","ccode":"$ccode","adcode":"330106","address":"文三路","latitude":"30.27","longitude":"120.15"}""")

    /** A post of [author] in [cityCode]: pictures, or one video when [video]. */
    fun post(author: Account, title: String, cityCode: String = "330100", video: Boolean = false): Dynamic =
        Dynamic(store.nextId(), author.id, store.now()).apply {
            // Every post gets the same city name and nearly the same point, whatever cityCode is,
            // so cityCode alone sets posts apart.
            this.title = title; content = "$title 的正文"; this.cityCode = cityCode; city = "杭州市"; latitude = "30.27"; longitude = "120.16"
            type = if (video) "mp4" else "pic"
            if (video) cover = "${backend.url}bugu/cover.png"
            // The file URLs are on the backend: two pictures, or one video, each with a declared
            // size of 720 by 1280.
            files = JsonArray().apply {
                (if (video) listOf("v.mp4") else listOf("a.png", "b.png")).forEach { f ->
                    add(JsonObject().apply { addProperty("url", "${backend.url}bugu/$f"); addProperty("width", 720); addProperty("height", 1280) })
                }
            }
            // Kept under its id, so the feed's next request sees it. The returned post can still
            // be changed afterwards, as the likes added by the feed tests show.
            store.dynamics[id] = this
        }

    /** A picked file of the cache folder named [name] (a picture's bytes). */
    fun media(name: String): LocalMedia = LocalMedia().apply {
        val f = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // The path is relative to the working directory, and the copy gives the file real picture
        // bytes. Width, height and duration are fixed values, whatever the file holds.
        f.writeBytes(File("src/main/res/mipmap/pic_def.png").readBytes())
        filePath = f.absolutePath; path = f.absolutePath; width = 24; height = 24; duration = 12_345
    }

    /** Answers the picker [a] opened last with [picked]. */
    fun pick(a: Activity, vararg picked: LocalMedia) {
        // Takes the last request for a result and answers it with RESULT_OK and the picked items
        // under the picture library's result key.
        val request = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("com.luck.picture.lib.result", arrayListOf(*picked)))
    }

    fun stop() {
        // Clears the stored sign-in and location before stopping the backend and dropping the
        // address properties.
        SharedpreferenceManager.getInstance().loginOut()
        MMKV.defaultMMKV().putString(location_city, null)
        MMKV.defaultMMKV().putString(SELECT_CITY, null)
        backend.stop()
        System.clearProperty("torvavex.api.address")
        System.clearProperty("torvavex.obs.address")
    }

    companion object {
        /**
         * Waits until the list has bound a holder at position, then returns its item view. If the
         * holder never appears, the !! throws.
         */
        fun row(list: RecyclerView, position: Int): View {
            settle { list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
    }
}
