/*
 * Loads the usage explanation for one offering. requestData starts on the UI scope and runs a
 * blocking OkGo call inside an IO async block. The call is wrapped in a cancellable coroutine that
 * each path of its try block resumes with a CoroutineResultBean. The callback then gets only the
 * bean's content list.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import app.endpoints2.ApiConfig
import app.http2.MMCHttp
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaUseExplainBean
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaUseExplainContent

/**
 * 说明：   供品使用说明
 */
class BuddhaUseExplainVM : BaseSuperXViewModel() {
    //请求供品使用说明数据
    fun requestData(propId: String?, callback: (List<BuddhaUseExplainContent>?) -> Unit) {
        doUILaunchX {
            val bean = doIOAsyncAndAwaitX {
                val params = HttpParams().apply {
                    put("offer_id", propId)
                }
                // The common headers may be null, so they are only attached when present.
                val headers: HttpHeaders? = PlusNetManager.addCommonParams()
                val request: Request<BuddhaUseExplainBean, *> = MMCHttp.get(ApiConfig.QIFU_PRAY_GIFT_DETAIL)
                suspendCancellableCoroutine<CoroutineResultBean<BuddhaUseExplainBean>> { continuation ->
                    val type = object : TypeToken<BuddhaUseExplainBean>() {}.type
                    request.params(params)
                    if (headers != null) {
                        request.headers(headers)
                    }
                    // With this mode and a two-hour cache time, a cached reply younger than two
                    // hours is used instead of a new request.
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    request.cacheTime(TimeUnit.HOURS.toMillis(2L))
                    // The converter parses the body into BuddhaUseExplainBean using the TypeToken
                    // type built above.
                    request.converter(SuperHttpExt.TypeConverter<BuddhaUseExplainBean>(type))
                    val call = request.adapt()
                    //协程取消时同时取消请求
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        // execute is synchronous and blocks the calling thread, which is why this
                        // runs inside the IO block.
                        val response = call.execute()
                        if (response != null) {
                            // A successful status with a null body still counts as a failure.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(
                                    CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
                                )
                            }
                        } else {
                            // A null response is reported with code -1 and the generic error text.
                            continuation.resume(
                                CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception, including one from a cancelled call, becomes a -1
                        // failure, so the coroutine still resumes.
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                        )
                    }
                }
            }
            // The msg and code are not passed on, so the callback sees null both for any failure
            // and for a reply without content.
            callback.invoke(bean.bean?.content)
        }
    }
}
