/*
 * Loads one page of the signed-in user's connect-order records for the list view model and hands
 * the result to the shared paging helper. The page counter on the view model is set or advanced
 * first, then a blocking OkGo GET runs inside doAsync and is bridged into a cancellable coroutine.
 * Once the response is back, the list is rebuilt on refresh, and the page, page size, records and
 * message go to RefreshStateHelper.refreshPageConvert with a ConnectDataCallback bound to the same
 * type, refresh flag and callback.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.adapter.AskOrderRecordBinder
import oms.mmc.liba_power.bean.AskOrderBean
import kotlin.coroutines.resume

suspend fun AskOrderListVM.requestConnectDataBlock(
    isRefresh: Boolean,
    type: Int,
    callback: ((Int, String?) -> Unit)? = null,
) {
    // A signed-out user gets code -1 and the login-required string, and nothing else happens:
    // page, itemList and the network are left alone.
    if (!LoginManage.isLogin()) {
        callback?.invoke(-1, getStringForResExt(R.string.lj_service_normal_login_data))
        return
    }
    // The page is changed before the request is sent. A refresh starts over at 1; loading more
    // from page 3 asks for page 4.
    if (isRefresh) {
        page = 1
    } else {
        page++
    }
    val asyncCall = doAsync {
        // The UI type is mapped to the server's value: 0 sends type 1, and every other value,
        // including 1, sends type 2.
        val liveType = if (type == 0) 1 else 2
        // page and pageSize are read into locals when the async block runs, so the request uses
        // the values as they were then.
        val requestPage = page
        val requestSize = pageSize
        suspendCancellableCoroutine<CoroutineResultBean<BaseDataBean<AskOrderBean>>> { continuation ->
            val headers = PlusNetManager.addCommonParams()
            headers.put(PlusNetManager.addTokenParams())
            val params = HttpParams()
            params.put("type", liveType)
            params.put("page", requestPage)
            params.put("size", requestSize)
            // execute() below is the synchronous OkGo call. It blocks the thread that doAsync runs
            // this block on until the response or an error comes back.
            OkGo.get<BaseDataBean<AskOrderBean>>(ApiConfig.BASE_URL_PLATFORM + "/live/connect/user_center/order")
                .params(params)
                .headers(headers)
                .converter(SuperHttpExt.GsonConverter(object : TypeToken<BaseDataBean<AskOrderBean>>() {}.type))
                .adapt()
                .apply {
                    // Cancelling the coroutine cancels the OkGo request so it stops running.
                    continuation.invokeOnCancellation { cancel() }
                    try {
                        val response = execute()
                        if (response != null) {
                            // Success needs both an HTTP success status and a parsed non-null
                            // body. A 2xx response with an empty body counts as an error.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                // HTTP failures carry the message and code that HttpErrorUtil
                                // takes from the response. A null response and a thrown exception
                                // both resume with the generic data-error string and code -1.
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(
                                    CoroutineResultBean(
                                        bean = null,
                                        isSuccess = false,
                                        msg = errorInfo.msg,
                                        errorCode = errorInfo.code
                                    )
                                )
                            }
                        } else {
                            continuation.resume(
                                CoroutineResultBean(
                                    bean = null,
                                    isSuccess = false,
                                    msg = getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                                    errorCode = -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(
                                bean = null,
                                isSuccess = false,
                                msg = getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                                errorCode = -1
                            )
                        )
                    }
                }
        }
    }

    val callData = asyncCall.await()
    // On refresh the old items are cleared only after the response arrives, so the list stays on
    // screen during the request.
    if (isRefresh) {
        itemList.clear()
    }
    // Only type 1 on a refresh puts the summary row first: the used and free connect counts, plus
    // the currency balance with "¥" in front, e.g. 12 becomes "¥12".
    if (type == 1 && isRefresh && callData != null) {
        callData.bean?.data?.let {
            itemList.add(
                AskOrderRecordBinder.RecordItem(
                    it.used_connect_count,
                    it.free_connect_count,
                    "¥${it.has_currency}"
                )
            )
        }
    }
    // The message given on prefers the server's msg inside the body. It falls back to the error
    // msg from the failed call, and is null when callData is null.
    RefreshStateHelper.refreshPageConvert(
        isRefresh,
        page,
        pageSize,
        callData?.bean?.data?.list,
        callData?.bean?.msg ?: callData?.msg,
        convertCallback = ConnectDataCallback(this, type, isRefresh, callback)
    )
}
