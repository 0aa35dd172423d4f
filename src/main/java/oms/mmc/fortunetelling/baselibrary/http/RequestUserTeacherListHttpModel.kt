/*
 * Requests a list of Teacher items, aliased from TellIndexRecommend, with an OkGo GET request and
 * returns it to the calling coroutine as a Response. The request is built from optional params and
 * headers, given a cache policy when isUseCache is set, then given the converter, and is executed
 * synchronously inside suspendCancellableCoroutine. A success stores the converted list, a failure
 * stores the library's exception, and a thrown Throwable is caught and stored the same way; core
 * and msg are overwritten from HttpErrorUtil only when that class is found at runtime.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.TellIndexRecommend as Teacher
import app.context.ClassChecker
import app.http.convert.ResponseConverter
import com.lzy.okgo.OkGo as HttpRequests
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fast.vm.model.Response

suspend fun requestUserTeacherListHttpModel(
    url: String, params: HttpParams?, headers: HttpHeaders?, isUseCache: Boolean,
    cacheKey: String?, cacheTime: Long?, converter: ResponseConverter<List<Teacher?>?>
): Response<List<Teacher?>?> {
    // The explicit type argument fixes the resumed value to Response<List<Teacher?>?>.
    return suspendCancellableCoroutine<Response<List<Teacher?>?>> { continuation ->
        //创建请求
        val request = HttpRequests.get<List<Teacher?>?>(url)
        //添加参数
        if (params != null) request.params(params)
        //添加请求头
        if (headers != null) request.headers(headers)
        //配置缓存
        if (isUseCache) {
            // With this mode a cached list is returned if one exists, and otherwise the network is
            // called.
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            if (cacheKey != null) request.cacheKey(cacheKey)
            if (cacheTime != null) {
                request.cacheTime(cacheTime)
            } else {
                // Two hours equals 7,200,000 ms, the lifetime used when cacheTime is null.
                request.cacheTime(TimeUnit.HOURS.toMillis(2)) //默认缓存策略，2小时有效
            }
        }
        request.converter(converter)

        try {
            //发送同步请求
            val apiResponse = request.adapt().execute()
            if (apiResponse.isSuccessful()) {
                //请求成功，实例化VM的Response，添加状态码和返回数据
                val response = Response<List<Teacher?>?>(apiResponse.body(), null)
                //非强制依赖，只有引入了 okgo 扩展时，才生效
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    // The extra error info is read only if ClassChecker finds HttpErrorUtil by
                    // name.
                    val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)
                    //除去上面解析好的错误信息，服务器同时返回了错误消息，可以将其覆盖
                    if (!apiResponse.isSuccessful()) {
                        response.core = errorInfo.code
                        response.msg = errorInfo.msg
                    } else {
                        // Code -1 is replaced by 200 and 成功, so a successful list always carries a
                        // concrete code.
                        response.core =
                            if (errorInfo.code != -1) errorInfo.code else 200
                        response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    }
                }
                continuation.resume(response)
            } else {
                //请求失败，实例化VM的Response，添加异常信息
                val response = Response<List<Teacher?>?>(null, apiResponse.exception)
                //非强制依赖，只有引入了 okgo 扩展时，才生效
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)
                    //除去上面解析好的错误信息，服务器同时返回了错误消息，可以将其覆盖
                    if (!apiResponse.isSuccessful()) {
                        // Here the failed response gets errorInfo's code and msg, next to the
                        // exception from apiResponse.
                        response.core = errorInfo.code
                        response.msg = errorInfo.msg
                    } else {
                        response.core =
                            if (errorInfo.code != -1) errorInfo.code else 200
                        response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    }
                }
                continuation.resume(response)
            }
        } catch (e: Throwable) {
            // The stack trace is printed, and the Throwable is then returned inside a Response
            // with a null body.
            e.printStackTrace()
            //请求异常，返回带异常的Response
            val response = Response<List<Teacher?>?>(null, e)
            continuation.resume(response)
        }
    }
}
