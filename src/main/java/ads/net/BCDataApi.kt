/*
 * Fetches modal data for a channel and timing from a sandbox or production host through OkGo. It
 * can add a token header and two-hour caching. The parsed model, possibly null, goes to one
 * callback on success, cache hit or error.
 */
package ads.net

import app.http.callback.JsonCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import app.http3.ApiResponse as Response
import java.util.concurrent.TimeUnit
import oms.mmc.repository.dto.model.BCModel

object BCDataApi {

    /**
     * sandbox 是否是沙盒环境
     * channel 渠道id
     * timing 渠道时机
     * accessToken 账号令牌
     * useCache 是否使用缓存
     * callback 回调
     */
    @JvmStatic
    fun getBCData(
        sandbox: Boolean,
        channel: String,
        timing: String,
        accessToken: String?,
        useCache: Boolean = false,
        cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST,
        callback: (BCModel?) -> Unit
    ) {
        // Only an empty timing aborts, silently and without a callback; an empty channel is still
        // sent.
        if (timing.isEmpty()) {
            return
        }
        val request = OkGo.get<BCModel>(getModalUrl(sandbox))
            .params("channel", channel)
            .params("timing", timing)

        if (!accessToken.isNullOrEmpty()) {
            request.headers("access-token", accessToken)
        }

        if (useCache) {
            request.cacheMode(cacheMode)

            request.cacheKey(
                getModalUrl(sandbox) + "?" +
                        "channel=$channel" + "," +
                        "timing=$timing" + "," +
                        "accessToken=$accessToken"
            )

            request.cacheTime(TimeUnit.HOURS.toMillis(2))
        }

        request.execute(object : JsonCallback<BCModel>() {
            override fun onSuccess(response: Response<BCModel>?) {
                callback(response?.body())
            }

            override fun onCacheSuccess(response: Response<BCModel>?) {
                callback(response?.body())
            }

            override fun onError(response: Response<BCModel>?) {
                super.onError(response)
                callback(response?.body())
            }
        })
    }

    fun getModalUrl(sandbox: Boolean): String {
        return getBaseUrl(sandbox) + "/calravio-ad/modal"
    }

    fun getBaseUrl(sandbox: Boolean): String {
        return if (sandbox) "http://sandbox-api.service.example" else "https://api.service.example"
    }
}
