/*
 * Posts a gift-package recommendation to the platform's recommend/send endpoint and suspends until
 * a BaseDataBean<Boolean> result arrives. The function builds headers and form parameters from
 * payBean, editPrice and the receiving view model, then adapts the request into a call. It
 * registers a cancellation handler, executes the call and resumes the coroutine once, with the
 * body or with an exception.
 */
package oms.mmc.lib_im.vm

import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo as HttpClient
import com.google.gson.JsonObject
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.http.convert.ResponseConverter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.http3.ApiResponse as Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.GiftPackage

/**
 * Sends [payBean] as a recommended gift package, with [editPrice] as its amount when given.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun TeacherPackageRecommendListVM.sendGiftRecommendRequest(
    editPrice: String?, payBean: GiftPackage
): BaseDataBean<Boolean> = suspendCancellableCoroutine { continuation ->

    val extend =
        if (editPrice.isNullOrEmpty()) null else JsonObject().apply { addProperty("amount", editPrice) }
            .toString()
    // A null package id is sent as an empty string rather than as null.
    val liveIdOrTeacherId: String = payBean.id.orEmpty()
    // Headers start from the shared common parameters, and the token parameters are added on top
    // of them.
    val headers = PlusNetManager.addCommonParams().apply {
        put(PlusNetManager.addTokenParams())
    }
    val params = HttpParams().apply {
        put("anchor_user_id", PlusNetManager.getUserId())
        put("user_center_id", userCenterId)
        put("id", liveIdOrTeacherId)
        put("type", "7")
        // When editPrice is "99", extend is {"amount":"99"}; a null or empty editPrice leaves
        // extend null.
        put("extend", extend)
    }

    val call = HttpClient.post<BaseDataBean<Boolean>>(ApiConfig.BASE_URL_PLATFORM + "/live/advanced/recommend/send").apply {
        params(params)
        headers(headers)
        converter(
            // The plain-text converter is only used when the expected type is String
            when (BaseDataBean::class.java.simpleName) {
                String::class.java.simpleName -> GiftRecommendResponseConverter as ResponseConverter<BaseDataBean<Boolean>>
                else -> app.http.convert.GenericType<BaseDataBean<Boolean>>(SendGiftRecommendBooleanType().type)
            }
        )
    }.adapt()
    // The handler is registered before execute, so a cancellation from this point on also cancels
    // the call.
    continuation.invokeOnCancellation(SendGiftRecommendCancelHandler(continuation, call))

    val response: Response<BaseDataBean<Boolean>>? = call.execute()
    // On cancellation the handler has already resumed the continuation, so returning here avoids a
    // second resume.
    if (continuation.isCancelled) return@suspendCancellableCoroutine
    if (response != null && response.isSuccessful) {
        continuation.resume(response.body())
    } else {
        // A failed reply that still has a raw body becomes an HttpException; otherwise the
        // response's own exception is used, or UnknownError when the response is null or holds
        // none.
        if (response?.rawResponse?.body() != null) {
            continuation.resumeWithException(HttpException(response))
        } else {
            continuation.resumeWithException(response?.exception ?: UnknownError())
        }
    }
}
