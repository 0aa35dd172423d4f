/*
 * Collects the current question from the view model's live data, posts it to the save endpoint and
 * returns the outcome as a Response instead of throwing. saveAskQuestion builds the form fields,
 * encrypts them and adds the common and token headers. It then hands off to postHttpModel, which
 * runs the blocking request on the IO dispatcher. There the body or the exception is wrapped, and
 * a code and message are added when HttpErrorUtil can be loaded.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import app.http.convert.GenericType
import com.lzy.okgo.OkGo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.centerservice.bean.AskAiQuestionSubmitResult
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import app.context.ClassChecker
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

suspend fun AskMainVM.saveAskQuestion(recordInfo: String): Response<BaseDataBean<AskAiQuestionSubmitResult>> {
    val net = PlusNetManager
    // The id, cate and record type all come from the same live value, so if that value is null all
    // three fields are sent as null.
    val questionId = liveCheckQuestionData.value?.id
    val question = liveCheckQuestionStr.value
    val questionDesc = liveCheckQuestionDescStr.value
    val cate = liveCheckQuestionData.value?.cate
    val recordType = liveCheckQuestionData.value?.record_type

    val url = ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/save"

    val params = HttpParams()
    params.put("user_center_id", net.userId)
    params.put("question_id", questionId)
    params.put("question", question)
    params.put("question_desc", questionDesc)
    params.put("cate", cate)
    params.put("record_info", recordInfo)
    params.put("record_type", recordType)

    // The common headers are built first and the token headers are merged into that same object.
    val headers = net.addCommonParams()
    headers.put(net.addTokenParams())
    // The params are encrypted as a whole just before sending, after every field has been put.
    return postHttpModel<BaseDataBean<AskAiQuestionSubmitResult>>(
        url,
        EncryptionHelper.encryptionForHttpParams(params),
        headers
    )
}

/**
 * Runs a blocking POST on the IO dispatcher and wraps the body or the failure in a [Response].
 */
private suspend inline fun <reified T> postHttpModel(
    url: String,
    params: HttpParams? = null,
    header: HttpHeaders? = null,
    isUseCache: Boolean = false,
    cacheKey: String? = null,
    cacheTime: Long? = null
): Response<T> {
    // Because T is reified, the anonymous TypeToken keeps the full generic type, so a nested type
    // such as BaseDataBean<AskAiQuestionSubmitResult> is parsed with its type argument intact.
    val converter = GenericType<T>(object : TypeToken<T>() {}.type)
    return withContext(Dispatchers.IO) {
        val request = OkGo.post<T>(url)
        suspendCancellableCoroutine { continuation ->
            if (params != null) {
                request.params(params)
            }
            if (header != null) {
                request.headers(header)
            }
            // cacheKey and cacheTime only take effect when isUseCache is true.
            if (isUseCache) {
                request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                if (cacheKey != null) {
                    request.cacheKey(cacheKey)
                }
                // Cached entries live for two hours unless a time is given
                if (cacheTime != null) {
                    request.cacheTime(cacheTime)
                } else {
                    request.cacheTime(TimeUnit.HOURS.toMillis(2L))
                }
            }
            request.converter(converter)
            try {
                // execute() blocks, so the continuation is resumed before this lambda returns.
                val response = request.adapt().execute()
                val result = if (response.isSuccessful) {
                    Response<T>(response.body(), null)
                } else {
                    Response<T>(null, response.exception)
                }
                // HttpErrorUtil is used only when the class is present; when it is absent, core
                // and msg keep their defaults.
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (!response.isSuccessful) {
                        result.core = errorInfo.code
                        result.msg = errorInfo.msg
                    } else {
                        // An error code of -1 means no code was found, so a successful response
                        // reports 200 and a fixed message instead.
                        result.core = if (errorInfo.code != -1) errorInfo.code else 200
                        result.msg = if (errorInfo.code != -1) errorInfo.msg else "\u6210\u529f"
                    }
                }
                continuation.resume(result)
            } catch (e: Throwable) {
                e.printStackTrace()
                continuation.resume(Response<T>(null, e))
            }
        }
    }
}
