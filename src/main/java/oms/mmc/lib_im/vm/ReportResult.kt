/*
 * Sends a chat report to the platform as a GET request and returns the outcome wrapped in a
 * Response instead of throwing. Common and token params go in as headers, and module, ciphertext
 * and the pay flag go in as query params. The body is parsed into
 * BaseDataBean<IMCustomReportBean>. The request runs blocking on the IO dispatcher inside a
 * suspendable block, then takes its code and message from HttpErrorUtil when that class is
 * available.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.http.convert.GenericType as JsonConverter
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo as HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.IMCustomReportBean
import app.context.ClassChecker
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

suspend fun reportResult(bean: IMChatReportBean): Response<BaseDataBean<IMCustomReportBean>> {
    val module = bean.module
    val ext = bean.ciphertext
    // Paid reports send code 1, others 0.
    val code = if (bean.isPay) 1 else 0

    // Common params merged with the token params form the request headers.
    val headers = PlusNetManager.addCommonParams().also {
        it.put(PlusNetManager.addTokenParams())
    }

    val params = HttpParams().also {
        it.put("module", module)
        it.put("extends", ext)
        it.put("code", code)
    }

    val url = "${ApiConfig.BASE_URL_PLATFORM}/live/connect/chat/report"
    // The TypeToken keeps the nested generic type so the converter can parse the body into it.
    val type: Type = object : TypeToken<BaseDataBean<IMCustomReportBean>>() {}.type
    val converter = JsonConverter<BaseDataBean<IMCustomReportBean>>(type)
    val isUseCache = false
    val cacheKey: String? = null
    val cacheTime: Long? = null

    // execute() below blocks the calling thread, so the whole request runs on the IO dispatcher.
    return withContext(Dispatchers.IO) {
        // 2. 构造请求
        val req = HttpClient.get<BaseDataBean<IMCustomReportBean>>(url)
        suspendCancellableCoroutine<Response<BaseDataBean<IMCustomReportBean>>> { continuation ->
            if (params != null) req.params(params)
            if (headers != null) req.headers(headers)

            // 3. 处理缓存
            if (isUseCache) {
                req.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                if (cacheKey != null) {
                    req.cacheKey(cacheKey)
                }
                if (cacheTime != null) {
                    req.cacheTime(cacheTime)
                } else {
                    // Without an explicit cache time, cached responses last two hours.
                    req.cacheTime(TimeUnit.HOURS.toMillis(2))
                }
            }
            req.converter(converter)

            // 4. 执行请求
            try {
                val resp = req.adapt().execute()
                val successMsg = "成功"
                val commonSuccess = 200
                // 5. 组装结果
                val wrapper = if (resp.isSuccessful) {
                    Response<BaseDataBean<IMCustomReportBean>>(resp.body(), null)
                } else {
                    Response<BaseDataBean<IMCustomReportBean>>(null, resp.exception)
                }
                // HttpErrorUtil is only called when the class can be found; otherwise core and msg
                // stay unset on the wrapper.
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(resp)
                    if (!resp.isSuccessful) {
                        wrapper.core = errorInfo.code
                        wrapper.msg = errorInfo.msg
                    } else {
                        // On success, an errorInfo code of -1 falls back to 200 and the local
                        // success message, while any other code is kept together with its message.
                        wrapper.core =
                            if (errorInfo.code != -1) errorInfo.code else commonSuccess
                        wrapper.msg =
                            if (errorInfo.code != -1) errorInfo.msg else successMsg
                    }
                }
                continuation.resume(wrapper)
            } catch (e: Throwable) {
                e.printStackTrace()
                // Any thrown error, including one from conversion, resumes with a Response holding
                // only the exception, so callers never see it thrown.
                continuation.resume(Response(null, e))
            }
        }
    }
}
