/*
 * Holds the screen state for one drawn sign: it loads the sign's result, decides whether its paid
 * content is unlocked, starts payment and loads a recommendation list. requestData checks its
 * inputs, reads an online image-source setting, then fetches the result and publishes it to mBean
 * and mTopList. checkIsPay and goToPay both read mBean and do nothing while it is null, so they
 * only work after requestData has succeeded. onActivityResult must receive the host's activity
 * result so that a finished payment sets mIsPay. requestSignList fills mRecommendList on its own,
 * with no dependency on the other calls.
 */
package com.velviria.garratix.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import com.velviria.garratix.R
import com.velviria.garratix.bean.SignBean
import com.velviria.garratix.bean.SignDetailX
import com.velviria.garratix.bean.SignResultBean
import com.velviria.garratix.bean.SignResultData

import app.login.MsgHandler
import app.endpoints2.ApiConfig
import app.dramevex.FortunePayFragment
import analytics2.OnlineParamManager

import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import oms.mmc.centerservice.bean.OnLineImageSource
import oms.mmc.centerservice.manage.InstallTimeManage
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayManager
import oms.mmc.centerservice.manage.pay.PayResultListener
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils

class SignResultModel : BaseSuperXViewModel() {

    /**
     * Starts false and turns true when the sign is free, is VIP-free, matches a purchase record,
     * or after a successful payment; only checkIsPay's record lookup ever writes false back.
     */
    val mIsPay = MutableLiveData<Boolean>(false)

    val mBean = MutableLiveData<SignResultData>()

    /**
     * One string per character of the result's property text, with spaces removed.
     */
    val mTopList = MutableLiveData<List<String>>()

    val mRecommendList = MutableLiveData<List<SignDetailX>>()

    val onlineSource = MutableLiveData<OnLineImageSource>()

    /**
     * Makes sure the history record is uploaded only once per ViewModel, even when requestData
     * runs again for a reload.
     */
    private var hasUploadedHistory = false

    /**
     * Checks run cheapest first: the type "free" unlocks at once, and "vip" unlocks when
     * LJSuperPayManage.isVipFree() is true. Any other case asks the server for purchase records.
     * If mBean is still null, mIsPay keeps its current value.
     */
    fun checkIsPay() {
        mBean.value?.let { data ->
            if (data.type == "free"){
                mIsPay.value = true
            } else if (data.type == "vip" && LJSuperPayManage.isVipFree()){
                mIsPay.value = true
            } else {
                // mIsPay is written inside the callback, so the answer arrives some time after
                // checkIsPay returns.
                PayRequest.reqRecords(activity, "garratix", AppManager.getDeviceID(), MsgHandler.getMsgHandler().getUserId(), "tools", "user", 1, 100) {
                    var isPay = false

                    // A purchase counts only when a service name equals data.service_id exactly.
                    // For example, service_id "abc" matches a record service named "abc" but not
                    // "ABC". A null list leaves isPay false.
                    it?.list?.let { recordModelList ->
                        recordModelList.forEach { recordModel ->
                            recordModel.services?.list?.let { servicesList ->
                                servicesList.forEach { service ->
                                    if (service.name == data.service_id){
                                        isPay = true
                                    }
                                }
                            }
                        }
                    }

                    mIsPay.value = isPay
                }
            }
        }
    }

    /**
     * Returns without paying when mBean is null or activity is not an Activity, because
     * PayManager.goPay needs an Activity.
     */
    fun goToPay() {
        mBean.value?.let { data ->
            val payActivity = activity as? Activity ?: return
            EventTagUtils.onEvent("灵签_解锁签筒：v1024_qian_jiesuo")
            val products = PayParams.Products()
            products.id = data.pay_point_id
            products.parameters = JsonObject()

            val orderParams = PayParams.genPayParams(
                    activity,//activity
                    FortunePayFragment.APP_ID_V3,//APPID
                    "tools",//productId
                    "user",//serviceProvider
                    RecordModel(),//任何Model对象
                    listOf(products)//当前支付的服务项
            )
            // The price product is overridden only when the result gives a non-empty
            // vip_price_product_id; otherwise the defaults from genPayParams stay.
            if (!data.vip_price_product_id.isNullOrEmpty()){
                orderParams.priceProductId = data.vip_price_product_id
            }
            // The three coupon fields are set together, and only when a coupon rule id exists.
            if (!data.couponRuleId.isNullOrEmpty()){
                orderParams.couponRule = data.couponRuleId
                orderParams.isUseCoupon = true
                orderParams.couponAppId = "4"
            }
            PayManager.goPay(payActivity, orderParams)
        }
    }

