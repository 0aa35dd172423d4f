/*
 * Loads a product list from the platform endpoint, publishes it through two LiveData fields and
 * starts a payment for the selected entry. requestData must run first: it fills liveItemList and
 * liveItemData, and goToPay returns silently while liveItemData is still null. After a load that
 * reports connect time, or after a successful payment, the code opens the IM calling screen for
 * questionId and finishes the activity. PayCallback carries the activity and questionId into the
 * payment result.
 */
package oms.mmc.liba_power.ask.vm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.PayResultCallback
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.lzy.okgo.utils.HttpErrorUtil

import app.login.MsgHandler

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import com.lzy.okgo.OkGo

import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.adapter.AskServiceGuideBinder
import oms.mmc.liba_power.bean.AskServiceGuideBean
import oms.mmc.liba_power.bean.AskServiceGuideData

import app.endpoints2.ApiConfig
import app.dramevex.FortunePayFragment

/***
 * 服务指南
 */
class AskServiceGuideVM : BaseSuperXViewModel() {

    /**
     * One AskServiceGuideBinder.ServiceGuideItem per list entry, in server order, set only by
     * requestData.
     */
    val liveItemList = MutableLiveData<List<Any>>()
    /**
     * The entry picked by selectPosition, whose product_id goToPay orders.
     */
    val liveItemData = MutableLiveData<AskServiceGuideData>()

    /**
     * Needs a non-empty product_id and a logged-in user; without login it opens the old login flow
     * and returns without paying. Orders exactly one product, with an empty JSON parameters
     * object.
     */
    fun goToPay(launcher: StartActivityLauncher?, questionId: String?) {
        val activity = getAppCompatActivity() ?: return
        val data = liveItemData.value ?: return
        if (!data.product_id.isNullOrEmpty()) {
            if (!LoginManage.isLogin()) {
                MsgHandler.getMsgHandler()?.msgClick?.goOldLogin(activity)
                return
            }

            val appId = FortunePayFragment.APP_ID_V3
            val module = PayConstants.ModuleNames.MODULE_LIANXIAN
            val products = PayParams.Products().apply {
                id = data.product_id
                parameters = JsonObject()
            }

            val payParams = PayParams.genPayParams(
                activity,
                appId,
                module,
                "user",
                RecordModel(),
                listOf(products)
            )
            LJSuperPayManage.goToSuperPay(
                activity,
                launcher,
                payParams,
                PayCallback(activity, questionId)
            )
        } else {
            // A null or empty product_id ends in a toast only.
            R.string.dramevex_data_error.showToastExt()
        }
    }

    /**
     * callback receives 1 with a null message on success, or -1 with the bean's message, falling
     * back to the result's message, on any failure.
     */
    fun requestData(
        selectPosition: Int,
        questionId: String?,
        callback: (code: Int, msg: String?) -> Unit
    ) {
        doUILaunch {
            val data = doAsync {
                // The token goes both into the headers, on top of the common params, and into the
                // query parameters below.
                val access = PlusNetManager.addCommonParams().apply {
                    put("access-token", PlusNetManager.getAccessToken())
                }

                val params = HttpParams().apply {
                    put("access-token", PlusNetManager.getAccessToken())
                    put("pack_id", "consult_options")
                }
                val request: Request<BaseDataBean<AskServiceGuideBean>, *> =
                    OkGo.get<BaseDataBean<AskServiceGuideBean>>(ApiConfig.BASE_URL_PLATFORM + "/live/product/list")
                val type =
                    object : TypeToken<BaseDataBean<AskServiceGuideBean>>() {}.type
                request.params(params)
                request.headers(access)

                request.converter(SuperHttpExt.GsonConverter<BaseDataBean<AskServiceGuideBean>>(type))
                // Wraps the blocking execute in a coroutine so cancelling the coroutine cancels
                // the HTTP call; every branch resumes exactly once.
                suspendCancellableCoroutine<CoroutineResultBean<BaseDataBean<AskServiceGuideBean>>> {
                    val call = request.adapt()
                    it.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                it.resume(
                                    CoroutineResultBean(response.body(), true)
                                )
                            } else {
                                // A failed response or an empty body takes its code and message
                                // from HttpErrorUtil.
                                val info = HttpErrorUtil.getErrorInfo(response)
                                it.resume(
                                    CoroutineResultBean(
                                        null,
                                        isSuccess = false,
                                        msg = info.msg,
                                        errorCode = info.code
                                    )
                                )
                            }
                        } else {
                            // A null response becomes the generic data-error result with code -1.
                            it.resume(
                                CoroutineResultBean(
                                    null,
                                    isSuccess = false,
                                    msg = R.string.dramevex_data_error.getStringForResExt(),
                                    errorCode = -1
                                )
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        // Any exception from execute or conversion becomes the same -1 result
                        // instead of propagating.
                        e.printStackTrace()
                        it.resume(
                            CoroutineResultBean(
                                null,
                                isSuccess = false,
                                msg = R.string.dramevex_data_error.getStringForResExt(),
                                errorCode = -1
                            )
                        )
                    }
                }
            }.await()

            // Success needs both a result object and its inner data; a null list still counts and
            // yields an empty item list.
            val itemData = data?.bean?.data
            if (data != null && itemData != null) {
                val serviceTypes = arrayListOf<Any>()
                itemData.list?.forEach {
                    serviceTypes.add(AskServiceGuideBinder.ServiceGuideItem(it))
                }
                // The entry comes from getListItemExt, so what an out-of-range selectPosition
                // yields is up to that extension.
                liveItemData.value =
                    itemData.list.getListItemExt(selectPosition)
                liveItemList.value = serviceTypes

                // The callback reports success before the connect-time check, so the caller sees 1
                // even when the activity is then finished.
                callback(1, null)

                val activity = getAppCompatActivity() ?: return@doUILaunch
                // has_connect_time is parsed as an Int, and null or non-numeric text counts as 0.
                // For example "3" gives 3 > 0, which opens the call screen and closes this
                // activity, while "0" or "abc" leaves it open.
                if (itemData.has_connect_time?.toIntOrNull() ?: 0 > 0) {
                    ARouteServices.aRouteServiceForIM?.goAskCallingAsk(
                        activity,
                        questionId.orEmpty()
                    )
                    activity.finish()
                }
            } else {
                // The inner bean's message is preferred over the transport message.
                callback(-1, data?.bean?.msg ?: data?.msg)
            }
        }
    }

    /**
     * 支付回调
     */
    class PayCallback(
        private val activity: AppCompatActivity, private val questionId: String?
    ) : PayResultCallback {
        /**
         * A failed payment only shows a toast, and the activity stays open.
         */
        override fun onPayFail(payOrderModel: PayOrderModel?) {
            R.string.dramevex_pay_fail.showToastExt()
        }

        /**
         * Mirrors the connect-time path in requestData: toast, open the call screen for questionId
         * or an empty string, then finish.
         */
        override fun onPaySuccess(payOrderModel: PayOrderModel?) {
            R.string.dramevex_pay_success.showToastExt()
            ARouteServices.aRouteServiceForIM?.goAskCallingAsk(
                activity,
                questionId.orEmpty()
            )
            activity.finish()
        }
    }
}
