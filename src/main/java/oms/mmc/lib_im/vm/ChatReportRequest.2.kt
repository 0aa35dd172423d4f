package oms.mmc.lib_im.vm

import app.context.ClassChecker
import app.endpoints2.ApiConfig
import http.HttpRequests
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import convert.ResponseConverter
import parser.GenericType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.IMCustomReportBean
import java.util.concurrent.TimeUnit

/**
 * 报告
 * @receiver IMChatRoomVM
 */
suspend fun IMChatRoomVM.requestChatReport(bean: IMChatReportBean): Response<BaseDataBean<IMCustomReportBean?>?> {
    // Token params are merged into the common params, so every request carries both sets of
    // headers.
    val netManager = PlusNetManager
    val module = bean.module
    val ciphertext = bean.ciphertext
    // The server takes the pay flag as an integer code: 1 when paid, 0 otherwise.
    val isPay = if (bean.isPay) 1 else 0
    val headers = netManager.addCommonParams().apply {
        put(netManager.addTokenParams())
    }
    val params = HttpParams()
    params.put("module", module)
    params.put("extends", ciphertext)
    params.put("code", isPay)
    val url = ApiConfig.BASE_URL_PLATFORM + "/live/connect/chat/report"
    // An anonymous TypeToken subclass keeps the nullable generic arguments at runtime so the
    // converter can parse the nested bean.
    val type = object : TypeToken<BaseDataBean<IMCustomReportBean?>?>() {}.type
    val converter: ResponseConverter<BaseDataBean<IMCustomReportBean?>?> = GenericType(type)

    // The request is executed synchronously, so it is moved to the IO dispatcher to keep the
    // blocking call off the caller's thread.
    return withContext(Dispatchers.IO) {
        // Caching is disabled here, so the cache branch below never runs; with no cache time set,
        // it would default to 2 hours.
        val isUseCache = false
        val cacheKey: String? = null
        val cacheTime: Long? = null

        val okGoRequest = HttpRequests.get<BaseDataBean<IMCustomReportBean?>?>(url)
        if (params != null) okGoRequest.params(params)
        if (headers != null) okGoRequest.headers(headers)

        if (isUseCache) {
            okGoRequest.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            if (cacheKey != null) okGoRequest.cacheKey(cacheKey)
            if (cacheTime != null) {
                okGoRequest.cacheTime(cacheTime)
            } else {
                okGoRequest.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
        }
        okGoRequest.converter(converter)

        try {
            // Any exception from execute or conversion is caught below and returned as a Response
            // with no body instead of being thrown.
            val apiResponse = okGoRequest.adapt().execute()
            if (apiResponse.isSuccessful) {
                val response: Response<BaseDataBean<IMCustomReportBean?>?> =
                    Response(apiResponse.body(), null)
                // The error-info mapping runs only when HttpErrorUtil is present at runtime;
                // otherwise code and msg stay unset.
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val error = HttpErrorUtil.getErrorInfo(apiResponse)
                    if (apiResponse.isSuccessful) {
                        // An error code of -1 on a successful response means no error, so it is
                        // reported as 200 with a success message.
                        response.core = if (error.code == -1) 200 else error.code
                        response.msg = if (error.code == -1) "成功" else error.msg
                    } else {
                        response.core = error.code
                        response.msg = error.msg
                    }
                }
                response
            } else {
                val response: Response<BaseDataBean<IMCustomReportBean?>?> =
                    Response(null, apiResponse.exception)
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val error = HttpErrorUtil.getErrorInfo(apiResponse)
                    if (apiResponse.isSuccessful) {
                        response.core = if (error.code == -1) 200 else error.code
                        response.msg = if (error.code == -1) "成功" else error.msg
                    } else {
                        response.core = error.code
                        response.msg = error.msg
                    }
                }
                response
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            Response(null, t)
        }

    }
}
