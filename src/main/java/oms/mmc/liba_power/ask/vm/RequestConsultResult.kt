/*
 * Fetches one page of consult orders (type 3) for the current view model page and size, as a
 * suspend call. A blocking OkGo GET is wrapped in suspendCancellableCoroutine. Every outcome,
 * whether success, HTTP error, null response or exception, comes back as a CoroutineResultBean
 * rather than as a thrown exception. The page counter is neither set nor advanced here, so the
 * caller must update page before calling.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.liba_power.bean.AskOrderConsultBean
import kotlin.coroutines.resume

suspend fun AskOrderListVM.requestConsultResult(): CoroutineResultBean<BaseDataBean<AskOrderConsultBean>> =
    suspendCancellableCoroutine { continuation ->
        val headers = PlusNetManager.addCommonParams()
        headers.put(PlusNetManager.addTokenParams())
        val params = HttpParams()
        // The type is fixed at 3, unlike the connect request, which sends 1 or 2. This call uses
        // the same endpoint with a different body model, AskOrderConsultBean.
        params.put("type", 3)
        // page and pageSize are read when the coroutine suspends, so changes to them after that
        // point do not affect this request.
        params.put("page", page)
        params.put("size", pageSize)
        OkGo.get<BaseDataBean<AskOrderConsultBean>>(ApiConfig.BASE_URL_PLATFORM + "/live/connect/user_center/order")
            .params(params)
            .headers(headers)
            .converter(SuperHttpExt.GsonConverter(object : TypeToken<BaseDataBean<AskOrderConsultBean>>() {}.type))
            .adapt()
            .apply {
                // Cancelling the calling coroutine cancels the underlying OkGo request.
                continuation.invokeOnCancellation { this.cancel() }
                try {
                    // execute() blocks the current thread, so callers should invoke this from a
                    // dispatcher that allows blocking work.
                    val response = execute()
                    if (response != null) {
                        // A successful result needs both a success status and a non-null parsed
                        // body. Otherwise the error is built from the response by HttpErrorUtil.
                        if (response.isSuccessful && response.body() != null) {
                            continuation.resume(CoroutineResultBean(response.body(), true))
                        } else {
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
                        // A null response gets the generic data-error string from the base library
                        // with errorCode -1, which is the same result the catch block below
                        // returns.
                        continuation.resume(
                            CoroutineResultBean(
                                bean = null,
                                isSuccess = false,
                                msg = getStringForResExt(R.string.dramevex_data_error),
                                errorCode = -1
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Parse or network exceptions are printed and turned into a failed result
                    // instead of being rethrown.
                    continuation.resume(
                        CoroutineResultBean(
                            bean = null,
                            isSuccess = false,
                            msg = getStringForResExt(R.string.dramevex_data_error),
                            errorCode = -1
                        )
                    )
                }
            }
    }
