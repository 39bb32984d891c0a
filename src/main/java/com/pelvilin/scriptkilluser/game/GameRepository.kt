/*
 * Turns GameService calls for merchants, rooms, games, payments and group chats into
 * callback-style methods. Each method builds the service call from its arguments and hands it,
 * with the caller's callback, to the inherited execute. Most methods pass their arguments straight
 * through. The three prepay methods and gameApply first pack their arguments into a UTF-8 JSON
 * request body. No method returns a result, so callers must handle success or failure inside the
 * callback they supply.
 */
package com.pelvilin.scriptkilluser.game

import com.google.gson.JsonObject
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class GameRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {

    /**
     * Created once, when the repository is constructed, and shared by every method below.
     */
    private val mApi = getService(GameService::class.java)

    /**
     * Reads the client API address from ApiManager on each call instead of caching it.
     */
    override fun getBaseUrl(): String =  ApiManager.getClientApiAddress()

    fun merchantPageList(requstGoodBean: HashMap<String,String>, callback: RequestCallback<PageList<BusinessBean>>){
        execute(mApi.merchantPageList(requstGoodBean),callback)
    }

    fun roomPageList(requstGoodBean: HashMap<String,String>, callback: RequestCallback<PageList<BusinessRoomBean>>){
        execute(mApi.roomPageList(requstGoodBean),callback)
    }

    fun createGame(saveGameBean: SaveGameBean, callback: RequestCallback<BackGameBean>){
        execute(mApi.createGame(saveGameBean),callback)
    }

    fun updateGame(gameId:String ,saveGameBean: SaveGameBean, callback: RequestCallback<BackGameBean>){
        execute(mApi.updateGame(gameId,saveGameBean),callback)
    }

    //测试支付
    fun testPay(orderNo:String, callback: RequestCallback<Any>){
        // The payment kind is fixed to "bond", so callers cannot choose another kind through this
        // method.
        execute(mApi.testPay(orderNo,"bond"),callback)
    }


    /**
     * Builds a body with orderId as a string and payType as a number. For example, orderId "A1"
     * with payType 1 becomes {"orderId":"A1","payType":1}.
     */
    fun bondPrepay(orderId: String,payType:Int, callback: RequestCallback<PrePayBean>){
        val jsonObject = JsonObject()
        jsonObject.addProperty("orderId", orderId)
        jsonObject.addProperty("payType",payType)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), jsonObject.toString())
        execute(mApi.bondPrepay(body),callback)
    }

    /**
     * Sends the same body shape as bondPrepay to a different endpoint. A change to the body fields
     * must be repeated in all three prepay methods.
     */
    fun readyPrepay(orderId: String,payType:Int, callback: RequestCallback<PrePayBean>){
        val jsonObject = JsonObject()
        jsonObject.addProperty("orderId", orderId)
        jsonObject.addProperty("payType",payType)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), jsonObject.toString())
        execute(mApi.readyPrepay(body),callback)
    }

    /**
     * The third copy of the prepay body. Only the service method it is posted to differs.
     */
    fun balancePrepay(orderId: String,payType:Int, callback: RequestCallback<PrePayBean>){
        val jsonObject = JsonObject()
        jsonObject.addProperty("orderId", orderId)
        jsonObject.addProperty("payType",payType)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), jsonObject.toString())
        execute(mApi.balancePrepay(body),callback)
    }




    /**
     * The merchant id and isToday flag are forwarded as given. The repository does not interpret
     * the returned List<Int>.
     */
    fun getMerchantNotBussinessTime(merchantId:String,isToday:Boolean, callback: RequestCallback<List<Int>>){
        execute(mApi.getMerchantNotBussinessTime(merchantId,isToday),callback)
    }

    /**
     * The date strings are sent without any format check. The callback receives a map from string
     * keys to lists of Int, exactly as the service returns it.
     */
    fun getAlreadyAppointTime(merchantRoomId:String,startDate:String,endDate:String, callback: RequestCallback<HashMap<String,List<Int>>>){
        execute(mApi.getAlreadyAppointTime(merchantRoomId,startDate,endDate),callback)
    }

    fun getGameDetails(gameId:String,callback: RequestCallback<GameBean>){
        execute(mApi.getGameDetails(gameId),callback)
    }

    fun applyJoinGame(gameId:String,callback: RequestCallback<Any>){
        execute(mApi.applyJoinGame(gameId),callback)
    }

    fun readyGame(gameId:String,callback: RequestCallback<BackReadyBean>){
        execute(mApi.readyGame(gameId),callback)
    }

    fun createGroupChat(gameId:String,callback: RequestCallback<GroupInfoBean>){
        execute(mApi.createGroupChat(gameId),callback)
    }

    fun gameApplyList(requstGoodBean: HashMap<String,String>,callback: RequestCallback<PageList<GameApplyBean>>){
        execute(mApi.gameApplyList(requstGoodBean),callback)
    }

    /**
     * applyId is passed to the service as its own argument, while status and rejectReason go in
     * the JSON body. Both keys are always present in the body, whatever their values.
     */
    fun gameApply(applyId:String,status:String,rejectReason:String,callback: RequestCallback<Any>){
        val jsonObject = JsonObject()
        jsonObject.addProperty("status",status)
        jsonObject.addProperty("rejectReason",rejectReason)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(),jsonObject.toString())
        execute(mApi.gameApply(applyId,body),callback)
    }

    fun remindReady(gameId:String,callback: RequestCallback<Any>){
        execute(mApi.remindReady(gameId),callback)
    }

    fun forHelp(gameId:String,callback: RequestCallback<Any>){
        execute(mApi.forHelp(gameId),callback)
    }

    fun kickOut(gameId:String,userId:String,callback: RequestCallback<Any>){
        execute(mApi.kickOut(gameId,userId),callback)
    }

    fun submitAppoint(gameId:String,callback: RequestCallback<BackReadyBean>){
        execute(mApi.submitAppoint(gameId),callback)
    }

    fun exitGame(gameId:String,callback: RequestCallback<Any>){
        execute(mApi.exitGame(gameId),callback)
    }

    fun cancelGame(gameId:String,callback: RequestCallback<Any>){
        execute(mApi.cancelGame(gameId),callback)
    }

    /**
     * Unlike the String-valued maps of the other list methods, this takes HashMap<String, Any>, so
     * values such as paging numbers can be put in without converting them.
     */
    fun myGameList(requstGoodBean: HashMap<String,Any>,callback: RequestCallback<PageList<GameBean>>){
        execute(mApi.myGameList(requstGoodBean),callback)
    }

    /**
     * Same request map and result type as myGameList, but sent through a separate service method.
     */
    fun myGameListIgnoretoken(requstGoodBean: HashMap<String,Any>,callback: RequestCallback<PageList<GameBean>>){
        execute(mApi.myGameListIgnoretoken(requstGoodBean),callback)
    }

    /**
     * Takes no arguments. The callback receives a single String from the service.
     */
    fun getGroupBond(callback: RequestCallback<String>){
        execute(mApi.getGroupBond(),callback)
    }
}
