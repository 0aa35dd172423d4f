/*
 * Asks the platform to send an IM reminder of type "3" from the logged-in user to the given
 * anchor, and suspends until the blocking HTTP call returns. A successful response resumes with
 * the parsed BaseDataBean. A failed response with a body resumes with an HttpException, and any
 * other failure resumes with the response's exception or an UnknownError.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun sendReminderOnLineMessage(chatId: String?): BaseDataBean<Any> {
    val userCenterId = LoginManage.getUserId()
    val headerMap = PlusNetManager.addCommonParams()
    // Adds the token headers on top of the common headers.
    headerMap.put(PlusNetManager.addTokenParams())
    val bodyMap = HttpParams()
    bodyMap.put("anchor_user_id", chatId)
    bodyMap.put("user_center_id", userCenterId)
    bodyMap.put("type", "3")
    // extend_id and content are sent with null values.
    bodyMap.put("extend_id", null as String?)
    bodyMap.put("content", null as String?)
    val request = OkGo.post<BaseDataBean<Any>>("${ApiConfig.BASE_URL_PLATFORM}${"/live/common/im/send"}")
    return suspendCancellableCoroutine { continuation ->
        request.params(bodyMap)
        request.headers(headerMap)
        // String results are read as the raw response text, anything else is parsed as JSON
        if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
            request.converter(Converter { response -> response.body()?.string() as BaseDataBean<Any> })
        } else {
            val type = object : TypeToken<BaseDataBean<Any>>() {}.type
            request.converter(SuperHttpExt.JsonConverter<BaseDataBean<Any>>(type))
        }
        val call = request.adapt()
        // Cancelling the caller's coroutine cancels the HTTP call.
        continuation.invokeOnCancellation { call.cancel() }
        // execute() blocks the calling thread, and an exception it throws propagates out of this
        // function.
        val response = call.execute()
        // After a cancellation the continuation is not resumed, so the caller only sees the
        // cancellation.
        if (!continuation.isCancelled) {
            if (response != null && response.isSuccessful) {
                continuation.resume(response.body())
            } else if (response?.rawResponse?.body() != null) {
                continuation.resumeWithException(HttpException(response))
            } else {
                continuation.resumeWithException(response?.exception ?: UnknownError())
            }
        }
    }
}
