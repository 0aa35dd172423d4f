/*
 * Builds an OkGo GET request for connect-record data, with optional params, headers and
 * cache-first caching, and parses the body with the caller's converter. Failures in adapt or
 * execute come back inside a Response instead of being thrown. No dispatcher switch happens here,
 * so execute runs on the caller's coroutine context.
 */
package oms.mmc.lib_im.vm

import app.context.ClassChecker
import com.lzy.okgo.OkGo as HttpRequests
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.UserConnectRecordData
import app.http.convert.ResponseConverter

internal suspend inline fun connectRecordRequest(url: String, params: HttpParams?, headers: HttpHeaders?, isUseCache : Boolean, cacheKey : String? = null, cacheTime: Long? = null, converter : ResponseConverter<BaseDataBean<UserConnectRecordData>>): Response<BaseDataBean<UserConnectRecordData>> {
    val request = HttpRequests.get<BaseDataBean<UserConnectRecordData>>(url)
    params?.let { request.params(it) }
    headers?.let { request.headers(it) }
    if (isUseCache) {
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        cacheKey?.let { request.cacheKey(it) }
        // With caching on and no cacheTime, entries are kept 2 hours, which is 7,200,000 ms.
        cacheTime?.let { request.cacheTime(it) } ?: request.cacheTime(TimeUnit.HOURS.toMillis(2))
    }
    request.converter(converter)

    return kotlin.runCatching {
        val adapt = request.adapt()
        val success = adapt.execute()
        val response: Response<BaseDataBean<UserConnectRecordData>> = if (success.isSuccessful) Response(success.body(), null) else Response(
            null,
            success.exception
        )
        if(ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
            val error = HttpErrorUtil.getErrorInfo(success)
            if (!success.isSuccessful) {
                response.core = error.code
                response.msg = error.msg
            } else {
                // On success, an error code of -1 becomes core 200 with message "成功". Any other
                // code and its message pass through, so 0 stays 0.
                response.core = if (error.code != -1) error.code else 200
                response.msg = if (error.code != -1) error.msg else "成功"
            }
        }
        return@runCatching response
    }.onFailure {
        it.printStackTrace()
    }.getOrElse {
        // Any throwable from adapt, execute or the mapping becomes a Response that carries it,
        // after its stack trace is printed.
        Response(null, it)
    }
}
