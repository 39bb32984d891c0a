/*
 * Holds LiveData for merchant lists, search results, merchant detail and script detail. Each is
 * filled by a BusinessRepository call whose success callback assigns the result. Merchant list and
 * detail requests pick either the token method or the no-token method, depending on whether the
 * stored token is empty. getMerchantList builds a string parameter map from paging, sort mode,
 * located-city coordinates and either category or search name. It then routes the page to one of
 * two LiveData by its type argument. collectMerchant shows a toast based on the current detail's
 * attention status, then reloads the detail.
 */
package com.pelvilin.scriptkilluser.business

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.scriptkilluser.business.bean.BusinessBean
import com.pelvilin.scriptkilluser.business.bean.BusinessDetail
import com.pelvilin.scriptkilluser.business.bean.BusinessScriptBean
import com.pelvilin.scriptkilluser.utils.CodeHelper

class BusinessViewModel(application: Application) : BaseViewModel(application) {
    var repository: BusinessRepository = BusinessRepository(this)
    /**
     * businessList receives pages requested with type 1 and businessSearchList those with type 2;
     * any other type value drops the result.
     */
    var businessList: MutableLiveData<PageList<BusinessBean>> =
        MutableLiveData()
    var businessSearchList: MutableLiveData<PageList<BusinessBean>> =
        MutableLiveData()
    var businessDetail: MutableLiveData<BusinessDetail> = MutableLiveData()
    var scriptdetail: MutableLiveData<BusinessScriptBean> = MutableLiveData()

    fun getMerchantList(isSearch: Boolean, type: Int, pageNum: Int, pageSize: Int, key: String,recommend:Boolean,merchantCategoryNo:String) {
        // Every value goes in as a string, so pageNum 3 and pageSize 10 become "3" and "10".
        val param = HashMap<String, String?>()
        param["pageNum"] = "$pageNum"
        param["pageSize"] = "$pageSize"
        // Recommend mode sends orderType "2" and sorts by operating status descending, then
        // creation time; otherwise orderType "1" sorts by operating status descending, then
        // distance.
        if (recommend){
            param["orderType"] = "" + 2
            param["orderBy"] = "e.operating_status DESC,u.create_time"
        }else{
            param["orderType"] = "" + 1
            param["orderBy"] = "e.operating_status DESC,distance"

        }
        // 当前城市为定位城市时才传位置参数
        if (CodeHelper.getLocationCityInfo()?.ccode==CodeHelper.cCode){
            // Each field comes from a fresh getLocationCityInfo call; if that returns null while
            // cCode is also null, the check passes and these entries are null, which the String?
            // value type allows.
            param["provinceCode"] = CodeHelper.getLocationCityInfo()?.pcode
            param["cityCode"] = CodeHelper.getLocationCityInfo()?.ccode
            param["longitude"] = CodeHelper.getLocationCityInfo()?.longitude
            param["latitude"] = CodeHelper.getLocationCityInfo()?.latitude
        }
        // List mode filters by category and adds recommend "true" only when set; search mode sends
        // only the name key, with neither category nor recommend.
        if (!isSearch) {
            param["merchantCategoryNo"] = merchantCategoryNo
            if (recommend){
                param["recommend"]=""+recommend
            }
        } else {
            param["name"] = key
        }

        // TextUtils.isEmpty treats a null token as empty, so signed-out users get the no-token
        // endpoint; both branches deliver results the same way.
        if (TextUtils.isEmpty(SharedpreferenceManager.getInstance().token)) {
            repository.getMerchantListWithOutToken(
                param,
                object : RequestCallback<PageList<BusinessBean>> {
                    // Only onSuccess is overridden; a null data is still assigned, so observers
                    // receive null.
                    override fun onSuccess(data: PageList<BusinessBean>?, msg: String) {
                        if (type == 1) {
                            businessList.value = data
                        } else if (type == 2) {
                            businessSearchList.value = data
                        }
                    }
                })
        } else {
            repository.getMerchantList(param, object : RequestCallback<PageList<BusinessBean>> {
                override fun onSuccess(data: PageList<BusinessBean>?, msg: String) {
                    if (type == 1) {
                        businessList.value = data
                    } else if (type == 2) {
                        businessSearchList.value = data
                    }
                }
            })
        }
    }

    fun getBusinessDetail(id: String) {
        if (TextUtils.isEmpty(SharedpreferenceManager.getInstance().token)) {
            repository.getMerchantDetailWithOutToken(id, object :
                RequestCallback<BusinessDetail> {
                override fun onSuccess(data: BusinessDetail?, msg: String) {
                    businessDetail.value = data
                }
            })
        } else {
            repository.getMerchantDetail(id, object : RequestCallback<BusinessDetail> {
                override fun onSuccess(data: BusinessDetail?, msg: String) {
                    businessDetail.value = data
                }
            })
        }
    }

    fun collectMerchant(id: String) {
        repository.collectMerchant(id, object : RequestCallback<Any?> {
            override fun onSuccess(data: Any?, msg: String) {
                // The toast reads the detail loaded before the toggle: "attention" means the
                // merchant was already collected, so this call removed it; a null detail or any
                // other status shows the success text.
                if (businessDetail.value?.attentionStatus=="attention") {
                    ToastHelper.showToast("取消收藏")
                } else {
                    ToastHelper.showToast("收藏成功")
                }
               // Reloading the detail refreshes attentionStatus so the next toggle's toast matches
               // the new state.
               getBusinessDetail(id)
            }
        })
    }
    /**
     * Unlike list and detail, script detail uses a single repository call with no token check.
     */
    fun getScriptDetail(id:String){
        repository.getScriptDetail(id, object : RequestCallback<BusinessScriptBean> {
            override fun onSuccess(data: BusinessScriptBean?, msg: String) {
                scriptdetail.value = data

            }
        })
    }

}
