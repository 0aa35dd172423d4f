/*
 * Posts a type 8 IM message that points at one record to /live/common/im/send and suspends until
 * the call finishes, returning the parsed body. The sender is the logged-in user, the receiver is
 * the view model's userId and content is sent as null. The call runs synchronously inside
 * suspendCancellableCoroutine, so the calling thread is blocked for the whole request.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import app.http.convert.ResponseConverter
import app.endpoints2.ApiConfig
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lzy.okgo.OkGo as HttpClient
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UserGraphicsRecord

internal suspend fun UserOrderRecordVM.sendServiceConfirmRequest(data: UserGraphicsRecord): BaseDataBean<Any> {
    val userId = userId
    val anchorUserId = LoginManage.getUserId()
    val extendId = data.id
    val headers: HttpHeaders = PlusNetManager.addCommonParams().apply {
        put(PlusNetManager.addTokenParams())
    }
    val params = HttpParams().apply {
        put("anchor_user_id", anchorUserId)
        put("user_center_id", userId)
        put("type", "8")
        put("extend_id", extendId)
        put("content", null as String?)
    }
    val url = "${ApiConfig.BASE_URL_PLATFORM}/live/common/im/send"
    val request = HttpClient.post<BaseDataBean<Any>>(url)
    val bean = suspendCancellableCoroutine<BaseDataBean<Any>> { continuation ->
        request.params(params)
        request.headers(headers)
        // A plain string result takes the raw body instead of JSON parsing
        if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
            @Suppress("UNCHECKED_CAST")
            request.converter(BodyStringConverter as ResponseConverter<BaseDataBean<Any>>)
        } else {
            // The anonymous TypeToken subclass keeps the generic argument, so the JSON parser sees
            // BaseDataBean<Any> rather than a raw class.
            val type = object : TypeToken<BaseDataBean<Any>>() {}.type
            request.converter(app.http.convert.GenericType<BaseDataBean<Any>>(type))
        }
        val call = request.adapt()
        continuation.invokeOnCancellation { e ->
            continuation.resumeWithException(e ?: CancellationException())
            call.cancel()
        }
        val response = call.execute()
        // Once the coroutine has been cancelled, this block does not resume it.
        if (!continuation.isCancelled) {
            // Results split three ways: a successful response resumes with its body, and a failure
            // that still has a raw body becomes HttpException. Otherwise the response's stored
            // exception is thrown, or UnknownError when there is none.
            if (response != null && response.isSuccessful) {
                continuation.resume(response.body())
            } else if (response?.rawResponse?.body() != null) {
                continuation.resumeWithException(HttpException(response))
            } else {
                continuation.resumeWithException(response?.exception ?: UnknownError())
            }
        }
    }
    return bean
}
