/*
 * Performs a GET for teacher-evaluation data, with URL, parameters, headers, caching and converter
 * all supplied by the caller. The synchronous OkGo call runs on the IO dispatcher inside a
 * cancellable coroutine. Its outcome is wrapped in a Response holding either the body or the
 * exception, plus a code and message. Caching stays off unless isUseCache is true.
 */
package oms.mmc.liba_power.ask.vm

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.context.ClassChecker
import app.http.convert.ResponseConverter
import com.lzy.okgo.OkGo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.AskTeacherEvaluateBean
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * Only url and converter are required; params and header are attached only when non-null, and
 * cacheKey and cacheTime matter only when isUseCache is true.
 */
private suspend fun requestAskTeacherEvaluate(
    url: String,
    params: HttpParams? = null,
    header: HttpHeaders? = null,
    isUseCache: Boolean = false,
    cacheKey: String? = null,
    cacheTime: Long? = null,
    converter: ResponseConverter<BaseDataBean<AskTeacherEvaluateBean>>
): Response<BaseDataBean<AskTeacherEvaluateBean>> {
    // region - get
    return withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { continuation ->
            fun dealReturn(rtn: Response<BaseDataBean<AskTeacherEvaluateBean>>) {
                continuation.resume(rtn)
            }

            val request = OkGo.get<BaseDataBean<AskTeacherEvaluateBean>>(url).apply {
                if (params != null) this.params(params)
                if (header != null) this.headers(header)
                if (isUseCache) {
                    // IF_NONE_CACHE_REQUEST serves a stored entry when one exists and goes to the
                    // network only when none is found.
                    this.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    if (cacheKey != null) this.cacheKey(cacheKey)
                    // A null cacheTime falls back to TimeUnit.HOURS.toMillis(2L), that is
                    // 7,200,000 ms.
                    if (cacheTime != null) this.cacheTime(cacheTime) else this.cacheTime(TimeUnit.HOURS.toMillis(2L))
                }
                this.converter(converter)
            }
            try {
                // execute() blocks, which is why the block runs on Dispatchers.IO; the
                // continuation is resumed before suspendCancellableCoroutine returns.
                val a = request.adapt().execute()
                val response =
                    if (a.isSuccessful) {
                        Response<BaseDataBean<AskTeacherEvaluateBean>>(a.body(), null).apply {
                            // When HttpErrorUtil is present, a returned code of -1 is replaced by
                            // 200 with the fixed success text, while any other code keeps its own
                            // message.
                            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                                val errorInfo: HttpErrorUtil.ErrorInfo = HttpErrorUtil.getErrorInfo(a)
                                if (!a.isSuccessful) {
                                    this.core = errorInfo.code
                                    this.msg = errorInfo.msg
                                } else {
                                    this.core = if (errorInfo.code != -1) errorInfo.code else 200
                                    this.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                                }
                            }
                        }
                    } else {
                        //异常
                        Response<BaseDataBean<AskTeacherEvaluateBean>>(null, a.exception).apply {
                            // Failed calls keep OkGo's exception with a null body, and code and
                            // message come straight from HttpErrorUtil when it is available.
                            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                                val errorInfo: HttpErrorUtil.ErrorInfo = HttpErrorUtil.getErrorInfo(a)
                                if (!a.isSuccessful) {
                                    this.core = errorInfo.code
                                    this.msg = errorInfo.msg
                                } else {
                                    this.core = if (errorInfo.code != -1) errorInfo.code else 200
                                    this.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                                }
                            }
                        }
                    }
                dealReturn(response)
            } catch (e: Throwable) {
                // Throwables raised while executing or mapping are printed and returned as
                // Response(null, e) rather than thrown.
                e.printStackTrace()
                dealReturn(Response(null, e))
            }
        }
    }
    // endregion - get
}
