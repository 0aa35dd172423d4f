/*
 * Fetches the first page of the home ask-dynamic list as a suspend call. It builds query
 * parameters and common plus token headers, encrypts the parameters, and wraps the OkGo request in
 * a JSON converter for the generic bean type. The adapted call then runs inside a cancellable
 * coroutine. Success, an HTTP failure, a null response and a thrown exception each resume the
 * coroutine with a CoroutineResultBean instead of throwing, so callers must check its success
 * flag.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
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

suspend fun requestAskAiQuestionList(): CoroutineResultBean<BaseDataBean<HomeAskDynamicBean>> {
    val params = HttpParams().apply {
        // Only page 1 with 5 items is requested; no paging state is kept here.
        put("page", 1)
        put("size", 5)
    }
    // Headers are the shared common set plus the login token entries.
    val headers = PlusNetManager.addCommonParams().apply {
        put(PlusNetManager.addTokenParams())
    }
    val request = OkGo.get<BaseDataBean<HomeAskDynamicBean>>(ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/dynamic")
    // When encryption returns null the request goes out with no query parameters, so page and size
    // are not sent at all.
    val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
    // 加密失败时不带参数
    if (encryptedParams != null) {
        request.params(encryptedParams)
    }
    val call = request
        .headers(headers)
        .converter(
            SuperHttpExt.JsonConverter<BaseDataBean<HomeAskDynamicBean>>(
                object : TypeToken<BaseDataBean<HomeAskDynamicBean>>() {}.type
            )
        )
        .adapt()

    // Cancelling the coroutine cancels the OkGo call; execute() blocks the current thread until
    // the response arrives or fails.
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            call.cancel()
        }
        try {
            val response = call.execute()
            if (response != null) {
                // A 2xx status alone is not enough: an empty body is treated as a failure and
                // routed to HttpErrorUtil for its message and code.
                if (response.isSuccessful && response.body() != null) {
                    continuation.resume(
                        CoroutineResultBean(
                            response.body(),
                            true
                        )
                    )
                } else {
                    // 获取错误信息  HttpError 看源码实现
                    val error = HttpErrorUtil.getErrorInfo(response)
                    val errorMessage = error.msg
                    continuation.resume(
                        CoroutineResultBean(
                            null, false, errorMessage, error.code
                        )
                    )
                }
            } else {
                // A null response gets the generic data-error string with code -1, the same result
                // a thrown exception produces below.
                continuation.resume(
                    CoroutineResultBean(
                        null,
                        false,
                        getStringForResExt(R.string.dramevex_data_error),
                        -1
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resume(
                CoroutineResultBean(
                    null,
                    false,
                    getStringForResExt(R.string.dramevex_data_error),
                    -1
                )
            )
        }
    }
}
