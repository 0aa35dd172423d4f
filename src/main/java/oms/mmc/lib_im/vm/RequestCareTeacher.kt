/*
 * Posts a follow request for the chat's anchor user and suspends until OkGo returns, wrapping the
 * outcome in a Response. The common and token headers and the anchor id parameter are built on the
 * caller's thread, while the blocking execute runs on the IO dispatcher inside a cancellable
 * suspension. Failures never throw out of this function: an unsuccessful response or any thrown
 * error becomes a Response with a null body and the exception.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.context.ClassChecker
import app.http.convert.GenericType
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import app.endpoints2.ApiConfig
import java.util.concurrent.TimeUnit

suspend fun UserChatVM.requestCareTeacher(): Response<BaseDataBean<Boolean>> {
    // Read once up front, and null when no chat info has been loaded.
    val anchorUserId = liveChatInfoBean.value?.user_id

    val headers = PlusNetManager.addCommonParams()
    headers.put(PlusNetManager.addTokenParams())
    val params = HttpParams()
    params.put("anchor_user_id", anchorUserId)

    val url = ApiConfig.BASE_URL_PLATFORM + "/live/consult/follow"
    // The anonymous subclass keeps the generic argument at runtime, so the converter can parse the
    // envelope.
    val type = object : TypeToken<BaseDataBean<Boolean>>() {}.type
    val converter = GenericType<BaseDataBean<Boolean>>(type)
    val isUseCache = false
    val cacheKey: String? = null
    val cacheTime: Long? = null

    return withContext(Dispatchers.IO) {
        val request = OkGo.post<BaseDataBean<Boolean>>(url)
        suspendCancellableCoroutine<Response<BaseDataBean<Boolean>>> { continuation ->
            request.params(params)
            request.headers(headers)
            if (isUseCache) {
                request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                if (cacheKey != null) {
                    request.cacheKey(cacheKey)
                }
                if (cacheTime != null) {
                    request.cacheTime(cacheTime)
                } else {
                    // Without an explicit cache time, cached entries default to two hours.
                    request.cacheTime(TimeUnit.HOURS.toMillis(2L))
                }
            }
            request.converter(converter)
            try {
                // The synchronous execute blocks the IO thread until the response or an error
                // arrives.
                val response = request.adapt().execute()
                val result = if (response.isSuccessful) {
                    Response<BaseDataBean<Boolean>>(response.body(), null)
                } else {
                    Response<BaseDataBean<Boolean>>(null, response.exception)
                }
                // Code and message come from the error info when that helper is available
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (!response.isSuccessful) {
                        result.core = errorInfo.code
                        result.msg = errorInfo.msg
                    } else {
                        // On success, a code of -1 from the helper is replaced by 200 and a fixed
                        // success message.
                        result.core = if (errorInfo.code != -1) errorInfo.code else 200
                        result.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    }
                }
                continuation.resume(result)
            } catch (e: Throwable) {
                // Any thrown error is returned in the result instead of being rethrown to the
                // caller.
                e.printStackTrace()
                continuation.resume(Response<BaseDataBean<Boolean>>(null, e))
            }
        }
    }
}
