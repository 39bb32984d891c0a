/*
 * Gives view models callback-style access to the merchant endpoints. Each method builds the
 * matching Retrofit Observable from BusinessService and hands it, with the caller's callback, to
 * the inherited execute. Requests resolve against the client API address returned by getBaseUrl.
 */
package com.pelvilin.scriptkilluser.business

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.scriptkilluser.business.bean.BusinessBean
import com.pelvilin.scriptkilluser.business.bean.BusinessDetail
import com.pelvilin.scriptkilluser.business.bean.BusinessScriptBean

class BusinessRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {
    /**
     * Created once per repository from the inherited getService; every method below reuses it.
     */
    private val mApi = getService(BusinessService::class.java)

    override fun getBaseUrl(): String {
        return ApiManager.getClientApiAddress()
    }

    fun getMerchantList(params:Map<String, String?>,callback: RequestCallback<PageList<BusinessBean>>){
        execute(mApi.getMerchantList(params), callback)
    }

    fun getMerchantListWithOutToken(params:HashMap<String, String?>,callback: RequestCallback<PageList<BusinessBean>>){
        execute(mApi.getMerchantListWithOutToken(params), callback)
    }

    fun getMerchantDetail(id : String, callback: RequestCallback<BusinessDetail>){
        // The two detail calls and collectMerchant pass false as execute's third argument, while
        // the list and script calls use its default.
        execute(mApi.getMerchantDetail(id), callback, false)
    }

    fun getMerchantDetailWithOutToken(id : String, callback: RequestCallback<BusinessDetail>){
        execute(mApi.getMerchantDetailWithOutToken(id), callback, false)
    }

    fun collectMerchant(id: String, callback: RequestCallback<Any>){
        execute(mApi.collectMerchant(id), callback, false)
    }

    fun getScriptDetail(id : String, callback: RequestCallback<BusinessScriptBean>){
        execute(mApi.scriptDetail(id), callback)
    }


}
