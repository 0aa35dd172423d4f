/*
 * Posts a new anchor status to the platform's live-connect endpoint and returns the parsed Boolean
 * wrapper as a suspending result. The request carries the access token both as a header and as a
 * form parameter, next to the status type. Coroutine cancellation is linked to the OkGo call
 * before the blocking execute, so cancelling stops the HTTP request.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.PickerTypeData
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal suspend fun ChangeTeacherStatusCoroutine(status: PickerTypeData) =
    suspendCancellableCoroutine { cont: CancellableContinuation<BaseDataBean<Boolean>?> ->
        val type = status.type
        // The same token is read once and used for both the header and the parameter, so the two
        // never differ within one request.
        val accessToken = PlusNetManager.accessToken
        val headers = PlusNetManager.addCommonParams()
        headers.put("access-token", accessToken)
        val params = HttpParams()
        params.put("access-token", accessToken)
        params.put("status", type)
        val request =
            com.lzy.okgo.OkGo.post<BaseDataBean<Boolean>>("${ApiConfig.BASE_URL_PLATFORM}/live/connect/anchor/status")
        request.params(params)
        request.headers(headers)
        if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
            @Suppress("UNCHECKED_CAST")
            request.converter(TeacherStatusStringConverter as com.lzy.okgo.convert.Converter<BaseDataBean<Boolean>>)
        } else {
            // The Gson converter needs the type token's full generic type, because a plain class
            // literal would lose the Boolean type argument.
            val type = BooleanDataBeanTypeToken().type
            val converter: SuperHttpExt.GsonConverter<BaseDataBean<Boolean>> = SuperHttpExt.GsonConverter(type)
            request.converter(converter)
        }
        // The cancel handler is registered before execute, so a cancellation during the blocking
        // call reaches the network request.
        val adaptedCall = request.adapt()
        cont.invokeOnCancellation(
            TeacherStatusCancelHandler(
                cont = cont,
                call = adaptedCall
            )
        )
        // This executes synchronously and blocks the calling thread until a response or failure
        // arrives.
        val response: app.http3.ApiResponse<BaseDataBean<Boolean>>? = adaptedCall.execute()
        // Nothing is resumed once cancelled, because the cancel handler has already completed the
        // continuation.
        if (!cont.isCancelled) {
            if (response != null && response.isSuccessful) {
                cont.resume(response.body())
            } else {
                // A failed response that still has a raw body becomes an HttpException; otherwise
                // the response's own exception is used, or UnknownError when there is neither.
                val throwable: Throwable =
                    if (response?.rawResponse?.body() != null) {
                        HttpException(response)
                    } else {
                        response?.exception ?: UnknownError()
                    }
                cont.resumeWithException(throwable)
            }
        }
    }
