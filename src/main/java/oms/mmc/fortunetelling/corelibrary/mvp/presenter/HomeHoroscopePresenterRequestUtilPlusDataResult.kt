/*
 * Requests the tool-menu data and returns it wrapped in a CoroutineResultBean, so callers never
 * see an exception. The request sends no query parameters. It adds token headers to the common
 * headers and uses OkGo's IF_NONE_CACHE_REQUEST cache mode with a two-hour cache time. With that
 * mode, a cached copy that is still valid can be returned in place of a network call.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import app.base.lib.common.config.ApiUrls
import app.http.convert.ResponseConverter
import app.base.lib.common.manager.CalraVioAdManager
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import i.l.c.u.a
import java.util.concurrent.TimeUnit
import com.velviria.base.http.HttpClient
import net.http.client.util.ErrorInfoUtils
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.corelibrary.bean.HomeUtilBean

class HomeHoroscopePresenterRequestUtilPlusDataResult : suspend () -> CoroutineResultBean<HomeUtilBean> {
    override suspend fun invoke(): CoroutineResultBean<HomeUtilBean> {
        val httpParams = HttpParams()
        val headers = CalraVioAdManager.addCommonParams()
        // The token parameters are merged into the common header set, and that combined set is
        // attached below.
        headers.put(CalraVioAdManager.addTokenParams())
        val OkGoRequest = HttpClient.get<HomeUtilBean>(ApiUrls.BASE_URL_CHAT + "/v3/tool/menu")
        OkGoRequest.params(httpParams)
        OkGoRequest.headers(headers)
        OkGoRequest.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        // Two hours converts to 7,200,000 ms, the lifetime of a cached menu.
        OkGoRequest.cacheTime(TimeUnit.HOURS.toMillis(2))
        OkGoRequest.converter(ResponseConverter(object : a<HomeUtilBean>() {}.type))
        try {
            val response = OkGoRequest.adapt().execute()
            // There are three outcomes. A successful call with a body gives a success bean. Any
            // other response gives ErrorInfoUtils' message and code. A null response or any
            // exception gives the generic data-error string with code -1.
            return if (response != null) {
                if (response.isSuccessful && response.body() != null) {
                    CoroutineResultBean(response.body()!!, true)
                } else {
                    val errorInfo = ErrorInfoUtils.getErrorInfo(response)
                    CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
                }
            } else {
                CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1)
        }
    }

}
