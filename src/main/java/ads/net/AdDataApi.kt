/*
 * Builds OkGo GET requests for page ads and section ads against a sandbox or production host, and
 * passes the parsed model to a Kotlin callback. Each fetch can add an access-token header. When
 * caching is on, it also sets a cache mode, a key built from the URL and parameters, and a
 * two-hour lifetime. Success, cache hits and errors all call the same callback, so callers must
 * accept a null model. A cache mode that serves a cached copy and then requests can trigger both
 * onCacheSuccess and onSuccess. The privacy fetch also trims a shared common URL parameter after
 * every outcome.
 */
package ads.net

import app.http.callback.JsonCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import app.http3.ApiResponse as Response
import java.util.concurrent.TimeUnit
import oms.mmc.repository.dto.model.AdDataModel
import oms.mmc.repository.dto.model.AdSectionModel

object AdDataApi {

    /**
     * sandbox 是否是沙盒环境
     * pageId 页面ID
     * accessToken 账号令牌
     * useCache 是否使用缓存
     * cacheMode 缓存模式
     * cacheKey 缓存key
     * callback 回调
     */
    @JvmStatic
    @JvmOverloads
    fun getBCData(
        sandbox: Boolean,
        pageId: String,
        accessToken: String?,
        useCache: Boolean = false,
        cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST,
        cacheKey: String? = null,
        callback: (AdDataModel?) -> Unit
    ) {
        // An empty pageId returns before any request is built, so the callback is never invoked in
        // that case.
        if (pageId.isEmpty()) {
            return
        }
        val request = OkGo.get<AdDataModel>(getAdUrl(sandbox))
            .params("page_id", pageId)

        // A null or empty token sends no access-token header at all.
        if (!accessToken.isNullOrEmpty()) {
            request.headers("access-token", accessToken)
        }

        if (useCache) {
            request.cacheMode(cacheMode)

            request.cacheKey(
                if (cacheKey.isNullOrEmpty()) (getAdUrl(sandbox) + "?" +
                        "page_id=$pageId" + "," + "access-token=$accessToken") else cacheKey
            )

            // Cached entries expire after 2 hours, that is 7,200,000 ms.
            request.cacheTime(TimeUnit.HOURS.toMillis(2))
        }

        request.execute(object : JsonCallback<AdDataModel>() {
            override fun onSuccess(response: Response<AdDataModel>?) {
                callback(response?.body())
            }

            override fun onCacheSuccess(response: Response<AdDataModel>?) {
                callback(response?.body())
            }

            // The callback runs after the base JsonCallback error handling and gets whatever body
            // the error response carries, which may be null.
            override fun onError(response: Response<AdDataModel>?) {
                super.onError(response)
                callback(response?.body())
            }
        })
    }

    @JvmStatic
    @JvmOverloads
    fun getBCSectionData(
        sandbox: Boolean,
        pageId: String,
        flag: String,
        accessToken: String?,
        useCache: Boolean = false,
        cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST,
        cacheKey: String? = null,
        callback: (AdSectionModel?) -> Unit
    ) {
        // Same early return as getBCData: an empty pageId means no request and no callback.
        if (pageId.isEmpty()) {
            return
        }
        val request = OkGo.get<AdSectionModel>(getSectionAdUrl(sandbox))
            .params("page_id", pageId)
            .params("flag", flag)

        if (!accessToken.isNullOrEmpty()) {
            request.headers("access-token", accessToken)
        }

        if (useCache) {
            request.cacheMode(cacheMode)

            // Built from the section ad URL and includes flag, so each page, flag and token gets
            // its own cache entry unless a cacheKey is passed.
            request.cacheKey(
                if (cacheKey.isNullOrEmpty()) (getSectionAdUrl(sandbox) + "?" +
                        "page_id=$pageId" + "," + "flag=$flag" + "," + "access-token=$accessToken") else cacheKey
            )

            request.cacheTime(TimeUnit.HOURS.toMillis(2))
        }

        request.execute(object : JsonCallback<AdSectionModel>() {
            override fun onSuccess(response: Response<AdSectionModel>?) {
                callback(response?.body())
            }

            override fun onCacheSuccess(response: Response<AdSectionModel>?) {
                callback(response?.body())
            }

            override fun onError(response: Response<AdSectionModel>?) {
                super.onError(response)
                callback(response?.body())
            }
        })
    }

    @JvmStatic
    fun getPrivacyLikeData(callback: (AdDataModel?) -> Unit) {
        // Always queries the production host with the fixed page id 260, with no sandbox switch
        // and no token header.
        val request = OkGo.get<AdDataModel>(getAdUrl(false))
            .params("page_id", 260)
            .params("mmc_appid", "YOUR_MMC_APP_ID", false)

        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        // The key has no token part, so every call shares one cached entry for page 260 for two
        // hours.
        request.cacheKey(getAdUrl(false) + "?" + "page_id=" + 260)
        request.cacheTime(TimeUnit.HOURS.toMillis(2))
        request.execute(object : JsonCallback<AdDataModel>() {
            override fun onSuccess(response: Response<AdDataModel>?) {
                // Each of the three outcomes removes the last value stored under mmc_appid in
                // OkGo's global common URL parameters. removeLastOrNull does nothing on an empty
                // list, and the safe call skips a missing key.
                OkGo.getInstance().commonParams.urlParamsMap["mmc_appid"]?.removeLastOrNull()
                callback(response?.body())
            }

            override fun onCacheSuccess(response: Response<AdDataModel>?) {
                OkGo.getInstance().commonParams.urlParamsMap["mmc_appid"]?.removeLastOrNull()
                callback(response?.body())
            }

            override fun onError(response: Response<AdDataModel>?) {
                OkGo.getInstance().commonParams.urlParamsMap["mmc_appid"]?.removeLastOrNull()
                super.onError(response)
                callback(response?.body())
            }
        })
    }

    fun getBaseUrl(sandbox: Boolean): String {
        // The sandbox host uses plain http while production uses https; getAdUrl and
        // getSectionAdUrl append their paths to this.
        return if (sandbox) "http://sandbox-api.service.example" else "https://api.service.example"
    }

    fun getAdUrl(sandbox: Boolean): String {
        return getBaseUrl(sandbox) + "/calravio-ad/ad"
    }

    fun getSectionAdUrl(sandbox: Boolean): String {
        return getBaseUrl(sandbox) + "/calravio-ad/section/ad"
    }
}
