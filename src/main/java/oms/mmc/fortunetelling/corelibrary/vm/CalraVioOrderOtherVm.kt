/*
 * Handles the verification-code step for looking up past orders: getVerifyCode asks the server to
 * send a code to a phone number, and on a 200 result starts a 60-second countdown on the given
 * TextView, while checkVerify submits the phone and code and, on a 200 result, opens
 * CalravioOrderListUI with the phone and year. Both methods show the loading dialog, run a GET
 * with encrypted parameters and common headers inside a background coroutine, and turn a success,
 * an error response, a null response or a thrown exception into a CoroutineResultBean.
 * countDownTimer is shared by startCountDown and onCleared, so only one timer drives the view and
 * it is stopped when the view model is cleared.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import com.lzy.okgo.OkGo as HttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.BaseCodeBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.activity.CalravioOrderListUI
import kotlin.coroutines.resume

/**
 * describe: 往期测算验证码逻辑
 */
class CalraVioOrderOtherVm : BaseLoadingVm() {
    /**
     * Stays null until the first successful code request; kept so a new countdown can cancel the
     * old one and onCleared can stop a running one.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * The year is not sent to the server; it is only forwarded to the order list screen after the
     * code passes.
     */
    fun checkVerify(context: Context, phone: String, code: String, year: String) {
        doUILaunchX {
            showLoadingDialog()
            val resultBean = doIOAsyncAndAwaitX {
                val params = HttpParams()
                params.put("phone", phone)
                params.put("captcha", code)
                val headers = PlusNetManager.addCommonParams()
                val request = HttpClient.get<BaseCodeBean>(ApiConfig.NEW_BASE_URL_V3 + "check/code")
                val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
                // The blocking execute call runs inside this block, so the coroutine is resumed
                // exactly once on each path before the block returns.
                suspendCancellableCoroutine<CoroutineResultBean<BaseCodeBean>> { continuation ->
                    val type = object : TypeToken<BaseCodeBean>() {}.type
                    if (encryptedParams != null) {
                        request.params(encryptedParams)
                    }
                    if (headers != null) {
                        request.headers(headers)
                    }
                    request.converter(SuperHttpExt.TypeConverter<BaseCodeBean>(type))
                    val call = request.adapt()

                    // Cancelling the coroutine, for example when the scope ends, also cancels the
                    // HTTP call.
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            // A successful status with a null body is treated like an error
                            // response and goes through HttpErrorUtil.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(
                                    CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
                                )
                            }
                        } else {
                            // A null response gets the same generic data-error text and code -1 as
                            // a thrown exception.
                            continuation.resume(
                                CoroutineResultBean(
                                    null, false,
                                    getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(
                                null, false,
                                getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1
                            )
                        )
                    }
                }
            }
            dismissLoadingDialog()
            // The bean is non-null only on the success path, so a null bean means the request
            // itself failed.
            val bean = resultBean.bean
            if (bean != null) {
                if (bean.checkCode200()) {
                    CalravioOrderListUI.startUI(context, phone, year)
                } else {
                    showToastExt(bean.msg ?: "")
                }
            } else {
                // The bean is null here, so this falls back to the error message from the result,
                // then to an empty string.
                showToastExt(resultBean.bean?.msg ?: resultBean.msg ?: "")
            }
        }
    }

    /**
     * Cancelling here stops onTick and onFinish from writing to the TextView after the view model
     * is gone.
     */
    override fun onCleared() {
        super.onCleared()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    /**
     * Uses the same request pipeline as checkVerify but against the send endpoint with only the
     * phone parameter.
     */
    fun getVerifyCode(tv: TextView, phone: String) {
        doUILaunchX {
            showLoadingDialog()
            val resultBean = doIOAsyncAndAwaitX {
                val params = HttpParams()
                params.put("phone", phone)
                val headers = PlusNetManager.addCommonParams()
                val request = HttpClient.get<BaseCodeBean>(ApiConfig.NEW_BASE_URL_V3 + "send/code")
                val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
                suspendCancellableCoroutine<CoroutineResultBean<BaseCodeBean>> { continuation ->
                    val type = object : TypeToken<BaseCodeBean>() {}.type
                    if (encryptedParams != null) {
                        request.params(encryptedParams)
                    }
                    if (headers != null) {
                        request.headers(headers)
                    }
                    request.converter(SuperHttpExt.TypeConverter<BaseCodeBean>(type))
                    val call = request.adapt()

                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(
                                    CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
                                )
                            }
                        } else {
                            continuation.resume(
                                CoroutineResultBean(
                                    null, false,
                                    getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(
                                null, false,
                                getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1
                            )
                        )
                    }
                }
            }
            dismissLoadingDialog()
            val bean = resultBean.bean
            if (bean != null) {
                if (bean.checkCode200()) {
                    // The countdown starts only when the server reports success, but the server
                    // message is shown as a toast in both cases.
                    startCountDown(tv)
                }
                // Unlike checkVerify, the message is passed without an empty-string fallback.
                showToastExt(bean.msg)
            } else {
                showToastExt(resultBean.bean?.msg ?: resultBean.msg ?: "")
            }
        }
    }

    //开始计时长
    fun startCountDown(view: TextView) {
        // Cancelling first keeps repeated requests from running two timers that write to the same
        // view.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        // Runs for 60000 ms with a tick every 1000 ms; during the ticks the view is grey and
        // disabled so no new code can be requested.
        countDownTimer = object :
            CountDownTimer(60 * 1000, 1000) {
            // Restores the get-code label and red colour and enables the view so the user can
            // request another code.
            override fun onFinish() {
                view.text =
                    getStringForResExt(R.string.dramevex_calravio_order_other_get_code)
                view.setTextColor(getColorForResExt(R.color.lj_service_color_ff5e5e))
                view.isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining time, so 59400 ms shows as 59 seconds.
                val str = java.lang.String.format(
                    getStringForResExt(R.string.dramevex_calravio_order_verify_re_get),
                    millisUntilFinished / 1000
                )
                view.text = str
                view.setTextColor(getColorForResExt(R.color.lj_service_color_999999))
                view.isEnabled = false
            }
        }
        countDownTimer?.start()
    }
}
