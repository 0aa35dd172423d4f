/*
 * Fetches the OH card list from the platform endpoint as a suspend call by wrapping a synchronous
 * OkGo request in a cancellable coroutine. The body is parsed by Gson into
 * BaseDataBean<List<OhCardBean>>. Cancelling the coroutine cancels the HTTP call.
 */
package oms.mmc.liba_power.tool.vm

import app.endpoints2.ApiConfig

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.bean.OhCardBean

import app.dramevex.FortunePayFragment

/**
 * 获取 OH 卡数据（挂起函数）
 */
suspend fun networkGetOhCardData(): BaseDataBean<List<OhCardBean>> {
    // Headers start from the shared common parameters, then the token parameters are merged in.
    val headers = PlusNetManager.addCommonParams()
    headers.put(PlusNetManager.addTokenParams())

    val params = HttpParams().apply {
        put("num", 9)
        put("live_app_id", FortunePayFragment.APP_ID)
    }

    val request = OkGo.get<BaseDataBean<List<OhCardBean>>>(ApiConfig.BASE_URL_PLATFORM + "/live/ohcard/data")

    return suspendCancellableCoroutine { continuation ->
        request.params(params)
        request.headers(headers)
        if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
            @Suppress("UNCHECKED_CAST")
            request.converter(OhCardStringConverter as Converter<BaseDataBean<List<OhCardBean>>>)
        } else {
            // The TypeToken subclass keeps the full generic type, so Gson builds OhCardBean
            // objects inside the list rather than raw maps.
            val type = object : TypeToken<BaseDataBean<List<OhCardBean>>>() {}.type
            request.converter(SuperHttpExt.GsonConverter(type))
        }
        val call = request.adapt()
        // 协程取消时以异常恢复并取消请求
        continuation.invokeOnCancellation { cause ->
            continuation.resumeWith(Result.failure(cause ?: CancellationException()))
            call.cancel()
        }
        // execute() is synchronous and blocks the current thread until a response or failure
        // arrives.
        val response = call.execute()
        // Skipped after cancellation because the handler has already resumed the continuation.
        if (!continuation.isCancelled) {
            if (response != null && response.isSuccessful) {
                continuation.resume(response.body())
            } else {
                // A response with a raw body becomes an HttpException; without one, the call's
                // stored exception is used, or UnknownError if there is none.
                val body = response?.rawResponse?.body()
                if (body != null) {
                    continuation.resumeWithException(HttpException(response))
                } else {
                    continuation.resumeWithException(response?.exception ?: UnknownError())
                }
            }
        }
    }
}
