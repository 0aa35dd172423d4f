/*
 * A view model that loads pages of system messages from the platform's message endpoint and keeps
 * them in one observable list, marking every message read whenever a refresh starts. Both calls
 * build the same header set (common parameters, a token and signed default heads for the method
 * and path) and send the device ID and app ID as parameters. Each call wraps a blocking OkGo
 * request in a cancellable coroutine, so results come back as a value or an exception. loadData
 * clears or extends the list, then reports to the base loading view model whether more pages may
 * follow.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import androidx.lifecycle.MutableLiveData
import app.dramevex.FortunePayFragment
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.httpCheckConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.lib_im.bean.SystemMessage
import oms.mmc.lib_im.bean.SystemMessageData

class InformationMessageVM : BaseLoadingVm() {
    /**
     * Holds every page fetched since the last refresh; the same list is mutated and then
     * reassigned, so observers are notified on each page.
     */
    val itemListData = MutableLiveData<MutableList<SystemMessage>>()

    /**
     * Posts the read-all request; its result is not read and nothing else waits on it.
     */
    private fun readAllMessage() {
        doUILaunch {
            withIOResult {
                val isUserClient = LoginManage.isUserClient()
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                // The signed heads take the method and the path, which must match the actual POST
                // and URL below, or the request is signed for a different call.
                headers.put(
                    PayRequest.genDefaultHeads(
                        PayRequest.getAppHost(),
                        HttpMethod.POST.toString(),
                        "/message/read/all"
                    )
                )
                val httpParams = HttpParams()
                httpParams.put("device_sn", AppManager.getDeviceID())
                httpParams.put("obj_id", FortunePayFragment.APP_ID)
                // Tells the server which client type is marking messages read: user or anchor.
                httpParams.put("version", if (isUserClient) "user" else "anchor")
                val request = OkGo.post<BaseDataBean<String>>(ApiConfig.BASE_URL_PLATFORM + "/message/read/all")
                suspendCancellableCoroutine<BaseDataBean<String>> { continuation ->
                    request.params(httpParams)
                    request.headers(headers)
                    // A plain String result takes the raw body, anything else is parsed by type
                    if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                        request.converter(Converter<BaseDataBean<String>> { response ->
                            response.body()?.string() as BaseDataBean<String>?
                        })
                    } else {
                        val type = object : TypeToken<BaseDataBean<String>>() {}.type
                        request.converter(SuperHttpExt.JsonConverter<BaseDataBean<String>>(type))
                    }
                    // adapt turns the configured request into a call object, which the
                    // cancellation handler can then cancel.
                    val call = request.adapt()
                    continuation.invokeOnCancellation {
                        continuation.resumeWith(Result.failure(it ?: CancellationException()))
                        call.cancel()
                    }
                    // execute is synchronous, so this line blocks until the server answers or the
                    // call fails.
                    val response = call.execute()
                    // Once cancelled, the response is dropped and the cancellation handler's
                    // outcome stands.
                    if (!continuation.isCancelled) {
                        if (response != null && response.isSuccessful) {
                            continuation.resumeWith(Result.success(response.body()))
                        } else if (response?.rawResponse?.body() != null) {
                            continuation.resumeWith(Result.failure(HttpException(response)))
                        } else {
                            continuation.resumeWith(Result.failure(response?.exception ?: UnknownError()))
                        }
                    }
                }
            }
        }
    }

    /**
     * isRefresh restarts paging, marks all messages read and replaces the list; isPull is passed
     * through to the loading and pull callbacks so the base view model can tell the two kinds of
     * load apart.
     */
    fun loadData(
        isRefresh: Boolean, isPull: Boolean
    ) {
        doUILaunch {
            loading(isRefresh, isPull)
            if (isRefresh) {
                readAllMessage()
            }
            withIOResult {
                // The page number comes from getLoadPage, which is given whether this is a
                // refresh.
                val page = getLoadPage(isRefresh)
                val perPage = defaultPageSize
                // is_pray is 1 unless the blessing feature is shielded.
                val isPray = !SuperShieldManage.isShieldQiFu()
                val isUserClient = LoginManage.isUserClient()
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                headers.put(
                    PayRequest.genDefaultHeads(
                        PayRequest.getAppHost(),
                        HttpMethod.GET.toString(),
                        "/message/content"
                    )
                )
                val httpParams = HttpParams()
                httpParams.put("device_sn", AppManager.getDeviceID())
                httpParams.put("obj_id", FortunePayFragment.APP_ID)
                httpParams.put("page", page)
                httpParams.put("per_page", perPage)
                // User clients send is_pray, while anchor clients send version=anchor instead, so
                // each request carries only one of the two.
                if (isUserClient) {
                    httpParams.put("is_pray", if (isPray) "1" else "0")
                } else {
                    httpParams.put("version", "anchor")
                }
                val request = OkGo.get<BaseDataBean<SystemMessageData>>(ApiConfig.BASE_URL_PLATFORM + "/message/content")
                suspendCancellableCoroutine<BaseDataBean<SystemMessageData>> { continuation ->
                    request.params(httpParams)
                    request.headers(headers)
                    // A plain String result takes the raw body, anything else is parsed by type
                    if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                        request.converter(Converter<BaseDataBean<SystemMessageData>> { response ->
                            response.body()?.string() as BaseDataBean<SystemMessageData>?
                        })
                    } else {
                        val type = object : TypeToken<BaseDataBean<SystemMessageData>>() {}.type
                        request.converter(SuperHttpExt.JsonConverter<BaseDataBean<SystemMessageData>>(type))
                    }
                    val call = request.adapt()
                    continuation.invokeOnCancellation {
                        continuation.resumeWith(Result.failure(it ?: CancellationException()))
                        call.cancel()
                    }
                    val response = call.execute()
                    if (!continuation.isCancelled) {
                        if (response != null && response.isSuccessful) {
                            continuation.resumeWith(Result.success(response.body()))
                        } else if (response?.rawResponse?.body() != null) {
                            continuation.resumeWith(Result.failure(HttpException(response)))
                        } else {
                            continuation.resumeWith(Result.failure(response?.exception ?: UnknownError()))
                        }
                    }
                }
            }.onCheckSuccess(httpCheckConsumer {
                // A null response or a null list adds nothing but still counts as a successful
                // load.
                val list = it?.list
                if (isRefresh) {
                    // On refresh the old entries are dropped first, so the new first page replaces
                    // rather than appends.
                    itemListData.value?.clear()
                }
                itemListData.value = (itemListData.value ?: mutableListOf()).apply {
                    list?.let {
                        this.addAll(it)
                    }
                }
                // A full page means more may follow: with a page size of 20, 20 entries keep
                // loading enabled, while 13 or none mark the end.
                pullSuccess(isRefresh, isPull, (it?.list?.size ?: 0) == defaultPageSize)
            }).onCheckError(pullErrorConsumer(isRefresh, isPull))
        }
    }
}
