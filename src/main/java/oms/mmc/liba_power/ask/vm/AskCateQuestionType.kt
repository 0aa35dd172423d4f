/*
 * Fetches the ask question categories: askCateQuestionType builds an encrypted, otherwise empty
 * parameter set plus the common headers, then switches to Dispatchers.IO and calls
 * getAskAiQuestionType. That function runs a blocking OkGo GET with caching and turns every
 * outcome into a Response instead of throwing, so a failure arrives as a null body with the
 * exception attached.
 */
package oms.mmc.liba_power.ask.vm

import app.context.ClassChecker
import app.endpoints2.ApiConfig
import app.http2.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.http.convert.GenericType
import app.http.convert.ResponseConverter
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import oms.mmc.centerservice.bean.AskQuestionTypeBean
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper

internal suspend fun askCateQuestionType(): Response<BaseDataBean<AskQuestionTypeBean>> {
    val params = HttpParams()
    val headers = PlusNetManager.addCommonParams()
    val url = ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/cate"
    //把参数进行加密
    val httpParams = EncryptionHelper.encryptionForHttpParams(params)
    val converter = GenericType<BaseDataBean<AskQuestionTypeBean>>(AskAiQuestionTypeToken().type)

    // The IO dispatcher is needed because getAskAiQuestionType calls execute() synchronously
    // inside its suspend block, which would otherwise block the caller's thread.
    return withContext(Dispatchers.IO) {
        // Cache is on with no cache key and no cache time, so the request falls back to the
        // two-hour default below.
        getAskAiQuestionType(
            url, httpParams, headers,
            true, null,
            null,
            converter
        )
    }
}

suspend fun getAskAiQuestionType(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: ResponseConverter<BaseDataBean<AskQuestionTypeBean>>
): Response<BaseDataBean<AskQuestionTypeBean>> =
    suspendCancellableCoroutine { continuation ->
        val request = MMCHttp.get<BaseDataBean<AskQuestionTypeBean>>(url)

        params?.let { request.params(it) }
        headers?.let { request.headers(it) }

        // IF_NONE_CACHE_REQUEST serves a stored copy when one exists and goes to the network only
        // otherwise; the null-time fallback is 2 × 3,600,000 = 7,200,000 ms.
        if (isUseCache) {
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            cacheKey?.let { request.cacheKey(it) }
            if (cacheTime != null) {
                request.cacheTime(cacheTime)
            } else {
                // 如果没有传入缓存时间，使用默认的 2 小时缓存
                request.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
        }

        request.converter(converter)
        try {
            val response = request.adapt().execute()
            if (response.isSuccessful) {
                val result = Response(response.body(), null)
                // Within this branch isSuccessful is true, so the else arm runs: an error code of
                // -1 becomes 200 with the success text, and any other code and message are copied
                // as they are.
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (!response.isSuccessful) {
                        result.core = errorInfo.code
                        result.msg = errorInfo.msg
                    } else {
                        result.core = if (errorInfo.code == -1) 200 else errorInfo.code
                        result.msg = if (errorInfo.code == -1) "成功" else errorInfo.msg
                    }
                }
                continuation.resume(result)
            } else {
                // Here isSuccessful is false, so core and msg take HttpErrorUtil's code and
                // message directly, alongside the null body and the response's exception.
                val exceptionResult = Response<BaseDataBean<AskQuestionTypeBean>>(null, response.exception)
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (!response.isSuccessful) {
                        exceptionResult.core = errorInfo.code
                        exceptionResult.msg = errorInfo.msg
                    } else {
                        exceptionResult.core = if (errorInfo.code == -1) 200 else errorInfo.code
                        exceptionResult.msg = if (errorInfo.code == -1) "成功" else errorInfo.msg
                    }
                }
                continuation.resume(exceptionResult)
            }
        } catch (e: Throwable) {
            // A throw from sending or converting the request lands here and is returned as a
            // Response with a null body.
            e.printStackTrace()
            continuation.resume(Response<BaseDataBean<AskQuestionTypeBean>>(null, e))
        }
    }
