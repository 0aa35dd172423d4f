/*
 * Looks up one dream-interpretation entry by id and can save that entry to the default user's
 * record. requestData fetches the entry, replaces "&nbsp;" in its description, stores it in mBean
 * and reports 1 or -1 through the caller's callback. requestAddRecord builds its save request from
 * mBean, so it needs a successful requestData first; otherwise dream_id and keyword are sent as
 * null. Both methods run a blocking HTTP call inside suspendCancellableCoroutine and wrap success,
 * HTTP errors, a null response and caught exceptions in a CoroutineResultBean instead of throwing.
 * mIsAddRecord stops a second save once one has succeeded.
 */
package oms.mmc.liba_power.dream.model

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.OkGo
import app.http2.MMCHttp
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.bean.NormalNetBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.dream.bean.DreamHot
import oms.mmc.liba_power.dream.bean.DreamResultBean

/**
 * 搜索结果
 */
class DreamResultModel : BaseSuperXViewModel() {
    /**
     * Holds the entry last loaded by requestData, and requestAddRecord reads its id and keyword.
     */
    val mBean = MutableLiveData<DreamHot>()
    /**
     * Starts false and is set to true only after the server answers a save with code "0".
     */
    val mIsAddRecord = MutableLiveData(false)

    fun requestAddRecord() {
        doUILaunchX {
            // Once a save has succeeded, later calls return here without sending a request.
            if (mIsAddRecord.value == true) {
                return@doUILaunchX
            }
            val recordInfo = LJUserManage.getDefaultUserRecord()
            val resultBean = doIOAsyncAndAwaitX {
                val params = HttpParams()
                params.put("record_id", recordInfo.id)
                params.put("dream_id", mBean.value?.id)
                params.put("keyword", mBean.value?.keyword)
                val headers = PlusNetManager.addCommonParams()
                val request = OkGo.post<NormalNetBean>(ApiConfig.BASE_URL_CHAT + "/v3/jiemeng/save")
                // The save parameters are sent only in encrypted form: if the helper returns null,
                // the request goes out with no body parameters at all.
                val encryptionParams = EncryptionHelper.encryptionForHttpParams(params)
                // 同步执行请求，并把结果封装成 CoroutineResultBean 返回
                suspendCancellableCoroutine<CoroutineResultBean<NormalNetBean>> { continuation ->
                    val type = object : TypeToken<NormalNetBean>() {}.type
                    if (encryptionParams != null) {
                        request.params(encryptionParams)
                    }
                    if (headers != null) {
                        request.headers(headers)
                    }
                    request.converter(SuperHttpExt.GsonConverter<NormalNetBean>(type))
                    val call = request.adapt()
                    // Cancelling the coroutine also cancels the HTTP call, so a dismissed screen
                    // does not leave the request running.
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        // execute() blocks until the response arrives, and each branch below
                        // resumes the continuation exactly once before the block returns.
                        val response = call.execute()
                        if (response != null) {
                            // Success needs both a successful HTTP status and a parsed body. Any
                            // other response is turned into the message and code that
                            // HttpErrorUtil extracts.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(
                                CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                        )
                    }
                }
            }
            // The save counts as done only when the server's own code is "0". The broadcast is
            // sent before the flag is set.
            if (resultBean.bean?.code == "0") {
                SuperIntentManage.sendBroadcast(activity, Intent("lj_action_xzpp_add_mengjian"))
                mIsAddRecord.value = true
            } else {
                // Prefers the server's message and falls back to the transport-level message, for
                // example an HTTP error text when no body was parsed.
                showToastExt(resultBean.bean?.msg ?: resultBean.msg)
            }
        }
    }

    /**
     * 查询搜索结果
     */
    fun requestData(id: String?, callback: (Int, String?) -> Unit) {
        doUILaunchX {
            val resultBean = doIOAsyncAndAwaitX {
                val params = HttpParams()
                // Unlike the save request, this lookup sends its parameters unencrypted and asks
                // for the same with "encryption" = "no".
                params.put("encryption", "no")
                params.put("id", id)
                val headers = PlusNetManager.addCommonParams()
                val request = MMCHttp.get<DreamResultBean>(PayRequest.genUrl("/algorithm/tool/jiemeng/info"))
                // 同步执行请求，并把结果封装成 CoroutineResultBean 返回
                suspendCancellableCoroutine<CoroutineResultBean<DreamResultBean>> { continuation ->
                    val type = object : TypeToken<DreamResultBean>() {}.type
                    request.params(params)
                    if (headers != null) {
                        request.headers(headers)
                    }
                    request.converter(SuperHttpExt.GsonConverter<DreamResultBean>(type))
                    val call = request.adapt()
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
                            continuation.resume(
                                CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                        )
                    }
                }
            }
            // The callback gets 1 only when both the body and its data are present. mBean is
            // updated first, so the callback can already read the new entry. A missing body or
            // missing data both give -1 with the wrapper's message.
            resultBean.bean?.apply {
                this.data?.apply {
                    // Turns HTML non-breaking spaces into plain spaces, for example "a&nbsp;b"
                    // becomes "a b".
                    this.description = this.description?.replace("&nbsp;", " ")
                    mBean.value = this
                    callback(1, null)
                } ?: run { callback(-1, resultBean.msg) }
            } ?: run {
                callback(-1, resultBean.msg)
            }
        }
    }
}
