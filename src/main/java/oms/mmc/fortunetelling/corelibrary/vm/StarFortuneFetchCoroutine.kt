/*
 * Fetches the fortune for one constellation as a suspend call, with the same result handling as
 * requestToolCard: success, HTTP failure, a null response and exceptions all resume with a
 * CoroutineResultBean. Unlike that function, it calls a fixed absolute URL and sends plain,
 * unencrypted parameters. It also turns on OkGo caching, so repeat requests within two hours can
 * be served from the cache.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.corelibrary.bean.StarFortuneBean

/**
 * 星座运势
 * 星座时运的请求方式和其他的接口不同
 * @param constellationId Int
 * @return CoroutineResultBean<StarFortuneBean>
 */
suspend fun requestStarFortuneData(constellationId: Int): CoroutineResultBean<StarFortuneBean> {
    return suspendCancellableCoroutine { coroutine ->
        val params = HttpParams()
        // star_id is constellationId plus one, so index 0 is sent as "1".
        params.put("star_id", (constellationId + 1).toString())
        val headers = PlusNetManager.addCommonParams()

        val request = OkGo.get<StarFortuneBean>("https://api.fortune.example/constellation/all/fortune")
        val type = object : TypeToken<StarFortuneBean>() {}.type
        request.params(params)
        if (headers != null) {
            request.headers(headers)
        }
        // IF_NONE_CACHE_REQUEST returns a cached response when one exists and goes to the network
        // only otherwise. Cached entries expire after 2 hours, which is 7,200,000 ms.
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        request.cacheTime(TimeUnit.HOURS.toMillis(2))
        request.converter(SuperHttpExt.TypeConverter<StarFortuneBean>(type))
        val call = request.adapt()

        // Cancelling the coroutine cancels the OkGo call.
        coroutine.invokeOnCancellation { call.cancel() }

        try {
            val response = call.execute()

            if (response != null) {
                if (response.isSuccessful && response.body() != null) {
                    coroutine.resume(CoroutineResultBean(response.body(), true))
                } else {
                    val error =
                        HttpErrorUtil.getErrorInfo(response)//失败
                    // The message and code come from HttpErrorUtil, so callers get the server or
                    // network error rather than the generic text.
                    coroutine.resume(CoroutineResultBean(null, false, error.msg, error.code))
                }
            } else {
                //未定义异常
                coroutine.resume(
                    CoroutineResultBean(
                        null,
                        false,
                        R.string.dramevex_data_error.getStringForResExt(),
                        -1
                    )
                )
            }

        } catch (e: Exception) {
            // Exceptions collapse to the generic data-error string with code -1, the same result
            // as a null response.
            e.printStackTrace()
            coroutine.resume(
                CoroutineResultBean(
                    null,
                    false,
                    R.string.dramevex_data_error.getStringForResExt(),
                    -1
                )
            )
        }
    }
}
