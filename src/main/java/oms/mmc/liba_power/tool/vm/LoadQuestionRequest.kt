/*
 * Fetches the questions for the current psychology product and suspends until the call ends,
 * returning BaseDataBean<PsychologyBean>. It keeps the same header, conversion and result rules as
 * loadDataRequest. The product id goes into the URL path and the psychology id into the id
 * parameter. Cancellation and the Gson type come from PsychologyQuestionCancelHandler and
 * PsychologyQuestionType.
 */
package oms.mmc.liba_power.tool.vm

import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.http2.MMCHttp
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.tool.bean.PsychologyBean
import com.lzy.okgo.convert.Converter

internal suspend fun ToolPsychologyVM.loadQuestionRequest(): BaseDataBean<PsychologyBean> {
    // Both ids are read once when the call starts, so later changes to the live values do not
    // affect this request.
    val psychologyId = livePsychologyId.value
    val psychologyProductId = livePsychologyProductId.value
    val mHeaders = PlusNetManager.addCommonParams()
    mHeaders.put(PlusNetManager.addTokenParams())
    val params = HttpParams()
    params.put("id", psychologyId)
    val request = MMCHttp.get<BaseDataBean<PsychologyBean>>(
        ApiConfig.BASE_URL_PLATFORM + "/live/psychology/question/$psychologyProductId"
    )
    return suspendCancellableCoroutine { continuation ->
        request.params(params)
        request.headers(mHeaders)
        // Only a String result is read as the raw body; everything else goes through the JSON converter
        if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
            @Suppress("UNCHECKED_CAST")
            request.converter(BodyStringConverter as Converter<BaseDataBean<PsychologyBean>>)
        } else {
            // PsychologyQuestionType carries the generic type, so Gson does not see only the
            // erased class.
            request.converter(SuperHttpExt.GsonConverter<BaseDataBean<PsychologyBean>>(PsychologyQuestionType().type))
        }
        val call = request.adapt()
        // The handler is registered before execute, so cancelling the coroutine during the
        // blocking call also cancels the network request.
        continuation.invokeOnCancellation(PsychologyQuestionCancelHandler(continuation, call))
        val response = call.execute()
        if (!continuation.isCancelled) {
            if (response != null && response.isSuccessful) {
                continuation.resume(response.body())
            } else {
                val body = response?.rawResponse?.body()
                // A failed response that still has a body is reported as an HTTP error
                if (body != null) {
                    continuation.resumeWithException(HttpException(response))
                } else {
                    // Without a response or a body, the exception stored in the response is used,
                    // with UnknownError as the fallback.
                    continuation.resumeWithException(response?.exception ?: UnknownError())
                }
            }
        }
    }
}
