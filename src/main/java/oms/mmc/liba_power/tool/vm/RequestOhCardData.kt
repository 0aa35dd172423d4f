/*
 * Fetches the card record for vm.liveOhId as a suspending GET call. It builds common and token
 * headers and puts the id and app id into the query. It records an encrypted copy of those
 * parameters in an IMChatReportBean posted to liveImChatReportBean. It then runs the request
 * synchronously and resumes the coroutine with the parsed body or an exception.
 */
package oms.mmc.liba_power.tool.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.dramevex.FortunePayFragment
import app.endpoints2.ApiConfig
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Response
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.liba_power.bean.OhCardResultData

internal suspend fun ToolOhCardVM.requestOhCardData(): BaseDataBean<OhCardResultData> {
    val ohId = liveOhId.value

    val headers = PlusNetManager.addCommonParams()
    headers.put(PlusNetManager.addTokenParams())

    val params = HttpParams()
    params.put("id", ohId)
    params.put("live_app_id", FortunePayFragment.APP_ID)

    // The cipher text is built from the same params sent with the request, so it must come after
    // both put calls.
    val cipherText = EncryptionHelper.getCipherText(params)
    val imChatReportBean = IMChatReportBean("ohka", cipherText)
    imChatReportBean.inputLog()
    liveImChatReportBean.postValue(imChatReportBean)

    val request = OkGo.get<BaseDataBean<OhCardResultData>>("${ApiConfig.BASE_URL_PLATFORM}/live/ohcard/record")
    return suspendCancellableCoroutine { continuation ->
        request.params(params)
        request.headers(headers)
        // A String result is read raw, anything else is parsed with Gson
        if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
            @Suppress("UNCHECKED_CAST")
            request.converter(object : Converter<String?> {
                override fun convertResponse(response: Response): String? {
                    return response.body()?.string()
                }
            } as Converter<BaseDataBean<OhCardResultData>>)
        } else {
            request.converter(
                SuperHttpExt.GsonConverter<BaseDataBean<OhCardResultData>>(object :
                        TypeToken<BaseDataBean<OhCardResultData>>() {}.type)
            )
        }
        val call = request.adapt()
        // The hook is registered before execute, so a cancellation while the synchronous call runs
        // also cancels the HTTP call.
        continuation.invokeOnCancellation { cause ->
            continuation.resumeWithException(cause ?: CancellationException())
            call.cancel()
        }
        val response = call.execute()
        // After cancellation the hook has already resumed the continuation, so this block skips a
        // second resume.
        if (!continuation.isCancelled) {
            // A successful response yields its body. A failed one with a raw body becomes an
            // HttpException. Otherwise the stored exception, or UnknownError when there is none,
            // is thrown to the caller.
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
