/*
 * Runs a blocking OkGo GET for a teacher-idle payload and hands the outcome to a suspending caller
 * as a Response. Optional params and headers are attached, and a cache policy is set only when
 * caching is requested. The supplied converter parses the body. A successful call keeps the body,
 * and a failed one keeps the request's exception. In both cases HttpErrorUtil fills core and msg
 * when ClassChecker reports the class present. Any throwable raised while building or executing
 * the request is caught and returned inside the Response.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.context.ClassChecker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.UserSpaceTeacherBean

/**
 * cacheKey and cacheTime are read only when useCache is true; a null cacheTime falls back to two
 * hours, 7,200,000 ms.
 */
suspend fun requestUserSpaceTeacher(
    url: String,
    params: HttpParams? = null,
    headers: HttpHeaders? = null,
    useCache: Boolean = false,
    cacheKey: String?,
    cacheTime: Long?,
    converter: Converter<BaseDataBean<UserSpaceTeacherBean>>
): Response<BaseDataBean<UserSpaceTeacherBean>> {
    val request = OkGo.get<BaseDataBean<UserSpaceTeacherBean>>(url)
    // The coroutine is resumed inline within this block because execute() blocks until the
    // response arrives, so callers should run this off the main thread.
    return suspendCancellableCoroutine { cont ->
        params?.let { request.params(it) }
        headers?.let { request.headers(it) }
        if (useCache) {
            // IF_NONE_CACHE_REQUEST serves a cached entry when one exists and goes to the network
            // otherwise.
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            cacheKey?.let { request.cacheKey(it) }
            if (cacheTime != null) {
                request.cacheTime(cacheTime)
            } else {
                request.cacheTime(TimeUnit.HOURS.toMillis(2L))
            }
        }
        request.converter(converter)
        try {
            val response = request.adapt().execute()
            if (response.isSuccessful) {
                val result = Response<BaseDataBean<UserSpaceTeacherBean>>(response.body(), null)
                // HttpErrorUtil is probed by class name before use; where it is absent, this code
                // leaves core and msg unset.
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val info = HttpErrorUtil.getErrorInfo(response)
                    if (response.isSuccessful) {
                        // A -1 code from HttpErrorUtil becomes 200 with the literal success text;
                        // for example, info.code -1 gives core 200, while info.code 0 gives core 0
                        // with info.msg.
                        result.core = if (info.code != -1) info.code else 200
                        result.msg = if (info.code != -1) info.msg else "成功"
                    } else {
                        result.core = info.code
                        result.msg = info.msg
                    }
                }
                cont.resume(result)
            } else {
                // The body is dropped and the response's exception is carried instead.
                val result = Response<BaseDataBean<UserSpaceTeacherBean>>(null, response.exception)
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val info = HttpErrorUtil.getErrorInfo(response)
                    if (response.isSuccessful) {
                        result.core = if (info.code != -1) info.code else 200
                        result.msg = if (info.code != -1) info.msg else "成功"
                    } else {
                        // The error info's code and msg are copied as they are, -1 included.
                        result.core = info.code
                        result.msg = info.msg
                    }
                }
                cont.resume(result)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            cont.resume(Response(null, e))
        }
    }
}
