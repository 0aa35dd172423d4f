/*
 * Fetches the psychology product detail for the view model's current product id as a suspend call.
 * The OkGo request is wrapped in a cancellable coroutine. Headers come from the common and token
 * params, and a Gson converter parses the body into BaseDataBean. A success resumes with the
 * parsed body, and each kind of failure resumes with an exception. Cancelling the coroutine also
 * cancels the call.
 */
package oms.mmc.liba_power.tool.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lzy.okgo.OkGo
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.tool.bean.PsychologyDetailData
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal suspend fun ToolPsychologyVM.loadPsychologyDetail(): BaseDataBean<PsychologyDetailData> {
    return suspendCancellableCoroutine<BaseDataBean<PsychologyDetailData>> {
        val manager = PlusNetManager
        // Common params with the token params merged in; they are sent below as request headers,
        // not as query params.
        val file = manager.addCommonParams().apply {
            put(manager.addTokenParams())
        }

        // Left empty; the product id travels in the URL path instead.
        val params = HttpParams()
        val request = OkGo.get<BaseDataBean<PsychologyDetailData>>(
            "${ApiConfig.BASE_URL_PLATFORM}/live/psychology/products/${livePsychologyProductId.value}"
        )
        request.params(params)
        request.headers(file)
        // 按目标类型选择转换器：字符串直接读取响应体，其他类型按Type解析
        if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
            request.converter(StringBodyConverter())
        } else {
            // The anonymous TypeToken subclass keeps the full generic type, so Gson can build the
            // nested PsychologyDetailData inside BaseDataBean.
            val type = object : TypeToken<BaseDataBean<PsychologyDetailData>>() {}.type
            request.converter(SuperHttpExt.GsonConverter<BaseDataBean<PsychologyDetailData>>(type))
        }
        val call = request.adapt()
        it.invokeOnCancellation { e ->
            it.resumeWithException(e ?: CancellationException())
            call.cancel()
        }
        // execute() runs synchronously, so the suspended caller waits here until the response or
        // an error arrives.
        val response = call.execute()
        // Once the coroutine is cancelled, the result is dropped and the cancellation handler
        // decides the outcome.
        if (!it.isCancelled) {
            // 请求成功
            if (response != null && response.isSuccessful) {
                // result 是泛型解析后的数据
                it.resume(response.body())
            } else {
                // A failed response that still has a raw body (for example a 404 with an error
                // page) becomes an HttpException built from that response. Otherwise the
                // response's own exception is used, and UnknownError is the last fallback.
                val data = response?.rawResponse?.body()
                if (data != null) {
                    it.resumeWithException(HttpException(response))
                } else {
                    if (response?.exception != null) {
                        // http异常
                        it.resumeWithException(response?.exception!!)
                    } else {
                        // 未知异常
                        it.resumeWithException(UnknownError())
                    }
                }
            }
        }
    }
}
