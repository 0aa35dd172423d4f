/*
 * Fetches one page of a user's gift records. GiftRecordLoader takes paging state, tab type, page
 * size and user id from UserOrderRecordVM, builds headers and query parameters, and delegates to
 * getHttpModel. The helper executes a synchronous OkGo GET on Dispatchers.IO and parses the body
 * with a type token. Every path, including a thrown error, resumes with a Response that holds
 * either the body or the failure.
 */
package oms.mmc.lib_im.vm

import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.http.convert.GenericType
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UserGiftRecordData
import app.context.ClassChecker

internal class GiftRecordLoader(
    private val vm: UserOrderRecordVM,
    private val isRefresh: Boolean
) {
    suspend operator fun invoke(): Response<BaseDataBean<UserGiftRecordData>> {
        // vm.getLoadPage picks the page number, with isRefresh passed in to choose it.
        val page = vm.getLoadPage(isRefresh)
        val type = vm.orderTab?.type ?: ""
        val size = vm.defaultPageSize

        val headers = PlusNetManager.addCommonParams()
        headers.put(PlusNetManager.addTokenParams())

        val params = HttpParams().apply {
            put("page", page)
            put("size", size)
            put("type", type)
            put("user_center_id", vm.userId)
        }

        val url = ApiConfig.BASE_URL_PLATFORM + "/live/connect/anchor/user/consult"
        // Subclassing TypeToken preserves BaseDataBean<UserGiftRecordData> as a full runtime type
        // for the converter.
        val converter = GenericType<BaseDataBean<UserGiftRecordData>>(GiftRecordTypeToken().type)
        // No caching is requested, so the cache branch in getHttpModel is skipped.
        return getHttpModel(url, params, headers, false, null, null, converter)
    }
}

// Runs the GET request on the IO dispatcher; failures are wrapped in the returned Response
private suspend fun <T> getHttpModel(
    url: String,
    params: HttpParams?,
    header: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: GenericType<T>
): Response<T> = withContext(Dispatchers.IO) {
    val request = OkGo.get<T>(url)
    suspendCancellableCoroutine<Response<T>> { continuation ->
        if (params != null) {
            request.params(params)
        }
        if (header != null) {
            request.headers(header)
        }
        if (isUseCache) {
            // IF_NONE_CACHE_REQUEST serves a cached result when one exists and goes to the network
            // otherwise.
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            if (cacheKey != null) {
                request.cacheKey(cacheKey)
            }
            if (cacheTime != null) {
                request.cacheTime(cacheTime)
            } else {
                request.cacheTime(TimeUnit.HOURS.toMillis(2L))
            }
        }
        request.converter(converter)
        try {
            // This is a synchronous call that holds an IO thread until the server answers or
            // fails.
            val response = request.adapt().execute()
            if (response.isSuccessful) {
                val result = Response(response.body(), null)
                // core and msg are filled only when ClassChecker finds HttpErrorUtil by that name;
                // otherwise they are not set here.
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (!response.isSuccessful) {
                        result.core = errorInfo.code
                        result.msg = errorInfo.msg
                    } else {
                        // HttpErrorUtil's -1 becomes 200 and its message is replaced, while a real
                        // code such as 500 is kept along with its message.
                        result.core = if (errorInfo.code != -1) errorInfo.code else 200
                        result.msg = if (errorInfo.code != -1) errorInfo.msg else "\u6210\u529f"
                    }
                }
                continuation.resume(result)
            } else {
                // A failed response has no body, so only its exception is carried forward.
                val result = Response<T>(null, response.exception)
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (!response.isSuccessful) {
                        result.core = errorInfo.code
                        result.msg = errorInfo.msg
                    } else {
                        result.core = if (errorInfo.code != -1) errorInfo.code else 200
                        result.msg = if (errorInfo.code != -1) errorInfo.msg else "\u6210\u529f"
                    }
                }
                continuation.resume(result)
            }
        } catch (e: Throwable) {
            // Catching Throwable turns every request error into a Response, so callers check the
            // exception field instead of catching.
            e.printStackTrace()
            continuation.resume(Response<T>(null, e))
        }
    }
}
