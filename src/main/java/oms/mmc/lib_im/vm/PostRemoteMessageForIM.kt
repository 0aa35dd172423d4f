/*
 * Sends an IM message request from the logged-in user to a chat and suspends until the blocking
 * OkGo call finishes. The current user id, chat id and message type become form params. Common and
 * token params become headers. The call runs inside suspendCancellableCoroutine, with a cancel
 * handler registered first, and helpers supply the converter, type token and cancel handler.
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
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 功    能: 向 IM 会话发送远程消息。
 */
suspend fun postRemoteMessageForIM(chatId: String, type: String): BaseDataBean<Any> {
    // Read on every call and sent as anchor_user_id, while chatId is sent as user_center_id.
    val userId = LoginManage.getUserId()
    val headers = PlusNetManager.addCommonParams().apply {
        put(PlusNetManager.addTokenParams())
    }
    val params = HttpParams().apply {
        put("anchor_user_id", userId)
        put("user_center_id", chatId)
        put("type", type)
        // extend_id and content are always sent with null values.
        put("extend_id", null as String?)
        put("content", null as String?)
    }
    val request = OkGo.post<BaseDataBean<Any>>(ApiConfig.BASE_URL_PLATFORM + "/live/common/im/send")
    return suspendCancellableCoroutine { continuation ->
        request.params(params)
        request.headers(headers)
        request.converter(remoteMessageConverter())
        val call = request.adapt()
        // Registered before execute, so cancelling the coroutine cancels the in-flight call.
        continuation.invokeOnCancellation(remoteCancelHandler(continuation, call))
        val response = call.execute()
        // A response that arrives after cancellation is discarded without resuming.
        if (!continuation.isCancelled) {
            if (response != null && response.isSuccessful) {
                continuation.resume(response.body())
            } else if (response?.rawResponse?.body() != null) {
                // A failed response that still has a raw body is thrown as an HttpException
                // wrapping it.
                continuation.resumeWithException(HttpException(response))
            } else {
                // With no raw body, the library's captured exception is thrown, or UnknownError if
                // there is none.
                continuation.resumeWithException(response?.exception ?: UnknownError())
            }
        }
    }
}

// 目标类型为 String 时直接读取响应体文本，否则按类型解析
@Suppress("UNCHECKED_CAST")
private inline fun remoteMessageConverter(): Converter<BaseDataBean<Any>> =
    if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
        ResponseStringConverter as Converter<BaseDataBean<Any>>
    } else {
        app.http.convert.GenericType<BaseDataBean<Any>>(remoteMessageTypeToken().type)
    }

private inline fun remoteMessageTypeToken(): TypeToken<BaseDataBean<Any>> =
    object : TypeToken<BaseDataBean<Any>>() {}

/**
 * Resumes with the given cause, or with a new CancellationException when the cause is null, then
 * cancels the call.
 */
private inline fun remoteCancelHandler(
    continuation: CancellableContinuation<BaseDataBean<Any>>,
    call: Call<BaseDataBean<Any>>,
): (Throwable?) -> Unit = { throwable: Throwable? ->
    continuation.resumeWithException(throwable ?: CancellationException())
    call.cancel()
}
