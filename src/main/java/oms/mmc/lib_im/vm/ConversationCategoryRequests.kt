/*
 * Sends the two category-removal POSTs. Each public function copies its ids into form params, adds
 * the common and token headers from PlusNetManager, and passes them to postRequest. postRequest
 * configures the request and then blocks its coroutine's thread on call.execute() inside
 * suspendCancellableCoroutine. It resumes with the parsed body or with an exception. A cancelled
 * coroutine aborts the in-flight call and drops its result.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.ConversationCategoryData

/**
 * 请求删除会话分类。
 *
 * @param category 要删除的分类。
 * @return 服务端返回的结果。
 */
internal suspend fun removeCategoryRequest(category: ConversationCategoryData): BaseDataBean<Boolean> {
    val id = category.id
    val headers = PlusNetManager.addCommonParams()
    // Token params are merged into the same headers object, so both sets go out together.
    headers.put(PlusNetManager.addTokenParams())
    val httpParams = HttpParams()
    // The server identifies the category only by "groups_id".
    httpParams.put("groups_id", id)
    return postRequest("${ApiConfig.BASE_URL_PLATFORM}/live/groups/del", headers, httpParams)
}

/**
 * 请求将指定用户移出会话分类。
 */
internal suspend fun removeUserFromCategoryRequest(userId: String, category: ConversationCategoryData): BaseDataBean<Boolean> {
    val id = category.id
    val userId2 = userId
    val headers = PlusNetManager.addCommonParams()
    headers.put(PlusNetManager.addTokenParams())
    val httpParams = HttpParams()
    // Both the user and the category go out as form fields in the same request.
    httpParams.put("user_center_id", userId2)
    httpParams.put("groups_id", id)
    return postRequest("${ApiConfig.BASE_URL_PLATFORM}/live/groups/user/del", headers, httpParams)
}

/**
 * 以 POST 同步执行请求并挂起等待结果；协程取消时同时取消请求。
 */
private suspend inline fun <reified T> postRequest(url: String, headers: HttpHeaders, httpParams: HttpParams): T {
    val request = OkGo.post<T>(url)
    return suspendCancellableCoroutine { continuation ->
        request.params(httpParams)
        request.headers(headers)
        // Because T is reified, its runtime class is visible here. String results take the raw
        // body through StringConverter, and every other type, such as BaseDataBean<Boolean>, is
        // parsed by its full generic type.
        if (String::class.java.simpleName == T::class.java.simpleName) {
            @Suppress("UNCHECKED_CAST")
            request.converter(StringConverter as Converter<T>)
        } else {
            // An anonymous TypeToken subclass keeps generic arguments such as the Boolean in
            // BaseDataBean<Boolean>, which a plain class literal would erase.
            val type = object : TypeToken<T>() {}.type
            request.converter(app.http.convert.GenericType<T>(type))
        }
        // Adapting yields the call object, which the cancellation handler needs to reach.
        val call = request.adapt()
        // A cancelled continuation already ends the caller with the cancellation, so the handler
        // only aborts the call; a resume here as well would be a second resume.
        continuation.invokeOnCancellation { call.cancel() }
        // This blocks until the server answers or the call fails. The handler is registered first
        // so that a cancellation during this wait can abort the call.
        val response = call.execute()
        // Once cancelled, the caller has already ended with the cancellation, so the result is
        // dropped.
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
