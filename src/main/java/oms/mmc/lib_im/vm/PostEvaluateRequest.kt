/*
 * Posts an evaluation (score and text) for a room id to the platform's anchor-evaluate endpoint
 * and suspends until a result is ready. Common parameters plus the access token go into the
 * headers. The request parameters are encrypted by EncryptionHelper and attached only when
 * encryption returns non-null. The OkGo call runs synchronously inside
 * suspendCancellableCoroutine. Success, HTTP error, a null response and caught exceptions are each
 * returned as a CoroutineResultBean rather than thrown.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil

import app.endpoints2.ApiConfig

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper

internal suspend fun postEvaluateRequest(
    orderId: String,
    score: String,
    content: String
) : CoroutineResultBean<BaseDataBean<Any>> {
    // 公共参数
    val commonParams = PlusNetManager.addCommonParams()
    // The token goes out both as a header here and inside the encrypted params below.
    commonParams.put("access-token", PlusNetManager.getAccessToken())

    // 请求参数
    val params = HttpParams().apply {
        put("access-token", PlusNetManager.getAccessToken())
        put("room_id", orderId)
        put("score", score)
        put("content", content)
        put("anchor_user_id", null as String?)
    }

    val request = OkGo.post<BaseDataBean<Any>>(ApiConfig.BASE_URL_PLATFORM + "/live/connect/anchor/evaluate")
    val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)

    return suspendCancellableCoroutine { continuation ->
        val type = object : TypeToken<BaseDataBean<Any>>() {}.type
        // When encryption yields null, no params are attached and only the headers are sent.
        if (encryptedParams != null) {
            request.params(encryptedParams)
        }
        request.headers(commonParams)
        request.converter(SuperHttpExt.GsonConverter<BaseDataBean<Any>>(type))
        val call = request.adapt()
        // 协程取消时同时取消网络请求
        continuation.invokeOnCancellation { call.cancel() }
        try {
            // execute is synchronous, so this block holds the calling thread until the response or
            // an exception arrives.
            val response = call.execute()
            if (response != null) {
                // Success needs both a successful status and a non-null parsed body; otherwise
                // HttpErrorUtil supplies the message and code.
                if (response.isSuccessful && response.body() != null) {
                    continuation.resume(CoroutineResultBean(response.body(), true))
                } else {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                }
            } else {
                // A null response and any caught exception both map to the generic data-error
                // string with code -1.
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
