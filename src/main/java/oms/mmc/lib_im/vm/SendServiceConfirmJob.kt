/*
 * Builds an OkGo POST to the platform IM send endpoint from an AskOrderItem, then suspends until
 * the blocking call returns. The form carries the logged-in anchor id, the order's user and id,
 * and a fixed type. The headers combine common and token params. The reply becomes either the
 * parsed body or an exception.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams

import java.lang.reflect.Type

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import app.endpoints2.ApiConfig

import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.AskOrderItem

/** Posts the type 8 IM message for this order from the anchor to the user and awaits the parsed reply. */
internal suspend fun AskOrderItem.sendServiceConfirmJob(): BaseDataBean<Any?>? {
    val userCenterId = user_id
    val anchorId = LoginManage.getUserId()
    val manager = PlusNetManager
    val htId = id
    val headers = manager.addCommonParams()
    headers.put(manager.addTokenParams())
    val params = HttpParams()
    params.put("anchor_user_id", anchorId)
    params.put("user_center_id", userCenterId)
    params.put("type", "8")
    params.put("extend_id", htId)
    params.put("content", null as String?)
    val request = OkGo.post<BaseDataBean<Any?>>("${ApiConfig.BASE_URL_PLATFORM}/live/common/im/send")

    return suspendCancellableCoroutine { continuation ->
        request.params(params)
        request.headers(headers)
        if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
            @Suppress("UNCHECKED_CAST")
            request.converter(StringConverter as Converter<BaseDataBean<Any?>>)
        } else {
            // The TypeToken subclass keeps the generic argument that erasure would drop, so the
            // Gson converter can build the nested bean.
            val type: Type = SendConfirmTypeToken().type
            request.converter(SuperHttpExt.GsonConverter<BaseDataBean<Any?>>(type))
        }
        val call = request.adapt()
        // Registered before the blocking execute, so cancelling the coroutine during the request
        // also cancels the call.
        continuation.invokeOnCancellation(SendConfirmCancelHandler(continuation, call))
        val response = call.execute()
        // After a cancellation the handler has already resumed the continuation with an exception,
        // so this guard prevents a second resume.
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
