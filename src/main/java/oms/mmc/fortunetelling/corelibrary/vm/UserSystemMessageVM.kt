/*
 * Loads pages of the user's messages from the platform's custom message list endpoint and
 * publishes the gathered items through liveItemList. loadData shows loading and, on refresh, calls
 * ServiceMessageManage.readAllMessage before the request. It then builds headers and paging
 * parameters and wraps a blocking OkGo call in a cancellable coroutine, returning a
 * CoroutineResultBean. On success the items replace or extend the list and the pull state is set;
 * errors go to pullErrorConsumer.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lzy.okgo.OkGo as HttpRequests
import oms.mmc.centerservice.bean.HomeMessageBean
import oms.mmc.centerservice.bean.HomeMessageData
import oms.mmc.centerservice.manage.ServiceMessageManage
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.coroutineResultHttpConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import kotlin.coroutines.resume

class UserSystemMessageVM : BaseLoadingVm() {
    /**
     * One list object is reused across pages: a refresh clears it in place rather than swapping it
     * for a new one.
     */
    val liveItemList = MutableLiveData<MutableList<HomeMessageData>>()

    fun loadData(isRefresh: Boolean, isPull: Boolean) {
        doUILaunch {
            loading(isRefresh, isPull)
            // 如果是刷新. 请求网络之前先执行全部已读掉
            if (isRefresh) {
                // This runs before any request is built, so it happens even if the fetch later
                // fails.
                ServiceMessageManage.readAllMessage()
            }

            withIOResult {
                // The page number depends on the refresh flag. The size is the shared default,
                // which is also used below to decide whether more pages exist.
                val page = getLoadPage(isRefresh)
                val size = defaultPageSize
                val headers = PlusNetManager.addCommonParams()
                // The signed default heads use the same host, method and path as the request URL
                // below, so keep them in step.
                headers.put(
                    PayRequest.genDefaultHeads(
                        PlusNetManager.getHostForUrl(ApiConfig.BASE_URL_PLATFORM),
                        HttpMethod.GET.toString(),
                        "/message/custom/list"
                    )
                )
                val params = HttpParams()
                params.put("page", page)
                params.put("size", size)
                params.put("cate", "all")
                params.put("user_center_id", PlusNetManager.getUserId())
                val request = HttpRequests.get<BaseDataBean<HomeMessageBean>>(ApiConfig.BASE_URL_PLATFORM + "/message/custom/list")
                // Each branch resumes exactly once. A success carries the body. A failed status or
                // empty body carries HttpErrorUtil's message and code. A null response or an
                // exception carries a generic data-error text with code -1.
                suspendCancellableCoroutine<CoroutineResultBean<BaseDataBean<HomeMessageBean>>> { continuation ->
                    val type = object : TypeToken<BaseDataBean<HomeMessageBean>>() {}.type
                    request.params(params)
                    request.headers(headers)
                    request.converter(SuperHttpExt.GsonConverter(type))
                    val call = request.adapt()
                    // 协程取消时同时取消网络请求
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        // This call is synchronous and blocks the calling thread until a response
                        // arrives or an exception is thrown.
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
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
            }.onCheckSuccess(coroutineResultHttpConsumer { bean ->
                val list = bean?.list
                // A refresh empties the old items here, while a load-more keeps them and appends
                // to them.
                liveItemList.value?.let {
                    if (isRefresh) {
                        it.clear()
                    }
                }
                // On the very first load there is no value yet, so a new list is started.
                val itemList: MutableList<HomeMessageData> = liveItemList.value ?: ArrayList()
                list?.let {
                    itemList.addAll(it)
                }
                liveItemList.value = itemList
                // More pages are assumed only when a full page comes back. For example, with a
                // page size of 20, getting 20 items means more may follow, while 13 means this was
                // the last page. A null bean or list counts as 0.
                pullSuccess(isRefresh, isPull, (bean?.list?.size ?: 0) == defaultPageSize)
            }).onCheckError(pullErrorConsumer(isRefresh, isPull))
        }
    }
}
