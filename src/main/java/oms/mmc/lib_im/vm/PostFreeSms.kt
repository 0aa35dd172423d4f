/*
 * Sends a free SMS request for one user and suspends until the blocking OkGo call returns. Headers
 * and form params are built first. The call is then configured and executed inside
 * suspendCancellableCoroutine, with a cancel handler registered before execution. Private helpers
 * supply the converter, the generic type token and the cancel handler.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.adapter.Call
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 功    能: 发送免费短信请求。
 */
suspend fun postFreeSms(userId: String): BaseDataBean<Boolean> {
    // Common request parameters are used as headers, with the token parameters merged into them.
    val headers = PlusNetManager.addCommonParams().apply {
        put(PlusNetManager.addTokenParams())
    }
    val params = HttpParams().apply {
        put("user_id", userId)
    }
    val request = OkGo.post<BaseDataBean<Boolean>>(ApiConfig.BASE_URL_PLATFORM + "/live/consult/sms/free")
    return suspendCancellableCoroutine { continuation ->
        request.params(params)
        request.headers(headers)
        request.converter(responseStringConverter())
        val call = request.adapt()
        // Registered before execute, so cancelling the coroutine also cancels the running call.
        continuation.invokeOnCancellation(cancelHandler(continuation, call))
        val response = call.execute()
        // If the coroutine was cancelled while the call ran, the response is dropped and nothing
        // is resumed here.
        if (!continuation.isCancelled) {
            if (response != null && response.isSuccessful) {
                continuation.resume(response.body())
            } else if (response?.rawResponse?.body() != null) {
                // A failed response that still carries a raw body is reported as an HttpException
                // wrapping that response.
                continuation.resumeWithException(HttpException(response))
            } else {
                // Otherwise the exception captured by the library is thrown, or UnknownError when
                // there is none.
                continuation.resumeWithException(response?.exception ?: UnknownError())
            }
        }
    }
}

// 目标类型为 String 时直接读取响应体文本，否则按类型解析
@Suppress("UNCHECKED_CAST")
private inline fun responseStringConverter(): Converter<BaseDataBean<Boolean>> =
    if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
        ResponseStringConverter as Converter<BaseDataBean<Boolean>>
    } else {
        app.http.convert.GenericType<BaseDataBean<Boolean>>(typeToken().type)
    }

/**
 * The anonymous subclass keeps the full generic type BaseDataBean<Boolean>, which a plain class
 * literal would lose to erasure.
 */
private inline fun typeToken(): TypeToken<BaseDataBean<Boolean>> =
    object : TypeToken<BaseDataBean<Boolean>>() {}

private inline fun cancelHandler(
    continuation: CancellableContinuation<BaseDataBean<Boolean>>,
    call: Call<BaseDataBean<Boolean>>,
): (Throwable?) -> Unit = { throwable: Throwable? ->
    continuation.resumeWithException(throwable ?: CancellationException())
    call.cancel()
}
