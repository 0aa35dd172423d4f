/*
 * Fetches the psychology product result for the current record id and suspends until the call
 * ends. Common and token headers and an id parameter are attached. The OkGo call runs inside
 * suspendCancellableCoroutine, and Gson parses the body into BaseDataBean<JsonElement>. A
 * successful response resumes with that body, a failed one resumes with an exception, and
 * cancellation fails the continuation and cancels the call.
 */
package oms.mmc.liba_power.tool.vm

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.http2.MMCHttp
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import com.lzy.okgo.convert.Converter

/**
 * The record id is read from livePsychologyRecordId once, when the call starts.
 */
internal suspend fun ToolPsychologyVM.loadDataRequest(): BaseDataBean<JsonElement> {
    val psychologyRecordId = livePsychologyRecordId.value
    val mHeaders = PlusNetManager.addCommonParams()
    mHeaders.put(PlusNetManager.addTokenParams())
    val params = HttpParams()
    params.put("id", psychologyRecordId)
    val request = MMCHttp.get<BaseDataBean<JsonElement>>(ApiConfig.BASE_URL_PLATFORM + "/live/psychology/products/result")
    return suspendCancellableCoroutine { continuation ->
        request.params(params)
        request.headers(mHeaders)
        // Only a String result is read as the raw body; everything else goes through the JSON converter
        if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
            @Suppress("UNCHECKED_CAST")
            request.converter(BodyStringConverter as Converter<BaseDataBean<JsonElement>>)
        } else {
            // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
            // parses BaseDataBean<JsonElement> rather than an erased raw class.
            val type = object : TypeToken<BaseDataBean<JsonElement>>() {}.type
            request.converter(SuperHttpExt.GsonConverter<BaseDataBean<JsonElement>>(type))
        }
        val call = request.adapt()
        continuation.invokeOnCancellation { cause ->
            continuation.resumeWithException(cause ?: CancellationException())
            call.cancel()
        }
        // execute is synchronous, so the thread running this block waits here for the response.
        val response = call.execute()
        // If the coroutine was cancelled in the meantime, the cancellation handler has already
        // failed it, so the response is ignored.
        if (!continuation.isCancelled) {
            if (response != null && response.isSuccessful) {
                continuation.resume(response.body())
            } else {
                val body = response?.rawResponse?.body()
                // A failed response that still has a body is reported as an HTTP error
                if (body != null) {
                    continuation.resumeWithException(HttpException(response))
                } else {
                    // With no response, or no body, the exception stored in the response is used,
                    // and UnknownError is used when there is none.
                    continuation.resumeWithException(response?.exception ?: UnknownError())
                }
            }
        }
    }
}
