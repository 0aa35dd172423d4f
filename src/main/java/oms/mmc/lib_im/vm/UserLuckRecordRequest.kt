/*
 * Fetches a page of luck-record order data with a blocking OkGo GET and returns it as a Response,
 * never letting an exception escape. The request is assembled in a fixed order before execute
 * runs: params, headers, cache settings, then the converter. Callers need a background dispatcher
 * because execute blocks. When HttpErrorUtil is reported present, its code and message are copied
 * onto the Response.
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
import oms.mmc.lib_im.bean.UserLuckRecordData
import app.http.convert.ResponseConverter

/**
 * 用户订单运程记录
 */
internal suspend fun UserOrderRecordVM.requestLuckRecord(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean, //是否使用缓存
    cacheKey: String?,
    cacheTime: Long?, //默认两小时有效
    convert: ResponseConverter<BaseDataBean<UserLuckRecordData>>
): Response<BaseDataBean<UserLuckRecordData>> {
    val request: Request<BaseDataBean<UserLuckRecordData>, *> = HttpRequests.get(url)
    params?.let {
        request.params(params)
    }
    headers?.let {
        request.headers(headers)
    }
    if (isUseCache) {
        // The cache is checked first; the network is used only when nothing is found for the key.
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        cacheKey?.let {
            request.cacheKey(it)
        }
        // A given cacheTime, e.g. 60000, is used as is. A null value means two hours in
        // milliseconds.
        cacheTime?.let {
            request.cacheTime(it)
        } ?: request.cacheTime(TimeUnit.HOURS.toMillis(2)) //默認缓存两小时
    }
    request.converter(convert)
    //结果处理，异常在此方法内catch住
    return try {
        // adapt().execute() blocks until the response is read and parsed by convert.
        val apiResponse = request.adapt().execute()
        if (apiResponse.isSuccessful) {
            Response(apiResponse.body(), null).apply {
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
            // On failure the body stays null and the exception OkGo attached to this response is
            // kept.
            Response<BaseDataBean<UserLuckRecordData>>(null, apiResponse.exception).apply {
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
        // The stack trace is printed and the Throwable returned as the Response's error.
        t.printStackTrace()
        Response<BaseDataBean<UserLuckRecordData>>(null, t)
    }
}
