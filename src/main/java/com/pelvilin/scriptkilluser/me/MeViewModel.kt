/*
 * Connects MeRepository requests to the screens of the 我的 section. Each list method forwards the
 * caller's query map and writes its LiveData only inside onSuccess, so observers see a new value
 * only after a successful call. A null page from the server is still posted as null.
 * countSocialNum works the same way for the follow and fan counts. collect, evaluate and myBill
 * pass the caller's callback straight through, so their results never touch this ViewModel's
 * state.
 */
package com.pelvilin.scriptkilluser.me

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelvilin.android.bean.UserAlbumBean
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.scriptkilluser.business.bean.BusinessBean
import com.pelvilin.scriptkilluser.game.bean.GameBean
import com.pelvilin.scriptkilluser.me.bean.BillBean
import com.pelvilin.scriptkilluser.me.bean.FollowBean
import com.pelvilin.scriptkilluser.me.bean.SaveCommitBean
import com.pelvilin.scriptkilluser.me.bean.SocialNumBean

/**
 * 我的: follow, fans and black lists, albums, games, bills and collections. Each page result is
 * published through the LiveData fields below; one-off actions answer through their callback.
 */
class MeViewModel(application: Application) : BaseViewModel(application) {
    var repository: MeRepository = MeRepository(this)
    /**
     * Each list has its own LiveData, so the follow, fans and black lists, which all hold
     * FollowBean, do not overwrite one another.
     */
    var followList: MutableLiveData<PageList<FollowBean>> = MutableLiveData()
    var fansList: MutableLiveData<PageList<FollowBean>> = MutableLiveData()
    var blackList: MutableLiveData<PageList<FollowBean>> = MutableLiveData()
    var albumList: MutableLiveData<PageList<UserAlbumBean>> = MutableLiveData()
    var gameList: MutableLiveData<PageList<GameBean>> = MutableLiveData()
    var billList: MutableLiveData<PageList<BillBean>> = MutableLiveData()
    var colloctionList: MutableLiveData<PageList<BusinessBean>> = MutableLiveData()
    /**
     * Holds the latest counts from countSocialNum and stays null until the first success.
     */
    var socialNumBean: MutableLiveData<SocialNumBean> = MutableLiveData()

    fun myAttentionList(request: HashMap<String, String>) {
        repository.myAttentionList(request, object : RequestCallback<PageList<FollowBean>> {
            override fun onSuccess(data: PageList<FollowBean>?, msg: String) {
                // Assigning value is LiveData.setValue, which must run on the main thread, so this
                // relies on onSuccess being delivered there.
                followList.value = data
            }
        })
    }

    fun myFansList(request: HashMap<String, String>) {
        repository.myFansList(request, object : RequestCallback<PageList<FollowBean>> {
            override fun onSuccess(data: PageList<FollowBean>?, msg: String) {
                fansList.value = data
            }
        })
    }

    fun blackList(request: HashMap<String, String>) {
        repository.blackList(request, object : RequestCallback<PageList<FollowBean>> {
            override fun onSuccess(data: PageList<FollowBean>?, msg: String) {
                // This blackList is the LiveData property, not the method of the same name; Kotlin
                // tells them apart because one is called and the other assigned.
                blackList.value = data
            }
        })
    }

    fun userAlbums(request: HashMap<String, String>) {
        repository.userAlbums(request, object : RequestCallback<PageList<UserAlbumBean>> {
            override fun onSuccess(data: PageList<UserAlbumBean>?, msg: String) {
                albumList.value = data
            }
        })
    }

    fun myGameList(request: HashMap<String, String>) {
        repository.myGameList(request, object : RequestCallback<PageList<GameBean>> {
            override fun onSuccess(data: PageList<GameBean>?, msg: String) {
                gameList.value = data
            }
        })
    }

    fun billList(request: HashMap<String, String>) {
        repository.myBillList(request, object : RequestCallback<PageList<BillBean>> {
            override fun onSuccess(data: PageList<BillBean>?, msg: String) {
                // The method is named billList but calls the repository's myBillList; its page
                // lands in the billList LiveData.
                billList.value = data
            }
        })
    }

    fun getCollectList(request: HashMap<String, String>) {
        repository.getCollectList(request, object : RequestCallback<PageList<BusinessBean>> {
            override fun onSuccess(data: PageList<BusinessBean>?, msg: String) {
                // Collected businesses arrive as PageList<BusinessBean> and are published through
                // colloctionList.
                colloctionList.value = data
            }
        })
    }

    fun countSocialNum() {
        repository.countSocialNum(object : RequestCallback<SocialNumBean> {
            override fun onSuccess(data: SocialNumBean?, msg: String) {
                socialNumBean.value = data
            }
        })
    }

    /**
     * For one-off actions the caller's callback goes straight to the repository, so the screen
     * handles success and failure itself.
     */
    fun collect(id: String, callback: RequestCallback<Any>) {
        repository.collect(id, callback)
    }

    fun evaluate(gameId: String, body: SaveCommitBean, callback: RequestCallback<Any>) {
        repository.evaluate(gameId, body, callback)
    }

    /**
     * A single bill's detail goes to the callback rather than to a LiveData, unlike billList.
     */
    fun myBill(id: String, callback: RequestCallback<BillBean>) {
        repository.myBill(id, callback)
    }
}
