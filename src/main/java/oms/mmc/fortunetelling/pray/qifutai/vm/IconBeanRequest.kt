/*
 * Fetches the prayer-icon data with an OkGo GET and wraps the outcome in a CoroutineResultBean, so
 * a coroutine caller gets success or failure as a value. The request carries fixed parameters and
 * the common headers, and it is parsed into BuddhaMainIconBean. Each branch resumes the
 * continuation once: with the body on success, with HttpErrorUtil's message and code on a failed
 * response, or with code -1 on a null response or an exception.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo as HttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaMainIconBean
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * suspendCancellableCoroutine 对请求包装类
 * @return CoroutineResultBean<BuddhaMainIconBean?>
 */
suspend fun requestIconBean() = suspendCancellableCoroutine<CoroutineResultBean<BuddhaMainIconBean?>> { cont ->

    val httpParams = HttpParams().apply {
        put("ak", "YOUR_APP_KEY")
        put("ar", "YOUR_APP_REF")
        put("as", "YOUR_APP_SECRET")
        put("app_type", "1")
    }
    val headers = PlusNetManager.addCommonParams()
    val request: Request<BuddhaMainIconBean?, *> = HttpClient.get(ApiConfig.QIFU_PRAY_ICON)
    val dataType = QftPrayIconTypeToken().type
    request.params(httpParams)
    if (headers != null) {
        request.headers(headers)
    }
    // Serves a cached copy if one exists and only goes to the network otherwise.
    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
    // Two hours is 7,200,000 ms.
    request.cacheTime(TimeUnit.HOURS.toMillis(2L))
    request.converter(SuperHttpExt.TypeConverter<BuddhaMainIconBean?>(dataType))
    val call = request.adapt()
    // Cancelling the coroutine also cancels the HTTP call.
    cont.invokeOnCancellation { call.cancel() }
    try {
        val response = call.execute()
        if (response != null) {
            // A successful status with a null body still counts as a failure.
            if (response.isSuccessful && response.body() != null) {
                cont.resume(CoroutineResultBean(response.body(), true))
            } else {
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                cont.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
            }
        } else {
            cont.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        cont.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
    }

}
