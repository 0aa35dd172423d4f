/*
 * Loads a grouped list of tool entries from a resource endpoint and flattens it into rows for a
 * list view. requestData runs getGatherList on an IO coroutine, expands each group into a title
 * row followed by its item rows, publishes the rows through mItemList and reports a status code to
 * the caller. getGatherList wraps a blocking HTTP call in a cancellable coroutine and turns every
 * failure into a failed result bean instead of throwing.
 */
package oms.mmc.main.model

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.http2.MMCHttp
import oms.mmc.centerservice.bean.MoreUtilBean
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.dramevex.plug.R
import oms.mmc.main.ui.adapter.MoreUtilPowerBinder
import oms.mmc.main.ui.adapter.TitleAdapter

class MoreUtilModel : BaseSuperXViewModel() {
    /**
     * Holds mixed row objects, TitleItem and PowerItem, in display order.
     */
    val mItemList = MutableLiveData<List<Any>>()

    /**
     * The callback gets 1 when rows were built, 0 when data exists but yields no rows (an empty
     * group list), and -1 with a message when data is null.
     */
    fun requestData(callback: (Int, String?) -> Unit) {
        doUILaunchX {
            val result = doIOAsyncAndAwaitX {
                getGatherList()
            }
            if (result.bean?.data != null) {
                val dataList = arrayListOf<Any>()
                result.bean?.data?.forEach {
                    dataList.add(TitleAdapter.TitleItem(it.title))
                    // A group with a null list still adds its title row. Each item row also
                    // carries its group title, so group "A" with two items yields TitleItem(A),
                    // PowerItem(…, A), PowerItem(…, A).
                    it.list?.forEach { item ->
                        dataList.add(MoreUtilPowerBinder.PowerItem(item.title, item.action,item.icon,it.title))
                    }
                }
                mItemList.postValue(dataList)
                callback.invoke(if (dataList.isNotEmpty()) 1 else 0, null)
            } else {
                // Uses the server message when present, otherwise a local error string.
                callback.invoke(-1, result.bean?.msg ?: getStringForResExt(R.string.dramevex_data_error))
            }
        }
    }


    private suspend fun getGatherList(): CoroutineResultBean<MoreUtilBean> {
        val httpParams = HttpParams()
        httpParams.put("module", "more_tool_pray")
        val headers = PlusNetManager.addCommonParams()
        headers.put(PlusNetManager.addTokenParams())
        val request = MMCHttp.get<MoreUtilBean>("${ApiConfig.BASE_URL_CHAT}/v3/resource/list/version")
        // call.execute() blocks the current thread, which is why requestData runs this inside
        // doIOAsyncAndAwaitX.
        return suspendCancellableCoroutine { continuation ->
            val type = object : TypeToken<MoreUtilBean>() {}.type
            request.params(httpParams)
            request.headers(headers)
            // A cached response is reused when one exists; otherwise a request is made. The cache
            // lasts two hours, which is 7,200,000 ms.
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            request.cacheTime(TimeUnit.HOURS.toMillis(2L))
            request.converter(SuperHttpExt.JsonConverter<MoreUtilBean>(type))
            val call = request.adapt()
            // Cancel the HTTP call when the coroutine is cancelled
            continuation.invokeOnCancellation { call.cancel() }
            try {
                val response = call.execute()
                if (response != null) {
                    if (response.isSuccessful && response.body() != null) {
                        continuation.resume(CoroutineResultBean(response.body(), true))
                    } else {
                        // A non-success status or an empty body takes its message and code from
                        // HttpErrorUtil.
                        val errorInfo = HttpErrorUtil.getErrorInfo(response)
                        continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                    }
                } else {
                    continuation.resume(
                        CoroutineResultBean(
                            null,
                            false,
                            getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                            -1
                        )
                    )
                }
            } catch (e: Exception) {
                // Any exception, including one raised by a cancelled call, becomes the same -1
                // failure used for a null response.
                e.printStackTrace()
                continuation.resume(
                    CoroutineResultBean(
                        null,
                        false,
                        getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                        -1
                    )
                )
            }
        }
    }
}
