/*
 * Runs a paged keyword search over a teacher's fans and collects the pages into observable lists.
 * The keyword saved in searchKeyData is read when each request is built. loadData sends a blocking
 * OkGo GET on the IO side, wrapped in a cancellable coroutine. It appends or replaces the results
 * in itemListData and reports the loading state. searchKeyClean cancels running jobs and resets
 * both the keyword and the list.
 */
package oms.mmc.lib_im.vm

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Response
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.httpCheckConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.TeacherFansBean
import oms.mmc.lib_im.bean.TeacherFansData
import com.lzy.okgo.OkGo as HttpClient
import app.endpoints2.ApiConfig
import app.http.convert.ResponseConverter

class FansSearchVm: BaseLoadingVm() {

    /**
     * Sent as the "content" parameter. It becomes null after searchKeyClean, so set it with
     * saveSearchKey before loading.
     */
    val searchKeyData = MutableLiveData<String>()
    /**
     * Holds every page fetched since the last refresh, in order.
     */
    val itemListData = MutableLiveData<MutableList<TeacherFansData>>()


    /**
     * isRefresh picks the page through getLoadPage and makes the first result replace the list.
     * Both flags go on to loading and pullSuccess.
     */
    fun loadData(isRefresh: Boolean, isPull: Boolean) {
        doUILaunchX {
            loading(isRefresh, isPull, "正在搜索，请稍后...")
            val itemResult = withIOResult {
                val page = getLoadPage(isRefresh)
                val size = defaultPageSize
                val contentType = searchKeyData.value
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                val params = HttpParams()
                params.put("page", page)
                params.put("size", size)
                params.put("content", contentType)

                val get: Request<BaseDataBean<TeacherFansBean>, *> =
                    HttpClient.get(ApiConfig.BASE_URL_PLATFORM + "/live/connect/anchor/follow_list")
                // Bridges the blocking execute call to the coroutine. It runs inside withIOResult,
                // so execute stays off the UI thread.
                suspendCancellableCoroutine<BaseDataBean<TeacherFansBean>> { continuation ->
                    get.params(params)
                    get.headers(headers)
                    // A plain string result takes the raw body, anything else is parsed from JSON
                    if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                        @Suppress("UNCHECKED_CAST")
                        get.converter(BodyStringConverter as ResponseConverter<BaseDataBean<TeacherFansBean>>)
                    } else {
                        val type = object : TypeToken<BaseDataBean<TeacherFansBean>>() {}.type
                        get.converter(app.http.convert.GenericType<BaseDataBean<TeacherFansBean>>(type))
                    }
                    val call = get.adapt()
                    // Cancelling the coroutine also cancels the underlying HTTP call.
                    continuation.invokeOnCancellation {
                        continuation.resumeWithException(it ?: CancellationException())
                        call.cancel()
                    }
                    val response = call.execute()
                    // Once cancelled, the response is dropped instead of resuming the coroutine.
                    if (!continuation.isCancelled) {
                        // A successful response yields its body. A failed one with a raw body
                        // becomes an HttpException. Otherwise the call's own exception is used, or
                        // UnknownError if it has none.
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
            itemResult
                .onCheckSuccess(httpCheckConsumer {
                    val list = it?.list
                    // A refresh empties the existing list before the new page is added, so results
                    // are not duplicated.
                    if (isRefresh) itemListData.value?.clear()
                    val value = itemListData.value ?: ArrayList<TeacherFansData>()
                    if (list != null) value.addAll(list)
                    itemListData.value = value
                    // More pages are assumed while a full page comes back. With a page size of 20,
                    // receiving 20 items allows another load, while 7 items ends paging.
                    pullSuccess(isRefresh, isPull, (it?.list?.size ?: 0) >= defaultPageSize)
                })
                ?.onCheckError(pullErrorConsumer(isRefresh, isPull))
        }
    }



    fun saveSearchKey(s: String?) {
        searchKeyData.value = s
    }

    fun searchKeyClean() {
        searchKeyData.value = null
        // Every child job in viewModelScope is cancelled before the loading state ends and the
        // list is emptied.
        viewModelScope.coroutineContext.cancelChildren()
        loadingSuccess()
        itemListData.value = mutableListOf()
    }

}

