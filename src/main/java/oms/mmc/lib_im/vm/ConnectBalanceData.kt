/*
 * Asks the platform's connect judge endpoint about one anchor and returns the parsed BaseDataBean
 * of ConnectBalance, or throws. It sends common and token headers plus anchor_user_id as a query
 * parameter, runs a synchronous OkGo GET inside suspendCancellableCoroutine, and resumes with the
 * body or an error.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lzy.okgo.OkGo
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.ConnectBalance

suspend fun connectBalanceData(anchorId:String): BaseDataBean<ConnectBalance> {
    val s = ApiConfig.BASE_URL_PLATFORM + "/live/connect/judge"
    val strParams =  PlusNetManager
    val head = strParams.addCommonParams()
    // Token headers are merged into the common header set so both go out on the same request.
    head.put(strParams.addTokenParams())
    val params = HttpParams()
    params.put("anchor_user_id",anchorId)

    val data = OkGo.get<BaseDataBean<ConnectBalance>>(s)
    return suspendCancellableCoroutine { continuation ->
        data.params(params)
        data.headers(head)
        // A String result is read as raw text, anything else is parsed as JSON
        if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
            data.converter(Converter { response -> response.body()?.string() as BaseDataBean<ConnectBalance> })
        } else {
            val typeToken = object : TypeToken<BaseDataBean<ConnectBalance>>() {}.type
            data.converter(app.http.convert.GenericType<BaseDataBean<ConnectBalance>>(typeToken))
        }
        val call = data.adapt()
        // Cancelling the coroutine also cancels the HTTP call.
        continuation.invokeOnCancellation {
            continuation.resumeWith(Result.failure(it ?: CancellationException()))
            call.cancel()
        }
        // execute blocks the current thread until the reply arrives, so the caller's dispatcher
        // decides which thread waits.
        val response = call.execute()
        // If the coroutine was cancelled meanwhile, the reply is dropped without resuming.
        if (!continuation.isCancelled) {
            if (response != null && response.isSuccessful) {
                continuation.resumeWith(Result.success(response.body()))
            } else if (response?.rawResponse?.body() != null) {
                continuation.resumeWith(Result.failure(HttpException(response)))
            } else {
                continuation.resumeWith(Result.failure(response?.exception ?: UnknownError()))
            }
        }
    }
}
