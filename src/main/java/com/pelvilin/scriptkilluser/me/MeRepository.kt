/*
 * Sends the "me" section's network requests through MeService against the client API address. Each
 * public method passes one service call and its callback to BaseRepository. Some use execute and
 * others use executeQuietly, and getUnreadNum also passes true. The BaseViewModel given to the
 * constructor is handed straight to BaseRepository.
 */
package com.pelvilin.scriptkilluser.me

import com.pelvilin.android.bean.UserAlbumBean
import com.pelvilin.android.bean.VersionInfoBean
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.scriptkilluser.business.bean.BusinessBean
import com.pelvilin.scriptkilluser.game.bean.GameBean
import com.pelvilin.scriptkilluser.me.bean.BillBean
import com.pelvilin.scriptkilluser.me.bean.FollowBean
import com.pelvilin.scriptkilluser.me.bean.SaveCommitBean
import com.pelvilin.scriptkilluser.me.bean.SocialNumBean

class MeRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {

    /**
     * Created once per repository from MeService and shared by every request method below.
     */
    private val mApi = getService(MeService::class.java)

    /**
     * Supplies the host that BaseRepository builds services against.
     */
    override fun getBaseUrl(): String {
        return ApiManager.getClientApiAddress()
    }


    /**
     * The parameter map is forwarded unchanged, so callers must put any paging or filter keys in
     * it themselves.
     */
    fun getCollectList(
        requstGoodBean: HashMap<String, String>,
        callback: RequestCallback<PageList<BusinessBean>>
    ) {
        execute(mApi.getCollectList(requstGoodBean), callback)
    }

    /**
     * myAttentionList, myFansList, blackList, countSocialNum and newVersion go through
     * executeQuietly, while the other list calls use execute; how the two differ is decided in
     * BaseRepository.
     */
    fun myAttentionList(
        requstGoodBean: HashMap<String, String>,
        callback: RequestCallback<PageList<FollowBean>>
    ) {
        executeQuietly(mApi.myAttentionList(requstGoodBean), callback)
    }

    fun myFansList(
        requstGoodBean: HashMap<String, String>,
        callback: RequestCallback<PageList<FollowBean>>
    ) {
        executeQuietly(mApi.myFansList(requstGoodBean), callback)
    }

    fun userAlbums(
        requstGoodBean: HashMap<String, String>,
        callback: RequestCallback<PageList<UserAlbumBean>>
    ) {
        execute(mApi.userAlbums(requstGoodBean), callback)
    }

    fun blackList(
        requstGoodBean: HashMap<String, String>,
        callback: RequestCallback<PageList<FollowBean>>
    ) {
        executeQuietly(mApi.blackList(requstGoodBean), callback)
    }

    fun myBillList(
        requstGoodBean: HashMap<String, String>,
        callback: RequestCallback<PageList<BillBean>>
    ) {
        execute(mApi.myBillList(requstGoodBean), callback)
    }

    fun myGameList(
        requstGoodBean: HashMap<String, String>,
        callback: RequestCallback<PageList<GameBean>>
    ) {
        execute(mApi.myGameList(requstGoodBean), callback)
    }

    /**
     * The callback is typed Any, so callers learn only whether the request succeeded, not a typed
     * body.
     */
    fun collect(
        id: String, callback: RequestCallback<Any>
    ) {
        execute(mApi.collect(id), callback)
    }

    fun countSocialNum(
        callback: RequestCallback<SocialNumBean>
    ) {
        executeQuietly(mApi.countSocialNum(), callback)
    }

    /**
     * The game id and the SaveCommitBean body are given to the service as separate arguments.
     */
    fun evaluate(
        gameId: String,
        body: SaveCommitBean,
        callback: RequestCallback<Any>
    ) {
        execute(mApi.evaluate(gameId, body), callback)
    }

    fun myBill(
        id: String,
        callback: RequestCallback<BillBean>
    ) {
        execute(mApi.myBill(id), callback)
    }

    fun getUnreadNum(
        callback: RequestCallback<Int>
    ) {
        // This is the only call that passes a third argument, true, to execute.
        execute(mApi.getUnreadNum(), callback, true)
    }

    /**
     * Unlike the other maps, this one takes Any values, so non-string parameters can be sent
     * without converting them first.
     */
    fun newVersion(requestBean: HashMap<String,Any>,callback: RequestCallback<VersionInfoBean>) {
        executeQuietly(mApi.newVersion(requestBean), callback)
    }

}
