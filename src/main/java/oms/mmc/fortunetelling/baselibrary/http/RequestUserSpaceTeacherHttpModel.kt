/*
 * Loads TeacherSpace data, an alias for UserSpaceTeacherBean, with an OkGo GET request and returns
 * it to the calling coroutine wrapped in a Response. The request gets optional params and headers
 * and, when isUseCache is true, a cache mode, key and lifetime; then the converter is attached and
 * the call is executed synchronously inside suspendCancellableCoroutine. Whether the call
 * succeeds, fails or throws, the continuation is resumed with a Response holding either the body
 * or the exception, with core and msg filled from HttpErrorUtil when that class is found.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.UserSpaceTeacherBean as TeacherSpace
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

suspend fun requestUserSpaceTeacherHttpModel(
    url: String, params: HttpParams?, headers: HttpHeaders?, isUseCache: Boolean, cacheKey: String?, cacheTime: Long?, converter: ResponseConverter<TeacherSpace?>
): Response<TeacherSpace?> {
    return suspendCancellableCoroutine { continuation ->
            //创建请求
            val request = HttpRequests.get<TeacherSpace?>(url)
            //添加参数
            if (params != null) request.params(params)
            //添加请求头
            if (headers != null) request.headers(headers)
            //配置缓存
            if (isUseCache) {
                // Cached data is used when present, and the network is hit only when no cached
                // entry exists.
                request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                // A null cacheKey leaves the key to OkGo rather than setting one here.
                if (cacheKey != null) request.cacheKey(cacheKey)
                if (cacheTime != null) {
                    request.cacheTime(cacheTime)
                } else {
                    // The default lifetime is 2 hours, which is 7,200,000 ms.
                    request.cacheTime(TimeUnit.HOURS.toMillis(2)) //默认缓存策略，2小时有效
                }
            }
            request.converter(converter)

            try {
                //发送同步请求
                val apiResponse = request.adapt().execute()
                if (apiResponse.isSuccessful()) {
                    //请求成功，实例化VM的Response，添加状态码和返回数据
                    val response = Response<TeacherSpace?>(apiResponse.body(), null)
                    //非强制依赖，只有引入了 okgo 扩展时，才生效
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        // ClassChecker looks up the class by its name string before getErrorInfo
                        // runs.
                        val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)
                        //除去上面解析好的错误信息，服务器同时返回了错误消息，可以将其覆盖
                        if (!apiResponse.isSuccessful()) {
                            response.core = errorInfo.code
                            response.msg = errorInfo.msg
                        } else {
                            // For a success, a code of -1 from getErrorInfo becomes 200 with 成功;
                            // other codes and their messages are copied.
                            response.core =
                                if (errorInfo.code != -1) errorInfo.code else 200
                            response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                        }
                    }
                    continuation.resume(response)
                } else {
                    //请求失败，实例化VM的Response，添加异常信息
                    val response = Response<TeacherSpace?>(null, apiResponse.exception)
                    //非强制依赖，只有引入了 okgo 扩展时，才生效
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        // In this failed branch the non-successful arm copies errorInfo's code and
                        // msg onto the Response, which still keeps apiResponse.exception as its
                        // error.
                        val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)
                        //除去上面解析好的错误信息，服务器同时返回了错误消息，可以将其覆盖
                        if (!apiResponse.isSuccessful()) {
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
                // A Throwable from building, executing or converting the request ends up here and
                // is still returned as a Response carrying that Throwable.
                e.printStackTrace()
                //请求异常，返回带异常的Response
                val response = Response<TeacherSpace?>(null, e)
                continuation.resume(response)
            }
        }
}
