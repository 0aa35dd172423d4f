/*
 * Asks the server whether the current user may connect to `vm.toChatUserId` and returns the parsed
 * balance bean. Unlike ChatInfoFetcher, it throws on failure. The synchronous OkGo call runs
 * inside `suspendCancellableCoroutine` on the caller's dispatcher. Its result resumes the
 * coroutine with the body, with an HttpException, or with the response's exception. Cancelling the
 * coroutine cancels the OkGo call.
 */
package oms.mmc.lib_im.vm

import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.ConnectBalance
import java.util.concurrent.CancellationException

internal class ConnectBalanceFetcher(private val vm: UserDialingVm) {
    /**
     * 获取余额，并判断是否能连接
     */
    suspend fun fetch(): BaseDataBean<ConnectBalance> {
        val toChatUserId = vm.toChatUserId
        val commonParams = PlusNetManager.addCommonParams()
        commonParams.put(PlusNetManager.addTokenParams())
        val params = HttpParams()
        params.put("anchor_user_id", toChatUserId)
        val request = OkGo.get<BaseDataBean<ConnectBalance>>(ApiConfig.BASE_URL_PLATFORM + "/live/connect/judge")

        // The block runs right away, and `call.execute()` blocks the current thread until the
        // response arrives.
        val result = suspendCancellableCoroutine<BaseDataBean<ConnectBalance>?> { continuation ->
            request.params(params)
            request.headers(commonParams)
            if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                request.converter(ResponseStringConverter as Converter<BaseDataBean<ConnectBalance>>)
            } else {
                // The named TypeToken gives GenericType the full generic type it needs to parse
                // `BaseDataBean<ConnectBalance>`.
                val type = ConnectBalanceTypeToken().type
                request.converter(app.http.convert.GenericType<BaseDataBean<ConnectBalance>>(type))
            }
            val call = request.adapt()
            // On cancellation, the underlying call is also cancelled so that the blocked
            // `execute()` can return.
            continuation.invokeOnCancellation { cause ->
                continuation.resumeWith(Result.failure(cause ?: CancellationException()))
                call.cancel()
            }
            val response = call.execute()
            // Once cancelled, the continuation is not resumed again here.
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
        return result!!
    }

}
