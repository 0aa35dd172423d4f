/*
 * Fetches chat info for the view model's target user through a blocking GET on the IO dispatcher,
 * returning a Response that holds either the parsed body or the failure. fetchChatDetail assembles
 * the parameters, headers, URL and converter. getHttpModel then configures and executes the
 * request and resumes the coroutine once with the wrapped result.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.context.ClassChecker
import app.http.convert.GenericType as JsonConverter
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo as HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UserChatInfoBean
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

suspend fun UserDialingVm.fetchChatDetail(): Response<BaseDataBean<UserChatInfoBean>> {
    val manager = PlusNetManager
    val params = HttpParams()
    params.put("anchor_user_id", toChatUserId)

    val headers = manager.addCommonParams()
    // Token values are merged into the common header set before the request is sent.
    headers.put(manager.addTokenParams())

    val url = ApiConfig.BASE_URL_PLATFORM + "/live/connect/chat/info"
    // The type token keeps the full generic type, so the converter can parse the nested bean
    // despite erasure.
    val type = UserChatInfoTypeToken().type
    val converter = JsonConverter<BaseDataBean<UserChatInfoBean>>(type)

    // execute() blocks, so the call is moved off the caller's thread.
    return withContext(Dispatchers.IO) {
        getHttpModel(url, params, headers, false, null, null, converter)
    }
}

/**
 * 同步执行 GET 请求，并把结果或异常包装为 Response
 */
private suspend fun <T> getHttpModel(
        url: String,
        params: HttpParams?,
        header: HttpHeaders?,
        isUseCache: Boolean,
        cacheKey: String?,
        cacheTime: Long?,
        converter: JsonConverter<T>
): Response<T> {
    val request = HttpClient.get<T>(url)
    // The request runs synchronously inside this block, and the continuation is resumed once, with
    // either the result or the error.
    return suspendCancellableCoroutine { continuation ->
        if (params != null) {
            request.params(params)
        }
        if (header != null) {
            request.headers(header)
        }
        if (isUseCache) {
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            if (cacheKey != null) {
                request.cacheKey(cacheKey)
            }
            if (cacheTime != null) {
                request.cacheTime(cacheTime)
            } else {
                // Without an explicit time, cached entries last two hours (7,200,000 ms).
                request.cacheTime(TimeUnit.HOURS.toMillis(2L))
            }
        }
        request.converter(converter)
        try {
            val response = request.adapt().execute()
            val result = if (response.isSuccessful) {
                Response<T>(response.body(), null)
            } else {
                Response<T>(null, response.exception)
            }
            // 存在 HttpErrorUtil 时用其错误码和信息覆盖结果
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                if (!response.isSuccessful) {
                    result.core = errorInfo.code
                    result.msg = errorInfo.msg
                } else {
                    // On success, an error code of -1 counts as no error: core becomes 200 and msg
                    // the literal success text. Any other code and its message are copied as they
                    // are.
                    result.core = if (errorInfo.code != -1) errorInfo.code else 200
                    result.msg = if (errorInfo.code != -1) errorInfo.msg else "\u6210\u529f"
                }
            }
            continuation.resume(result)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Failures come back inside the Response instead of being thrown, so callers must
            // check its error part.
            continuation.resume(Response<T>(null, e))
        }
    }
}
