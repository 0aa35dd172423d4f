/*
 * Fetches the live IM user info for a token with an OkGo GET call and turns that blocking call
 * into a suspending result. The access token is sent twice: as a header on top of the common
 * headers, and as a request parameter. A successful response resumes the caller with the parsed
 * body. A failed one with a raw body fails with HttpException. Any other failure uses the call's
 * own exception, or UnknownError.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import com.velviria.talvavan.login.http.TokenModel
import app.endpoints2.ApiConfig
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.ImUserInfo

internal suspend fun NewLoginVM.liveUserInfo(tokenModel: TokenModel) : BaseDataBean<ImUserInfo>? {
    val token = tokenModel.accessToken
    val headers = PlusNetManager.addCommonParams()
    headers.put("access-token", token)
    val params = HttpParams()
    params.put("access-token", token)
    val request = OkGo.get<BaseDataBean<ImUserInfo>>(ApiConfig.BASE_URL_PLATFORM + "/live/connect/user/info")
    return suspendCancellableCoroutine { continuation ->
        request.params(params)
        request.headers(headers)
        // A plain string body is read as is, anything else is parsed from JSON
        if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
            @Suppress("UNCHECKED_CAST")
            request.converter(StringBodyConverter as Converter<BaseDataBean<ImUserInfo>>)
        } else {
            // The TypeToken subclass keeps the full generic BaseDataBean<ImUserInfo> type, so the
            // JSON converter can parse the nested user info.
            val type = UserInfoTypeToken().type
            request.converter(SuperHttpExt.JsonConverter(type))
        }
        val call = request.adapt()
        continuation.invokeOnCancellation {
            continuation.resumeWith(Result.failure(it ?: CancellationException()))
            call.cancel()
        }
        // execute blocks the current thread until the response arrives, and a result is delivered
        // only if the coroutine was not cancelled in the meantime.
        val response = call.execute()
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
