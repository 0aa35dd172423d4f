/*
 * Loads offering data in two ways. BuddhaPropRequest passes the prop-list load to
 * BuddhaDataManage, using the activity or the application as context. requestPropBean posts a
 * per-type request to the offering-list endpoint through OkGo and suspends until it finishes. Both
 * return a CoroutineResultBean, so callers check its flag and message instead of catching
 * exceptions.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.lzy.okgo.utils.HttpErrorUtil
import com.lzy.okgo.OkGo as HttpClient
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropBean
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing
import oms.mmc.fortunetelling.pray.qifutai.util.BuddhaDataManage

class BuddhaPropRequest(private val vm: BuddhaVM) {
    // 挂起直到供品数据加载回调返回
    suspend fun load(): CoroutineResultBean<List<GongPing>> =
        BuddhaDataManage.loadPropData(vm.activity ?: BaseLingJiApplication.getApp())
}

/**
 * suspendCancellableCoroutine 对请求包装类
 * @param type Int
 * @return CoroutineResultBean<BuddhaPropBean?>
 */
suspend fun requestPropBean(type: Int) = suspendCancellableCoroutine<CoroutineResultBean<BuddhaPropBean?>> { cont ->

    val httpParams = HttpParams().apply {
        put("ak", "YOUR_APP_KEY")
        put("ar", "YOUR_APP_REF")
        put("as", "YOUR_APP_SECRET")
        // The type is also built into the cache key below, so each type gets its own cache entry.
        put("type", type)
        put("flag", "v8")
        put("app_type", "1")
    }
    // The common headers may be null, so they are attached only when present.
    val headers = PlusNetManager.addCommonParams()
    val request: Request<BuddhaPropBean?, *> = HttpClient.post(ApiConfig.QIFU_GONGPING_LIST)
    // For example, type 2 gives the key "requestQFTPropDataForType2".
    val cacheKey = "requestQFTPropDataForType$type"
    // The anonymous subclass keeps the full generic type, so the converter can parse the body into
    // a BuddhaPropBean.
    val dataType = object : TypeToken<BuddhaPropBean>() {}.type
    request.params(httpParams)
    if (headers != null) {
        request.headers(headers)
    }
    if (cacheKey.isNotEmpty()) {
        request.cacheKey(cacheKey)
    }
    // Returns the cached response when one exists and goes to the network only otherwise; an entry
    // stays valid for two hours (7,200,000 ms).
    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
    request.cacheTime(TimeUnit.HOURS.toMillis(2L))
    request.converter(SuperHttpExt.TypeConverter<BuddhaPropBean?>(dataType))
    val call = request.adapt()
    // Cancelling the coroutine cancels the call as well.
    cont.invokeOnCancellation { call.cancel() }
    try {
        // execute() is synchronous, so the continuation is resumed before this builder block
        // returns.
        val response = call.execute()
        if (response != null) {
            // A success status with a null body still counts as a failure and goes through
            // HttpErrorUtil.
            if (response.isSuccessful && response.body() != null) {
                cont.resume(CoroutineResultBean(response.body(), true))
            } else {
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                cont.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
            }
        } else {
            // A null response gets the same result as the exception path: the generic data-error
            // string and code -1.
            cont.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        cont.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
    }

}
