/*
 * Fetches the recommended connect products for one teacher and wraps the outcome in a
 * CoroutineResult. fetch builds the common and token headers and sends the teacher id as
 * anchor_user_id. It then picks a converter and runs the OkGo call synchronously inside a
 * cancellable coroutine. A successful response resumes with its parsed body. Any other outcome
 * resumes with an exception, which the outer catch turns into Failure.
 */
package oms.mmc.liba_power.ask.vm

import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.http.convert.ResponseConverter
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.CoroutineResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.bean.ConnectProductRecommend
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ConnectProductRecommendFetch(private val teacherUserId: String) {
    @Suppress("UNCHECKED_CAST")
    suspend fun fetch(): CoroutineResult<BaseDataBean<ConnectProductRecommend>> =
        try {
            // Token parameters are merged into the common parameter set, so both are sent as
            // headers.
            val headers = PlusNetManager.addCommonParams().apply {
                put(PlusNetManager.addTokenParams())
            }
            val params = HttpParams().apply {
                put("anchor_user_id", teacherUserId)
            }
            val request = OkGo.get<BaseDataBean<ConnectProductRecommend>>(
                ApiConfig.BASE_URL_PLATFORM + "/live/connect/product/recommend/collect"
            )
            val data = suspendCancellableCoroutine<BaseDataBean<ConnectProductRecommend>> { continuation ->
                request.params(params)
                request.headers(headers)
                // String results skip JSON parsing and take the raw body
                if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                    request.converter(StringResponseConverter as ResponseConverter<BaseDataBean<ConnectProductRecommend>>)
                } else {
                    // The anonymous TypeToken subclass keeps the full nested generic type, so Gson
                    // can parse the data down to ConnectProductRecommend.
                    val type: Type = object : TypeToken<BaseDataBean<ConnectProductRecommend>>() {}.type
                    request.converter(SuperHttpExt.GsonConverter(type))
                }
                val call = request.adapt()
                // Cancelling the coroutine also cancels the underlying call.
                continuation.invokeOnCancellation {
                    if (continuation.isCancelled) call.cancel()
                }
                val result = call.execute()
                // Once cancelled, the continuation is never resumed, so only the cancellation
                // reaches the caller.
                if (!continuation.isCancelled) {
                    if (result != null && result.isSuccessful) {
                        continuation.resume(result.body())
                    } else {
                        // A failed response that still has a body becomes HttpException. Without a
                        // body, the call's own exception is used, or UnknownError if there is
                        // none.
                        if (result?.rawResponse?.body() != null) {
                            continuation.resumeWithException(HttpException(result))
                        } else {
                            continuation.resumeWithException(result?.exception ?: UnknownError())
                        }
                    }
                }
            }
            CoroutineResult.Success(data)
        } catch (e: Exception) {
            // Cancellation is rethrown rather than wrapped so the coroutine still stops, and every
            // other exception becomes Failure.
            if (e is CancellationException) throw e
            CoroutineResult.Failure(e)
        }
}
