/*
 * Runs a synchronous OkGo GET for the hot question list and turns the outcome into a Response that
 * holds either the parsed body or the failure. Params, headers and cache settings are applied only
 * when given, and the caller's converter does the parsing. Every failure resumes the coroutine
 * instead of throwing.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.context.ClassChecker
import com.lzy.okgo.OkGo as HttpClient
import app.http.convert.ResponseConverter
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.corelibrary.bean.HomeAskHotQuestionBean

/**
 * 请求用户热搜问题
 * */
suspend fun requestUserHotQuestion(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: ResponseConverter<BaseDataBean<List<HomeAskHotQuestionBean>>>
): Response<BaseDataBean<List<HomeAskHotQuestionBean>>> {
    val request = HttpClient.get<BaseDataBean<List<HomeAskHotQuestionBean>>>(url)
    return suspendCancellableCoroutine { continuation ->
        params?.run {
            request.params(this)
        }
        headers?.run {
            request.headers(this)
        }
        // Caching applies only when isUseCache is true; otherwise cacheKey and cacheTime are
        // ignored.
        if (isUseCache) {
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            cacheKey?.run { request.cacheKey(this) }
            // request.cacheTime returns the request, so the elvis fallback runs only when
            // cacheTime is null, which gives 2 hours, or 7,200,000 ms.
            cacheTime?.run { request.cacheTime(this) } ?: request.cacheTime(TimeUnit.HOURS.toMillis(2))
        }
        request.converter(converter)
        try {
            val execute = request.adapt().execute()
            val response: Response<BaseDataBean<List<HomeAskHotQuestionBean>>> = if (execute.isSuccessful) {
                Response(execute.body(), null)
            } else {
                Response(null, execute.exception)
            }
            // code and msg are filled only when ClassChecker.hasClassName reports HttpErrorUtil's
            // class name.
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val errorInfo = HttpErrorUtil.getErrorInfo(execute)
                if (!execute.isSuccessful) {
                    response.core = errorInfo.code
                    response.msg = errorInfo.msg
                } else {
                    // On success, an HttpErrorUtil code of -1 becomes 200 with "成功"; for example,
                    // a code of 0 stays 0 and keeps its own message.
                    response.core = if (errorInfo.code != -1) errorInfo.code else 200
                    response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                }
            }
            continuation.resume(response)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any throwable, including a conversion failure, resumes the coroutine with a null
            // body and that throwable.
            continuation.resume(Response(null, e))
        }
    }
}
