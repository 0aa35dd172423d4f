/*
 * Runs one synchronous OkGo GET for a page of order records and wraps the outcome in a Response
 * instead of throwing. Params, headers and any cache settings are applied before the converter.
 * Because the call blocks, loadGraphicsRecordPage switches to Dispatchers.IO first. On success the
 * body is kept; on failure the response's exception is kept; any thrown Throwable becomes a
 * Response with a null body.
 */
package oms.mmc.lib_im.vm

import app.context.ClassChecker
import com.lzy.okgo.OkGo as HttpRequests
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.UserGraphicsRecordData
import app.http.convert.ResponseConverter

/**
 * 图文订单
 */
internal suspend fun UserOrderRecordVM.requestGraphicsRecord(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean, //是否使用缓存
    cacheKey: String?,
    cacheTime: Long?, //默认两小时有效
    convert: ResponseConverter<BaseDataBean<UserGraphicsRecordData>>
): Response<BaseDataBean<UserGraphicsRecordData>> {
    val request: Request<BaseDataBean<UserGraphicsRecordData>, *> = HttpRequests.get(url)
    params?.let {
        request.params(params)
    }
    headers?.let {
        request.headers(headers)
    }
    // IF_NONE_CACHE_REQUEST returns a cached entry when one exists and only hits the network
    // otherwise.
    if (isUseCache) {
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        cacheKey?.let {
            request.cacheKey(it)
        }
        // When cacheTime is null, the elvis falls back to TimeUnit.HOURS.toMillis(2), which is
        // 7,200,000 ms.
        cacheTime?.let {
            request.cacheTime(it)
        } ?: request.cacheTime(TimeUnit.HOURS.toMillis(2)) //默認缓存两小时
    }
    request.converter(convert)
    //结果处理，异常在此方法内catch住
    return try {
        val apiResponse = request.adapt().execute()
        if (apiResponse.isSuccessful) {
            Response(apiResponse.body(), null).apply {
                // errorInfo only overrides core and msg when ClassChecker reports HttpErrorUtil as
                // present. Otherwise they keep their constructor values.
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)
                    if (apiResponse.isSuccessful) {
                        //成功，code为-1时使用默认值
                        this.core = if (errorInfo.code == -1) 200 else errorInfo.code
                        this.msg = if (errorInfo.code == -1) "成功" else errorInfo.msg
                    } else {
                        //失败也使用服务器框架返回的信息
                        this.core = errorInfo.code
                        this.msg = errorInfo.msg
                    }
                }
            }
        } else {
            Response<BaseDataBean<UserGraphicsRecordData>>(null, apiResponse.exception).apply {
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)
                    if (apiResponse.isSuccessful) {
                        //成功，code为-1时使用默认值
                        this.core = if (errorInfo.code == -1) 200 else errorInfo.code
                        this.msg = if (errorInfo.code == -1) "成功" else errorInfo.msg
                    } else {
                        //失败也使用服务器框架返回的信息
                        this.core = errorInfo.code
                        this.msg = errorInfo.msg
                    }
                }
            }
        }
    } catch (t: Throwable) {
        t.printStackTrace()
        Response<BaseDataBean<UserGraphicsRecordData>>(null, t)
    }
}
