/*
 * Fetches the custom meal data from the platform endpoint as a suspend call. It builds a GET
 * request with common and token headers and picks a response converter. It then runs the call
 * inside suspendCancellableCoroutine and resumes with the parsed body or an exception. Cancelling
 * the coroutine cancels the call through CancelRequestHandler.
 */
package oms.mmc.centerservice.widget.binder

import com.lzy.okgo.OkGo
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import oms.mmc.centerservice.bean.AnchorMealBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

internal suspend fun getCustomMeal(): BaseDataBean<AnchorMealBean> {
    val headers = PlusNetManager.addCommonParams()
    // Token parameters are merged into the same header set as the common parameters.
    headers.put(PlusNetManager.addTokenParams())
    val params = HttpParams()
    val request = OkGo.get<BaseDataBean<AnchorMealBean>>(
        "${ApiConfig.BASE_URL_PLATFORM}/live/talvavan/custom/meal"
    ).apply {
        params(params)
        headers(headers)
        val needType = BaseDataBean::class.java.simpleName
        val isPlusBean = String::class.java.simpleName == needType
        if (isPlusBean) {
            converter(BodyStringConverter<BaseDataBean<AnchorMealBean>>())
        } else {
            // The TypeToken subclass carries the nested generic type, so Gson can build
            // AnchorMealBean instead of an untyped map.
            val type = AnchorMealTypeToken().type
            converter(SuperHttpExt.GsonConverter<BaseDataBean<AnchorMealBean>>(type))
        }
    }
    return suspendCancellableCoroutine { continuation ->
        val call = request.adapt()
        continuation.invokeOnCancellation(CancelRequestHandler(continuation, call))
        // execute() runs synchronously, so this coroutine's thread waits for the response or a
        // failure.
        val response = call.execute()
        // When the coroutine is already cancelled, the cancel handler has resumed it, so a second
        // resume is skipped.
        if (!continuation.isCancelled) {
            try {
                if (response?.isSuccessful == true) {
                    continuation.resume(response.body())
                } else {
                    // A failed response that has a body becomes an HttpException. Without a body,
                    // the call's own exception is used, or UnknownError when that is null.
                    response?.rawResponse?.body()?.let {
                        continuation.resumeWithException(HttpException(response))
                    } ?: continuation.resumeWithException(response?.exception ?: UnknownError())
                }
            } catch (e: IllegalStateException) {
                // Cancellation may land after the check above; the cancel handler has then resumed.
                if (!continuation.isCancelled) throw e
            }
        }
    }
}
