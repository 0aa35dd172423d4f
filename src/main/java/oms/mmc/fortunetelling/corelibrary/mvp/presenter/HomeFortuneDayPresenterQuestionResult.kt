/*
 * Requests a question list with category "all" and position "rand" from the platform's
 * /live/wenwen/question/list endpoint, as a suspend extension on HomeFortuneDayPresenter. The
 * query parameters pass through EncryptionHelper, PlusNetManager's common headers are attached,
 * and a blocking OkGo GET runs on the IO dispatcher with a Gson type-based converter for
 * BaseDataBean<AskQuestionHotBean>. Every outcome comes back wrapped in a Response: the body on
 * HTTP success, the response exception on HTTP failure, or the caught Throwable. When
 * HttpErrorUtil is on the classpath, its code and message are copied onto the result.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import app.http.convert.GenericType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.centerservice.bean.AskQuestionHotBean
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import app.context.ClassChecker
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

internal suspend fun HomeFortuneDayPresenter.questionResult(): Response<BaseDataBean<AskQuestionHotBean>> {
    val position = "rand"
    val params = HttpParams()
    params.put("cate_sign", "all")
    // position is fixed to "rand", so this check always passes and the position parameter is
    // always sent.
    if (position.isNotEmpty()) {
        params.put("position", position)
    }

    val headers = PlusNetManager.addCommonParams()
    val url = ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/list"

    // The encrypted params replace the plain ones; if encryption returns null, the request is sent
    // with no query parameters.
    val httpParams = EncryptionHelper.encryptionForHttpParams(params)
    val cache = ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/listallrand"
    val isUseCache = false
    val cacheTime: Long? = null
    // The anonymous TypeToken subclass keeps the full generic type at runtime, so the converter
    // can build the nested AskQuestionHotBean instead of working from an erased class.
    val parameterizedType: Type =
        object : TypeToken<BaseDataBean<AskQuestionHotBean>>() {}.type
    val converter = GenericType<BaseDataBean<AskQuestionHotBean>>(parameterizedType)

    // The IO dispatcher is needed because execute() blocks the calling thread until the response
    // arrives.
    return withContext(Dispatchers.IO) {
        val request = OkGo.get<BaseDataBean<AskQuestionHotBean>>(url)
        if (httpParams != null) {
            request.params(httpParams)
        }
        if (headers != null) {
            request.headers(headers)
        }
        // Caching is switched off for this request; without an explicit time entries live two hours
        if (isUseCache) {
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            request.cacheKey(cache)
            if (cacheTime != null) {
                request.cacheTime(cacheTime)
            } else {
                request.cacheTime(TimeUnit.HOURS.toMillis(2L))
            }
        }
        request.converter(converter)
        try {
            val response = request.adapt().execute()
            val result: Response<BaseDataBean<AskQuestionHotBean>>
            if (response.isSuccessful) {
                result = Response<BaseDataBean<AskQuestionHotBean>>(response.body(), null)
                // The class check lets this code run when HttpErrorUtil is absent; core and msg
                // are then not set here.
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val info = HttpErrorUtil.getErrorInfo(response)
                    if (!response.isSuccessful) {
                        result.core = info.getCode()
                        result.msg = info.getMsg()
                    } else {
                        // A code of -1 is treated as no error info, so the result reports 200 and
                        // the fixed message; any other code and its message are passed through.
                        result.core = if (info.getCode() != -1) info.getCode() else 200
                        result.msg = if (info.getCode() != -1) info.getMsg() else "成功"
                    }
                }
            } else {
                // On a non-successful response the body is dropped and only response.exception is
                // kept.
                result = Response<BaseDataBean<AskQuestionHotBean>>(null, response.exception)
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val info = HttpErrorUtil.getErrorInfo(response)
                    if (!response.isSuccessful) {
                        result.core = info.getCode()
                        result.msg = info.getMsg()
                    } else {
                        result.core = if (info.getCode() != -1) info.getCode() else 200
                        result.msg = if (info.getCode() != -1) info.getMsg() else "成功"
                    }
                }
            }

            return@withContext result

        } catch (e: Throwable) {
            e.printStackTrace()


            // Network and conversion failures never escape; the caller gets a null body with the
            // Throwable, and core and msg are not set.
            return@withContext Response<BaseDataBean<AskQuestionHotBean>>(null, e)
        }
    }

}
