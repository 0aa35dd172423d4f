/*
 * Sends a chat report to the platform's report endpoint as a GET request and wraps the outcome in
 * a Response. The headers are the common headers plus the token params, and the query carries the
 * bean's module, ciphertext and pay flag. The body is parsed through a Gson type token. The
 * network call runs on the IO dispatcher, and failures never escape: an unsuccessful response or
 * any throwable comes back as a Response with null data and the error. Status code and message are
 * filled from HttpErrorUtil only when that class is present at runtime.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.context.ClassChecker
import app.endpoints2.ApiConfig
import app.http.convert.GenericType
import com.lzy.okgo.OkGo as HttpRequests
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.IMCustomReportBean
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

suspend fun requestChatReport(bean: IMChatReportBean): Response<BaseDataBean<IMCustomReportBean>> {
    val netManager: PlusNetManager = PlusNetManager
    val module: String? = bean.module
    val cipherText: String? = bean.ciphertext
    // The pay flag is sent as "code": true becomes 1 and false becomes 0.
    val pay: Int = if (bean.isPay) 1 else 0

    // The token params are merged into the common headers, so both go out together on the one
    // request.
    val headers: HttpHeaders = netManager.addCommonParams().apply { put(netManager.addTokenParams()) }

    val params: HttpParams = HttpParams().apply {
        put("module", module)
        put("extends", cipherText)
        put("code", pay)
    }

    val url: String = "${ApiConfig.BASE_URL_PLATFORM}/live/connect/chat/report"

    // The token subclass keeps the full generic type at runtime, so the converter can build
    // BaseDataBean<IMCustomReportBean> instead of a raw type.
    val type: Type = ChatReportTypeToken().type
    val converter: GenericType<BaseDataBean<IMCustomReportBean>> = GenericType(type)

    // execute() below blocks, so the call is moved to Dispatchers.IO, and the suspend caller
    // receives the Response on its own context.
    return withContext(Dispatchers.IO) {
        val cacheMode: Boolean = false
        val cacheKey: String? = null
        val cacheTime: Long? = null
        val request = HttpRequests.get<BaseDataBean<IMCustomReportBean>>(url)
            .apply {
                params?.let { this.params(it) }
                headers?.let { this.headers(it) }
                if (cacheMode) {
                    this.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    cacheKey?.let { this.cacheKey(it) }
                    if (cacheTime == null) {
                        this.cacheTime(TimeUnit.HOURS.toMillis(2))
                    } else {
                        this.cacheTime(cacheTime)
                    }
                }
                this.converter(converter)
            }
        try {
            val response = request.adapt().execute()

            if (response.isSuccessful) {
                Response(response.body(), null).apply {
                    // The check is done by class name so this still runs when HttpErrorUtil is
                    // absent; core and msg then keep whatever Response gives them by default.
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        val errorBean: HttpErrorUtil.ErrorInfo = HttpErrorUtil.getErrorInfo(response)
                        if (response.isSuccessful) {
                            // A code of -1 from getErrorInfo is replaced by 200 and the success
                            // text, and any other code keeps its own msg; ErrorInfo with code -1
                            // gives core 200, while code 500 stays 500.
                            core = if (errorBean.code != -1) errorBean.code else 200
                            msg = if (errorBean.code != -1) errorBean.msg else "成功"
                        } else {
                            core = errorBean.code
                            msg = errorBean.msg
                        }
                    }
                }
            } else {
                // For an unsuccessful response the body is dropped and response.exception becomes
                // the error that callers must check.
                Response<BaseDataBean<IMCustomReportBean>>(null, response.exception).apply {
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        val errorBean: HttpErrorUtil.ErrorInfo = HttpErrorUtil.getErrorInfo(response)
                        if (response.isSuccessful) {
                            core = if (errorBean.code != -1) errorBean.code else 200
                            msg = if (errorBean.code != -1) errorBean.msg else "成功"
                        } else {
                            core = errorBean.code
                            msg = errorBean.msg
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // Any throwable, including one from the converter, ends as a Response with null data,
            // so callers inspect the error rather than catching.
            Response<BaseDataBean<IMCustomReportBean>>(null, throwable)
        }
    }
}