    /**
     * The host must forward its onActivityResult here; otherwise the success callback never runs
     * and the content stays locked. A failure only shows a toast and leaves mIsPay as it was.
     */
    fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        PayManager.handlePayResult(context, requestCode, resultCode, data, object : PayResultListener {
            override fun onSuccess(serviceName: String?, orderNo: String?) {
                showToastExt(getStringForResExt(R.string.dramevex_pay_success))
                mIsPay.value = true
            }

            override fun onFail() {
                showToastExt(getStringForResExt(R.string.dramevex_pay_fail))
            }
        })
    }

    /**
     * The action is null when the online source setting was missing or could not be parsed.
     */
    fun onResourceClick(v: View) {
        SuperIntentManage.openToAction(v.context, onlineSource.value?.action)
    }

    /**
     * Invokes the callback once on each path. Bad input gives (false, data error), loaded data
     * gives (true, null), and anything else gives (false, message). For example, signPosition -1
     * fails before any network work.
     */
    fun requestData(signPosition: Int, signType: String?, callback: (Boolean, String?) -> Unit) {
        doUILaunchX {
            if (signPosition < 0) {
                callback.invoke(false, getStringForResExt(R.string.dramevex_data_error))
                return@doUILaunchX
            }
            if (signType.isNullOrEmpty()) {
                callback.invoke(false, getStringForResExt(R.string.dramevex_data_error))
                return@doUILaunchX
            }

            // A missing or empty setting and malformed JSON all lead to a null onlineSource, so a
            // bad setting never stops the result from loading.
            val tempList = OnlineParamManager.getInstance().getKey("garratix_read_details_source", null)
            onlineSource.value = if(tempList.isNullOrEmpty()) {
                null
            } else {
                try {
                    val beanType = object : TypeToken<OnLineImageSource>() {}.type
                    Gson().fromJson<OnLineImageSource>(tempList, beanType)
                } catch (e: Exception) {
                    null
                }
            }

            // The blocking OkGo call runs inside the block passed to doIOAsyncAndAwaitX, and its
            // outcome is wrapped in a CoroutineResultBean.
            val result = doIOAsyncAndAwaitX {
                val httpParams = HttpParams().apply {
                    put("draw",signPosition)
                    put("product_id",signType)
                }
                val headers = PlusNetManager.addCommonParams()
                val url = ApiConfig.LING_QIAN_RESULT
                val request = OkGo.get<SignResultBean>(url)

                suspendCancellableCoroutine<CoroutineResultBean<SignResultBean>> { continuation ->
                    val requestBeanType = object : TypeToken<SignResultBean>() {}.type
                    // With IF_NONE_CACHE_REQUEST, a cached response up to two hours old is
                    // returned instead of a network request, so the same draw and product_id give
                    // the same result within that window.
                    val call = request
                        .params(httpParams)
                        .apply {
                            headers?.let { headers(it) }
                        }
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                        .cacheTime(TimeUnit.HOURS.toMillis(2))
                        .converter(SuperHttpExt.GsonConverter(requestBeanType))
                        .adapt()
                    // cancel the HTTP call together with the coroutine
                    continuation.invokeOnCancellation { call.cancel() }
                    // Every branch resumes the continuation exactly once. Exceptions, including
                    // those thrown when the call is cancelled, become a failure with code -1
                    // instead of escaping the coroutine.
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                // On an HTTP failure, the message and code are taken from the
                                // response itself.
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(CoroutineResultBean(null, false,
                                getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(CoroutineResultBean(null, false,
                            getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                    }
                }
            }
            // Success requires both a parsed body and a non-null data field; a body with null data
            // falls through to the failure branch.
            result?.bean?.data?.let { data ->
                if (!hasUploadedHistory) {
                    //添加历史记录
                    VipManage.upLoadHistoryRecord(activity,
                        LJUserManage.getDefaultUserRecord(),
                        3,
                        "1",
                        data.title ?: getStringForResExt(R.string.lj_service_garratix),
                        "${data.num}\n${data.property}"
                    )
                    hasUploadedHistory = true
                }
                // mBean is set before the callback runs, so the callback can safely call
                // checkIsPay or goToPay.
                mBean.value = data

                // For example, a property of "a b c" becomes ["a", "b", "c"].
                val tempList = mutableListOf<String>()
                data.property?.replace(" ", "")?.forEach {
                    tempList.add(it.toString())
                }
                mTopList.value = tempList
                callback.invoke(true, null)
            } ?: kotlin.run {
                // The server's own message comes first, then the transport message; either may be
                // null.
                callback.invoke(false, result?.bean?.msg ?: result?.msg)
            }
        }
    }

    /**
     * Uses the same cached fetch pattern as requestData, with version "v2". On failure it
     * publishes nothing and reports nothing.
     */
    fun requestSignList() {
        doUILaunchX {
            val result = doIOAsyncAndAwaitX {
                val httpParams = HttpParams().apply {
                    put("version", "v2")
                }
                val headers = PlusNetManager.addCommonParams()
                val url = ApiConfig.LING_QIAN_LIST
                val request = OkGo.get<SignBean>(url)

                suspendCancellableCoroutine<CoroutineResultBean<SignBean>> { continuation ->
                    val requestBeanType = object : TypeToken<SignBean>() {}.type
                    val call = request
                            .params(httpParams)
                            .apply {
                                headers?.let { headers(it) }
                            }
                            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                            .cacheTime(TimeUnit.HOURS.toMillis(2))
                            .converter(SuperHttpExt.GsonConverter(requestBeanType))
                            .adapt()
                    // cancel the HTTP call together with the coroutine
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(CoroutineResultBean(null, false,
                                    getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(CoroutineResultBean(null, false,
                                getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                    }
                }
            }
            result?.bean?.data?.let { data ->
                val tempListLao = mutableListOf<SignDetailX>()
                // Flattens every group's list into one list in group order, skipping groups whose
                // list is null.
                data.lao?.forEach {
                    it.list?.let { items ->
                        tempListLao.addAll(items)
                    }
                }
                val tempListXin = mutableListOf<SignDetailX>()
                data.xin?.forEach {
                    it.list?.let { items ->
                        tempListXin.addAll(items)
                    }
                }

                // When InstallTimeManage.isInstallNDayTime(3) returns true the xin items are
                // published, otherwise the lao items. Both lists are always built, but only one is
                // used.
                mRecommendList.value = if (InstallTimeManage.isInstallNDayTime(3)) {
                    tempListXin
                } else {
                    tempListLao
                }
            }
        }
    }
}
