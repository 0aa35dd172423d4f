/*
 * Fetches one page of the dynamic question feed, using pageNo and pageSize from HomeAskVM, and
 * suspends until a result is ready. The paging values go out as encrypted query params, while the
 * common and token params are sent as headers. The call runs synchronously inside
 * suspendCancellableCoroutine. HTTP errors and caught exceptions resume with a failed
 * CoroutineResultBean instead of throwing.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.corelibrary.bean.HomeAskDynamicBean

suspend fun HomeAskVM.requestDynamicResult(): CoroutineResultBean<BaseDataBean<HomeAskDynamicBean>> {
    val netManager = PlusNetManager
    val params = HttpParams()
    params.put("page", pageNo)
    params.put("size", pageSize)

    val addCommonParams = netManager.addCommonParams()
    // Token params are merged into the common set, and that whole set is later sent as request
    // headers, not as query params.
    addCommonParams.put(netManager.addTokenParams())

    val request = OkGo.get<BaseDataBean<HomeAskDynamicBean>>(ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/dynamic")
    // If encryption returns null, the request goes out with no query params at all.
    val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)

    return suspendCancellableCoroutine { continuation ->
        val type = object : TypeToken<BaseDataBean<HomeAskDynamicBean>>() {}.type
        encryptedParams?.let { request.params(it) }
        request.headers(addCommonParams)
        request.converter(SuperHttpExt.TypeConverter<BaseDataBean<HomeAskDynamicBean>>(type))
        val call = request.adapt()
        // Cancel the underlying HTTP call when the coroutine is cancelled
        continuation.invokeOnCancellation { call.cancel() }
        try {
            // execute() blocks the current thread, and the continuation is resumed exactly once on
            // whichever branch below is taken.
            val response = call.execute()
            if (response != null) {
                // Success needs both isSuccessful and a non-null parsed body. Anything else takes
                // its message and code from HttpErrorUtil.
                if (response.isSuccessful && response.body() != null) {
                    continuation.resume(CoroutineResultBean(response.body(), true))
                } else {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                }
            } else {
                // A null response and any caught exception both map to the generic data-error
                // string with code -1.
                continuation.resume(
                    CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resume(
                CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
            )
        }
    }
}
