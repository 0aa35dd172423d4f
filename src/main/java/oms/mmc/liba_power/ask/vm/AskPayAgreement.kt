/*
 * Loads the consult agreement for the pay flow with one GET to the platform, sending common and
 * token headers and a fixed type parameter. The blocking OkGo call runs on the IO dispatcher
 * inside a cancellable coroutine, so callers simply suspend until a Response arrives. A cached
 * copy is used when one exists, and errors thrown while executing are folded into the Response
 * instead of being rethrown.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.context.ClassChecker
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt.GsonConverter as JsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.bean.AskAgreementBean
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

private suspend fun loadAskPayAgreement(): Response<BaseDataBean<AskAgreementBean>> {
    // Token entries are merged into the header object returned for the common parameters, so both
    // travel together on the request.
    val headers = PlusNetManager.addCommonParams()
    headers.put(PlusNetManager.addTokenParams())
    val params = HttpParams().apply {
        put("type", 2)
    }

    val url = ApiConfig.BASE_URL_PLATFORM + "/live/consult/agreement"
    // Cached agreements are stored and looked up under this second path, not under the request
    // URL.
    val cacheKey = ApiConfig.BASE_URL_PLATFORM + "/live/consult/agreement2"
    val type = object : TypeToken<BaseDataBean<AskAgreementBean>>() {}.type
    val converter = JsonConverter<BaseDataBean<AskAgreementBean>>(type)
    val isUseCache = true
    // With no cache time, the request falls back to TimeUnit.HOURS.toMillis(2L), that is 7,200,000
    // ms.
    val cacheTime: Long? = null

    // region - get
    return withContext(Dispatchers.IO) {
        // execute() below is synchronous, so the continuation resumes inside this block; the IO
        // dispatcher keeps that blocking call off the caller's thread.
        suspendCancellableCoroutine { continuation ->
            fun dealReturn(rtn: Response<BaseDataBean<AskAgreementBean>>) {
                continuation.resume(rtn)
            }

            val request = OkGo.get<BaseDataBean<AskAgreementBean>>(url).apply {
                if (params != null) this.params(params)
                if (headers != null) this.headers(headers)
                if (isUseCache) {
                    this.cacheMode(com.lzy.okgo.cache.CacheMode.IF_NONE_CACHE_REQUEST)
                    if (cacheKey != null) this.cacheKey(cacheKey)
                    if (cacheTime != null) this.cacheTime(cacheTime) else this.cacheTime(TimeUnit.HOURS.toMillis(2L))
                }
                this.converter(converter)
            }
            try {
                val a = request.adapt().execute()
                val response =
                    if (a.isSuccessful) {
                        Response<BaseDataBean<AskAgreementBean>>(a.body(), null).apply {
                            // Code and message are set only when HttpErrorUtil is found at
                            // runtime, otherwise they keep the Response defaults; a code of -1
                            // becomes 200 with the fixed success text.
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
                        Response<BaseDataBean<AskAgreementBean>>(null, a.exception).apply {
                            // A failed call keeps OkGo's exception with a null body and takes code
                            // and message straight from HttpErrorUtil.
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
                // Throwables from executing or mapping are printed and returned as a Response with
                // a null body.
                e.printStackTrace()
                dealReturn(Response(null, e))
            }
        }
    }
    // endregion - get
}
