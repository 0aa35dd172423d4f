/*
 * Loads the home blessing resource list for the shouye_pray module as a suspend call. The request
 * carries plain query parameters and the common plus token headers. OkGo caches it for two hours,
 * and it runs synchronously inside a cancellable coroutine. An HTTP failure, an empty body, a null
 * response and an exception each resume the coroutine with a failed CoroutineResultBean rather
 * than throwing.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.corelibrary.bean.HomeQFRecommendBean

/*
* 首页祈福资源列表接口，结果缓存两小时
* */
suspend fun requestHomeResResult(): CoroutineResultBean<BaseDataBean<HomeQFRecommendBean>> {
    // Unlike the ask-list request, these parameters are sent as plain query values without
    // EncryptionHelper.
    val httpParams = HttpParams().apply {
        put("module", "shouye_pray")
        if ("relation".isNotEmpty()){
            put("type", "relation")
        }
    }
    val header = PlusNetManager.addCommonParams().apply {
        put(PlusNetManager.addTokenParams())
    }
    // IF_NONE_CACHE_REQUEST returns a cached response when one exists and goes to the network
    // otherwise; cacheTime is 2 h = 7,200,000 ms, after which the cached entry expires.
    val call = OkGo.get<BaseDataBean<HomeQFRecommendBean>>(ApiConfig.BASE_URL_CHAT + "/v3/resource/list/version")
        .params(httpParams)
        .headers(header)
        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        .cacheTime(TimeUnit.HOURS.toMillis(2))
        .converter(
            SuperHttpExt.JsonConverter<BaseDataBean<HomeQFRecommendBean>>(
                object : TypeToken<BaseDataBean<HomeQFRecommendBean>>() {}.type
            )
        )
        .adapt()

    // The invokeOnCancellation hook is registered before execute(), so a cancelled coroutine can
    // abort the blocking call.
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            call.cancel()
        }
        try {
            val response = call.execute()
            if (response != null) {
                // Success requires both a 2xx status and a non-null parsed body; otherwise
                // HttpErrorUtil supplies the message and code.
                if (response.isSuccessful && response.body() != null) {
                    continuation.resume(
                        CoroutineResultBean(
                            response.body(),
                            true
                        )
                    )
                } else {
                    // 获取错误信息  HttpError 看源码实现
                    val error = HttpErrorUtil.getErrorInfo(response)
                    val errorMessage = error.msg
                    continuation.resume(
                        CoroutineResultBean(
                            null, false, errorMessage, error.code
                        )
                    )
                }
            } else {
                continuation.resume(
                    CoroutineResultBean(
                        null,
                        false,
                        getStringForResExt(R.string.dramevex_data_error),
                        -1
                    )
                )
            }
        } catch (e: Exception) {
            // Exceptions from the network or from parsing are logged and turned into the generic
            // data-error result with code -1, matching the null-response branch.
            e.printStackTrace()
            continuation.resume(
                CoroutineResultBean(
                    null,
                    false,
                    getStringForResExt(R.string.dramevex_data_error),
                    -1
                )
            )
        }
    }
}
