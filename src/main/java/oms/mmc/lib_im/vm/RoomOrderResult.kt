/*
 * Loads the order for the AssessVm's room from the platform's connect order endpoint after a
 * one-second pause and reports the outcome as a CoroutineResult. The public extension delegates to
 * a private fetcher. The fetcher sends the access token both as a header and as a query parameter,
 * along with room_id. It runs a synchronous OkGo GET inside a cancellable coroutine and maps the
 * body or error into Success or Failure.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lzy.okgo.OkGo
import oms.mmc.fortunetelling.baselibrary.coroutine.CoroutineResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.RoomOrderBean

/**
 * Any non-cancellation exception that escapes fetchRoomOrder becomes Failure here, so callers only
 * ever see a CoroutineResult or a cancellation.
 */
suspend fun AssessVm.requestRoomOrderResult(): CoroutineResult<RoomOrderBean?> {
    return try {
       val buy =  fetchRoomOrder(this)
        buy
    } catch (e: Exception) {
        if (e is CancellationException) {
            throw e
        }
        CoroutineResult.Failure(e)
    }
}



private suspend fun fetchRoomOrder(assessVm: AssessVm): CoroutineResult<RoomOrderBean?> {
    try {
        // Waits 1000 ms before asking. The delay is cancellable, so cancelling during the wait
        // throws CancellationException, which the catch below rethrows.
        delay(1.seconds.inWholeMilliseconds)
        val strParams =  PlusNetManager
        // The view model's orderId is what gets sent as room_id.
        var s =  assessVm.orderId
        val head = strParams.addCommonParams()

        val strParams2 =  strParams.accessToken
        head.put("access-token", strParams2)
        val params = HttpParams(  )

        params.put("access-token", strParams.accessToken)

        params.put("room_id", s)

        val value = ApiConfig.BASE_URL_PLATFORM + "/live/connect/order"
        val data = OkGo.get<RoomOrderBean>(value)
        val bean = suspendCancellableCoroutine<RoomOrderBean?> { continuation ->
            data.params(params)
            data.headers(head)
            // A String result is read as raw text, anything else is parsed as JSON
            if (String::class.java.simpleName == RoomOrderBean::class.java.simpleName) {
                data.converter(Converter { response -> response.body()?.string() as RoomOrderBean })
            } else {
                val typeToken = object : TypeToken<RoomOrderBean >() {}.type
                data.converter(app.http.convert.GenericType<RoomOrderBean>(typeToken))
            }
            val call = data.adapt()
            continuation.invokeOnCancellation {
                continuation.resumeWith(Result.failure(it ?: CancellationException()))
                call.cancel()
            }
            val response = call.execute()
            if (!continuation.isCancelled) {
                // A successful reply can still carry a null body, which ends up as Success(null)
                // because the bean type is nullable.
                if (response != null && response.isSuccessful) {
                    continuation.resumeWith(Result.success(response.body()))
                } else if (response?.rawResponse?.body() != null) {
                    continuation.resumeWith(Result.failure(HttpException(response)))
                } else {
                    continuation.resumeWith(Result.failure(response?.exception ?: UnknownError()))
                }
            }
        }
        return CoroutineResult.Success(bean)
    }  catch (e: Exception) {
        if (e is CancellationException) {
            throw e
        }
        return CoroutineResult.Failure(e)
    }
}
