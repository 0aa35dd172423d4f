/*
 * Posts a card result as JSON text to the record endpoint and suspends until the server answers.
 * Its response handling matches requestOhCardData. It uses the named SaveOhResultConverter,
 * SaveOhCardTypeToken and SaveOhCardCancelHandler in place of inline objects.
 */
package oms.mmc.liba_power.tool.vm

import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.dramevex.FortunePayFragment
import app.endpoints2.ApiConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.bean.OhCardResultData
import org.json.JSONObject

suspend fun saveOhCardRecord(resultJson: JSONObject): BaseDataBean<OhCardResultData> {
    val result = resultJson.toString()
    val headers = PlusNetManager.addCommonParams()
    headers.put(PlusNetManager.addTokenParams())

    val postData = HttpParams()
    // question and anchor_user_id are sent as explicit null String values.
    postData.put("question", null as String?)
    postData.put("oh_card", result)
    // user_id is added only when the user id is non-null and non-empty.
    PlusNetManager.getUserId()?.let { userId ->
        if (userId.isNotEmpty()) {
            postData.put("user_id", userId)
        }
    }
    postData.put("live_app_id", FortunePayFragment.APP_ID)
    postData.put("anchor_user_id", null as String?)

    val request = OkGo.post<BaseDataBean<OhCardResultData>>("${ApiConfig.BASE_URL_PLATFORM}/live/ohcard/record")
    return suspendCancellableCoroutine { continuation ->
        request.params(postData)
        request.headers(headers)
        // A String result is read raw, anything else is parsed with Gson
        if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
            @Suppress("UNCHECKED_CAST")
            request.converter(SaveOhResultConverter as Converter<BaseDataBean<OhCardResultData>>)
        } else {
            request.converter(
                SuperHttpExt.GsonConverter<BaseDataBean<OhCardResultData>>(SaveOhCardTypeToken().type)
            )
        }
        val call = request.adapt()
        // Registered before execute, so cancelling the coroutine also cancels the call.
        continuation.invokeOnCancellation(SaveOhCardCancelHandler(continuation, call))
        val response = call.execute()
        // Same three outcomes as in requestOhCardData: the body on success, an HttpException when
        // a raw body exists, and otherwise the stored exception or UnknownError.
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
