/*
 * Holds the LiveData that game screens observe and passes their requests through a GameRepository
 * it owns. List and detail loads supply their own RequestCallback, and its onSuccess writes the
 * reply into one of the MutableLiveData fields. Actions that change a game, such as paying,
 * kicking out or cancelling, take the screen's callback and pass it through unchanged.
 * applyJoinGame and the one-argument readyGame reload the game after success, so gameBean is
 * refreshed by a second request. Because the callbacks assign .value, which LiveData accepts only
 * on the main thread, the repository has to call onSuccess on that thread.
 */
package com.pelvilin.scriptkilluser.game

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.payandshare.PrePayBean
import com.pelvilin.scriptkilluser.business.bean.BusinessBean
import com.pelvilin.scriptkilluser.business.bean.BusinessRoomBean
import com.pelvilin.scriptkilluser.game.bean.BackGameBean
import com.pelvilin.scriptkilluser.game.bean.BackReadyBean
import com.pelvilin.scriptkilluser.game.bean.GameApplyBean
import com.pelvilin.scriptkilluser.game.bean.GameBean
import com.pelvilin.scriptkilluser.game.bean.SaveGameBean

class GameViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built with this view model as its argument, so the repository lives as long as the view
     * model does.
     */
    var gameRepository: GameRepository = GameRepository(this)

    /**
     * Both myGameList and myGameListIgnoretoken write here, so whichever reply arrives last is
     * what observers see.
     */
    var homeGameList: MutableLiveData<PageList<GameBean>> = MutableLiveData()

    /**
     * Filled only by getGameList_2, which makes no network call.
     */
    var gameList: MutableLiveData<List<GameBean>> = MutableLiveData()

    var applyList: MutableLiveData<PageList<GameApplyBean>> = MutableLiveData()

    /**
     * Set by getGameDetails, which also runs after a successful applyJoinGame or one-argument
     * readyGame.
     */
    var gameBean: MutableLiveData<GameBean> = MutableLiveData()

    var groupBond: MutableLiveData<String> = MutableLiveData()

    //商家列表
    var businessList: MutableLiveData<PageList<BusinessBean>> = MutableLiveData()
    var roomList: MutableLiveData<PageList<BusinessRoomBean>> = MutableLiveData()

    /**
     * Builds a local list without the repository: the range 0..29 runs 30 times and adds two beans
     * each time, alternating between the two covers, so observers of gameList get 60 items.
     */
    fun getGameList_2(){
        var list = arrayListOf<GameBean>()
        for (i in 0..29){
            list.add(GameBean(cover = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=4093902205,3326075849&fm=11&gp=0.jpg"))
            list.add(GameBean(cover = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fatt2.citysbs.com%2Ffuyang%2F2021%2F03%2F05%2F17%2Fmiddle_692x922-173748_v3_19341614937068815_eeed82172672e4120c04cfed4abf0c9c.jpg&refer=http%3A%2F%2Fatt2.citysbs.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1617615293&t=41f8e52dc1dd91251b1c2eac2ebd9be0"))
        }
        gameList.value = list
    }

    /**
     * Only a successful reply writes businessList; if data is null, null is posted and observers
     * must handle it.
     */
    fun getBusinessList(requstBean: HashMap<String, String>) {
        gameRepository.merchantPageList(requstBean, object : RequestCallback<PageList<BusinessBean>> {
            override fun onSuccess(data: PageList<BusinessBean>?, msg: String) {
                businessList.value = data
            }
        })
    }

    fun roomPageList(requstBean: HashMap<String, String>) {
        gameRepository.roomPageList(requstBean, object : RequestCallback<PageList<BusinessRoomBean>> {
            override fun onSuccess(data: PageList<BusinessRoomBean>?, msg: String) {
                roomList.value = data
            }
        })
    }

    fun gameApplyList(requstBean: HashMap<String, String>) {
        gameRepository.gameApplyList(requstBean, object : RequestCallback<PageList<GameApplyBean>> {
            override fun onSuccess(data: PageList<GameApplyBean>?, msg: String) {
                applyList.value = data
            }
        })
    }

    /**
     * Passes status and rejectReason through as given; the screen reads the outcome from its own
     * callback.
     */
    fun gameApply(applyId: String,status:String,rejectReason:String,callback: RequestCallback<Any>) {
        gameRepository.gameApply(applyId,status,rejectReason,callback)
    }

    fun createGame(saveGameBean: SaveGameBean, callback: RequestCallback<BackGameBean>){
        gameRepository.createGame(saveGameBean,callback)
    }

    fun updateGame(gameId: String,saveGameBean: SaveGameBean, callback: RequestCallback<BackGameBean>){
        gameRepository.updateGame(gameId,saveGameBean,callback)
    }

    /**
     * bondPrepay, readyPrepay and balancePrepay give the repository the same orderId and payType,
     * and the PrePayBean goes back through the caller's callback.
     */
    fun bondPrepay(orderId:String,payType:Int,callback: RequestCallback<PrePayBean>){
        gameRepository.bondPrepay(orderId,payType,callback)
    }

    fun readyPrepay(orderId:String,payType:Int,callback: RequestCallback<PrePayBean>){
        gameRepository.readyPrepay(orderId,payType,callback)
    }

    fun balancePrepay(orderId:String,payType:Int,callback: RequestCallback<PrePayBean>){
        gameRepository.balancePrepay(orderId,payType,callback)
    }

    fun testPay(orderId:String,callback: RequestCallback<Any>){
        gameRepository.testPay(orderId,callback)
    }

    fun getMerchantNotBussinessTime(merchantId:String,isToday:Boolean,callback: RequestCallback<List<Int>>){
        gameRepository.getMerchantNotBussinessTime(merchantId,isToday,callback)
    }

    /**
     * The result maps String keys to lists of Int, as GameService.getAlreadyAppointTime declares,
     * and goes straight to the caller.
     */
    fun getAlreadyAppointTime(merchantRoomId:String,startDate:String,endDate:String,callback: RequestCallback<HashMap<String, List<Int>>>){
        gameRepository.getAlreadyAppointTime(merchantRoomId,startDate,endDate,callback)
    }

    //getGameDetails
    fun getGameDetails(gameId:String){
        // Assigning .value replaces gameBean even when data is null, which clears a detail screen
        // that was already showing.
        gameRepository.getGameDetails(gameId,object : RequestCallback<GameBean>{
            override fun onSuccess(data: GameBean?, msg: String) {
                gameBean.value = data

            }
        })
    }

    /**
     * On success it makes a second request through getGameDetails, so the screen sees its new join
     * state only after that reply arrives.
     */
    fun applyJoinGame(gameId:String){
        gameRepository.applyJoinGame(gameId,object : RequestCallback<Any>{
            override fun onSuccess(data: Any?, msg: String) {
                getGameDetails(gameId)
            }
        })
    }

    /**
     * Like applyJoinGame, it reloads the game after success instead of reading the returned
     * BackReadyBean.
     */
    fun readyGame(gameId:String){
        gameRepository.readyGame(gameId,object : RequestCallback<BackReadyBean>{
            override fun onSuccess(data: BackReadyBean?, msg: String) {
                getGameDetails(gameId)
            }
        })
    }
    /**
     * This overload does not reload the game; the caller gets the BackReadyBean and must refresh
     * gameBean itself if it needs to.
     */
    fun readyGame(gameId:String,callback:RequestCallback<BackReadyBean>){
        gameRepository.readyGame(gameId,callback)
    }
    fun createGroupChat(gameId:String,callback:RequestCallback<GroupInfoBean>){
        gameRepository.createGroupChat(gameId,callback)
    }
    fun remindReady(gameId:String,callback:RequestCallback<Any>){
        gameRepository.remindReady(gameId,callback)
    }
    fun forHelp(gameId:String,callback:RequestCallback<Any>){
        gameRepository.forHelp(gameId,callback)
    }
    fun kickOut(gameId:String,userId: String,callback:RequestCallback<Any>){
        gameRepository.kickOut(gameId,userId,callback)
    }

    fun submitAppoint(gameId: String,callback: RequestCallback<BackReadyBean>){
        gameRepository.submitAppoint(gameId,callback)
    }

    fun exitGame(gameId:String,callback:RequestCallback<Any>){
        gameRepository.exitGame(gameId,callback)
    }

    fun cancelGame(gameId:String,callback:RequestCallback<Any>){
        gameRepository.cancelGame(gameId,callback)
    }

    /**
     * Shares homeGameList with myGameListIgnoretoken; if both calls are in flight, the later reply
     * overwrites the earlier page.
     */
    fun myGameList(requstBean: HashMap<String, Any>) {
        gameRepository.myGameList(requstBean, object : RequestCallback<PageList<GameBean>> {
            override fun onSuccess(data: PageList<GameBean>?, msg: String) {
                homeGameList.value = data
            }
        })
    }

    fun myGameListIgnoretoken(requstBean: HashMap<String, Any>) {
        gameRepository.myGameListIgnoretoken(requstBean, object : RequestCallback<PageList<GameBean>> {
            override fun onSuccess(data: PageList<GameBean>?, msg: String) {
                homeGameList.value = data
            }
        })
    }

    /**
     * Puts the group bond string from the server into groupBond for observers; it sends no
     * parameters.
     */
    fun getGroupBond_2(){
        gameRepository.getGroupBond(object : RequestCallback<String>{
            override fun onSuccess(data: String?, msg: String) {
                groupBond.value = data
            }
        })
    }
}
