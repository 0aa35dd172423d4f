/*
 * Runs one blocking GET for a BaseDataBean of AskQuestionTypeDetailBean and always returns a
 * Response rather than throwing. Params, headers, optional caching and the converter are set
 * before execute; the body or exception is copied in afterwards, then core and msg are filled in.
 */
package oms.mmc.liba_power.ask.vm

import app.context.ClassChecker
import app.http2.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.centerservice.bean.AskQuestionTypeDetailBean
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import app.http.convert.ResponseConverter
import java.util.concurrent.TimeUnit

internal suspend inline fun requestAskQuestionList(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: ResponseConverter<BaseDataBean<AskQuestionTypeDetailBean>>
): Response<BaseDataBean<AskQuestionTypeDetailBean>> {
    val getRequest = MMCHttp.get<BaseDataBean<AskQuestionTypeDetailBean>>(url)
    params?.let { getRequest.params(it) }

    headers?.let { getRequest.headers(it) }

    // With caching on, a cached copy is used when one exists and the network is hit otherwise.
    // With no cacheTime, entries last 2 hours (7,200,000 ms).
    if (isUseCache) {
        getRequest.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        cacheKey?.let { getRequest.cacheKey(it) }
        if (cacheTime != null) {
            getRequest.cacheTime(cacheTime)
        } else {
            getRequest.cacheTime(TimeUnit.HOURS.toMillis(2))
        }
    }
    getRequest.converter(converter)
    return try {
        getRequest.adapt().execute().let { response ->
            val rResponse: Response<BaseDataBean<AskQuestionTypeDetailBean>>
            if (response.isSuccessful) {
                rResponse = Response(response.body(), null)
            } else {
                rResponse = Response(null, response.exception)
            }

            // core and msg are set only when HttpErrorUtil can be found at runtime; otherwise they
            // stay as the Response constructor left them.
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val errInfo = HttpErrorUtil.getErrorInfo(response)
                if (!response.isSuccessful) {
                    rResponse.core = errInfo.getCode()
                    rResponse.msg = errInfo.getMsg()
                } else {
                    // An error code of -1 on a successful response means no code was found, so 200
                    // and a fixed success message are used instead.
                    rResponse.core = if (errInfo.getCode() != -1) errInfo.getCode() else 200
                    rResponse.msg = if (errInfo.getCode() != -1) errInfo.getMsg() else "成功"
                }
            }
            rResponse
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        Response(null, e)
    }
}
