/*
 * Fetches one page of entries from a remote endpoint and publishes them as list items through
 * LiveData. loadData signals loading, runs a blocking OkGo GET inside a cancellable coroutine on
 * the IO side, and then handles the outcome. On success it wraps each returned entry in a
 * FunReadItem and appends the items to the accumulated list, clearing that list first on a
 * refresh. On failure it reports a parsed error code and message through pullError. The page
 * number comes from getLoadPage in the base class.
 */
package oms.mmc.liba_power.tool.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.bean.FunTestBean
import oms.mmc.liba_power.tool.adapter.ToolFunReadBinder
import com.lzy.okgo.OkGo
import app.endpoints2.ApiConfig
import ch.ErrorParser
import app.http.convert.ResponseConverter

class ToolFunReadVM : BaseLoadingVm() {
    /**
     * Holds the accumulated items. Every update assigns the list back to value so that observers
     * are notified, even when the same list instance was modified in place.
     */
    val liveItemList = MutableLiveData<MutableList<Any>>()

    fun loadData(isRefresh: Boolean, isPull: Boolean) {
        loading(isRefresh, isPull)
        doUILaunch {
            val result = withIOResult {
                // A refresh and a load-more request differ only in the page number getLoadPage
                // returns for isRefresh.
                val page = getLoadPage(isRefresh)
                val pageSize = defaultPageSize
                val httpParams = HttpParams()
                val httpHeader = PlusNetManager.addCommonParams()
                httpParams.put("page", page)
                httpParams.put("per_page", pageSize)
                httpHeader.put(PlusNetManager.addTokenParams())
                val request = OkGo.get<FunTestBean>(ApiConfig.BASE_API_BASE_XL_URL + "/api/test/sina")
                    .setEncryptionBodyEnable(false)
                    .setEncryptionHeaderEnable(false)
                // Runs the request synchronously and hands the outcome to the suspended coroutine
                suspendCancellableCoroutine<FunTestBean> { continuation ->
                    request.params(httpParams)
                    request.headers(httpHeader)
                    // Chooses the converter by comparing simple class names. Because FunTestBean
                    // is not String, the Gson converter built from the TypeToken below is the
                    // branch taken.
                    if (String::class.java.simpleName == FunTestBean::class.java.simpleName) {
                        request.converter(ResponseConverter { response -> response.body()?.string() as FunTestBean })
                    } else {
                        val type = object : TypeToken<FunTestBean>() {}.type
                        request.converter(SuperHttpExt.GsonConverter<FunTestBean>(type))
                    }
                    val call = request.adapt()
                    // Cancelling the coroutine also cancels the underlying OkGo call.
                    continuation.invokeOnCancellation {
                        continuation.resumeWithException(it ?: CancellationException())
                        call.cancel()
                    }
                    // execute blocks the IO thread until a response arrives. Its result is
                    // delivered only if the coroutine was not cancelled in the meantime.
                    val response = call.execute()
                    if (!continuation.isCancelled) {
                        // A successful response resumes with the parsed body. A failed response
                        // that still has a raw body becomes an HttpException. Anything else raises
                        // the call's own exception, or UnknownError when the call recorded none.
                        if (response != null && response.isSuccessful) {
                            continuation.resume(response.body())
                        } else if (response?.rawResponse?.body() != null) {
                            continuation.resumeWithException(HttpException(response))
                        } else {
                            continuation.resumeWithException(response?.exception ?: UnknownError())
                        }
                    }
                }
            }
            result.onCheckSuccess {
                val items = arrayListOf<Any>()
                // Null data produces an empty page, so on a refresh the list ends up empty.
                it.data?.forEachIndexed { _, data ->
                    items.add(ToolFunReadBinder.FunReadItem(data))
                }
                if (isRefresh) {
                    liveItemList.value?.clear()
                }
                (liveItemList.value ?: arrayListOf()).apply {
                    addAll(items)
                }.also {
                    liveItemList.value = it
                }
                pullSuccess(isRefresh, isPull, it.data?.size?:0 >= defaultPageSize)
            }.onCheckError {
                // ErrorParser turns the failure into the code and message that pullError expects.
                val error = ErrorParser.parse(it)
                pullError(isRefresh, isPull, error.errorCode, error.errorMsg)
            }
        }

    }

}
