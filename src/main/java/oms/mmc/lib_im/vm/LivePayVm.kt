/*
 * Loads the live-call product packages for an anchor, runs a per-second countdown, and starts
 * payment for a chosen product. The product request runs off the UI thread and is turned into a
 * CoroutineResultBean, then the UI side either posts the list to liveProductsLiveData or reports a
 * pull error with a toast. The view model owns at most one TickCountDownTimer, which is replaced
 * on each start and cancelled in onCleared. toPay checks login and product choice first, then
 * builds the pay parameters and hands them to PayManager.
 */
package oms.mmc.lib_im.vm

import android.app.Activity
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.callback4.ResultListener
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.singlepay.MMCV3Pay
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import app.login.MsgHandler
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.manage.pay.PayManager
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.LiveProducts
import oms.mmc.lib_im.bean.LiveProductsBean
import app.dramevex.FortunePayFragment
import kotlin.coroutines.resume

/**
 * Exposes the fetched product list through liveProductsLiveData and keeps the countdown timer's
 * state between calls.
 */
class LivePayVm : BaseLoadingVm() {
    val liveProductsLiveData = MutableLiveData<List<LiveProducts>>()

    /**
     * The timer is stopped first so that no tick callback reaches a screen whose view model is
     * already cleared.
     */
    override fun onCleared() {
        stopTick()
        super.onCleared()
    }

    /**
     * Calls loading() first, and every path after it ends in either pullSuccess or pullError. The
     * request result is awaited inside the UI coroutine before it is inspected.
     */
    fun loadProductPackage(id: String) {
        loading()
        doUILaunchX {
            val bean = doIOAsyncAndAwaitX {
                val headerMap = PlusNetManager.addCommonParams()
                // The anchor id is not sent as its own parameter; it is wrapped in a JSON object
                // and sent as the string value of "extend".
                val urlParams = JsonObject().apply {
                    addProperty("anchor_user_id", id)
                }
                // The access token is sent both as a header and as a query parameter.
                headerMap.put("access-token", PlusNetManager.getAccessToken())
                val bodyMap = HttpParams()
                bodyMap.put("access-token", PlusNetManager.getAccessToken())
                bodyMap.put("pack_id", "connect_time_packs")
                bodyMap.put("extend", urlParams.toString())
                val request = OkGo.get<LiveProductsBean>("${ApiConfig.BASE_URL_PLATFORM}${"/live/product/list"}")
                // Bridges the blocking execute() into the coroutine. Every branch resumes exactly
                // once with a CoroutineResultBean, so HTTP failures and exceptions come back as
                // success=false values instead of being thrown.
                suspendCancellableCoroutine<CoroutineResultBean<LiveProductsBean>> { continuation ->
                    val type = object : TypeToken<LiveProductsBean>() {}.type
                    request.params(bodyMap)
                    request.headers(headerMap)
                    request.converter(SuperHttpExt.JsonConverter<LiveProductsBean>(type))
                    val call = request.adapt()
                    // If the coroutine is cancelled, the underlying HTTP call is cancelled too.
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
                            // A null response is reported with code -1 and the generic data-error
                            // string, the same as a thrown exception.
                            continuation.resume(
                                CoroutineResultBean(
                                    null,
                                    false,
                                    oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error.getStringForResExt(),
                                    -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(
                                null,
                                false,
                                oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error.getStringForResExt(),
                                -1
                            )
                        )
                    }
                }
            }
            val data = bean.bean?.data
            // Success needs both a parsed body and non-null data, so an empty list still counts as
            // success. hasMore=false because the list comes back as a single page.
            if (bean.bean != null && data != null) {
                pullSuccess(refresh = false, pull = true, hasMore = false)
                liveProductsLiveData.postValue(data)
            } else {
                // The message falls back from the server's msg, to the transport error text, to an
                // empty string. For example, on an HTTP failure bean.bean is null, so msg becomes
                // errorInfo.msg and code becomes 0.
                val msg = bean.bean?.msg ?: bean.msg ?: ""
                val code = bean.bean?.code?.toInt() ?: 0
                pullError(true, false, code, msg)
                msg.showToastExt()
            }
        }
    }

    /**
     * Holds the only active countdown, or null when none is running.
     */
    private var timer: CountDownTimer? = null
    /**
     * waitTime is in seconds; for example, 30 gives a 30000 ms timer. Any earlier timer is
     * cancelled, so only one countdown ever reports ticks.
     */
    fun startTimerTick(waitTime: Int, onTimeTick: (Int) -> Unit) {
        timer?.cancel()
        timer = TickCountDownTimer(onTimeTick, waitTime * 1000L).apply { start() }
    }

    fun stopTick() {
        timer?.cancel()
        timer = null
    }

    /**
     * Has three outcomes: it routes to login when logged out, shows a toast when no product id is
     * chosen, and otherwise starts a V3 payment whose result goes to callback.
     */
    fun toPay(
        activity: Activity,
        type: MMCV3Pay.PayWay,
        products: LiveProducts?,
        roomId: String?,
        callback: ResultListener
    ) {
        if (!LoginManage.isLogin()) {
            MsgHandler.getMsgHandler()?.msgClick?.goOldLogin(activity)
        } else if (products?.product_id.isNullOrEmpty()) {
            R.string.im_live_pay_product_no_picker.showToastExt()
        } else {

            val productInfo = PayParams.Products().apply {
                // products is non-null here because the branch above handled the null case.
                id = products!!.product_id
                parameters = JsonObject()
            }

            val recordModel = RecordModel()

            val payParams = PayParams.genPayParams(
                activity,
                FortunePayFragment.APP_ID_V3,
                PayConstants.ModuleNames.MODULE_LIANXIAN,
                "user",
                recordModel,
                listOf(productInfo)
            )
            // The room id travels as JSON in extendInfo; a null roomId is stored as a JSON null.
            val otherInfo = JsonObject().apply {
                addProperty("roomId", roomId)
            }
            // The charge amount comes from the product itself and is set as a custom amount.
            payParams.customAmount = products!!.amount
            payParams.extendInfo = otherInfo.toString()

            PayManager.startV3Pay(activity, payParams, type, callback)
        }
    }
}
