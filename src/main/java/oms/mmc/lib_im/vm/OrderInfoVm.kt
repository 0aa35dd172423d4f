/*
 * Fetches the order tied to a live-connect room and formats second counts for display. loadData
 * runs on the base view model's UI launcher and shows a loading dialog. It then makes a blocking
 * GET request inside withIOResult, wrapped in a cancellable suspension. On success it dismisses
 * the dialog and posts the parsed order to roomOrder; failures go to the base error consumer.
 * getFormatTime does not depend on the request.
 */
package oms.mmc.lib_im.vm

import oms.mmc.fortunetelling.baselibrary.http.ResponseStringConverter
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo as RequestFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.RoomOrder
import oms.mmc.lib_im.bean.RoomOrderBean

class OrderInfoVm : BaseLoadingVm() {
    /**
     * Filled only by loadData's success path through postValue, so observers receive it on the
     * main thread.
     */
    val roomOrder = MutableLiveData<RoomOrder>()

    fun getFormatTime(second: Int): String {
        // 格式化时间汇总
        val hour = getStringForResExt(R.string.im_time_unit_hour)
        val minute = getStringForResExt(R.string.im_time_unit_minute)
        val secondStr = getStringForResExt(R.string.im_time_unit_seconds)
        // Widened to Long before multiplying, so a large second count cannot overflow Int.
        val millis = second * 1000L
        // The pattern is chosen by size: 3725 s is 3725000 ms, at least 3600000, so the hour
        // pattern is used. 90 s falls in the minute branch, and 45 s uses the seconds-only
        // pattern.
        return if (millis >= 3600000L) {
            SuperDateManage.millsToTimeZone(
                millis,
                "H" + hour + "m" + minute + "s" + secondStr
            )
        } else if (millis >= 60000L) {
            SuperDateManage.millsToTimeZone(millis, "m" + minute + "s" + secondStr)
        } else {
            SuperDateManage.millsToTimeZone(millis, "s" + secondStr)
        }
    }


    fun loadData(roomId: String?) {
        doUILaunchX({
            showLoadingDialog()
            withIOResult {
                // A null room id is sent as an empty room_id value rather than being left out.
                val mRoomId = roomId ?: ""
                val headers = PlusNetManager.addCommonParams()
                // The access token goes out twice, once as a header and once as a query parameter.
                headers.put("access-token", PlusNetManager.getAccessToken())
                val params = HttpParams()
                params.put("access-token", PlusNetManager.getAccessToken())
                params.put("room_id", mRoomId)
                val request = RequestFactory.get<RoomOrderBean>(ApiConfig.BASE_URL_PLATFORM + "/live/connect/order")
                suspendCancellableCoroutine<RoomOrderBean> { continuation ->
                    request.params(params)
                    request.headers(headers)
                    if (String::class.java.simpleName == RoomOrderBean::class.java.simpleName) {
                        request.converter(ResponseStringConverter<RoomOrderBean>())
                    } else {
                        // The anonymous TypeToken subclass keeps the generic type so the converter
                        // can deserialize the body into RoomOrderBean.
                        val type = object : TypeToken<RoomOrderBean>() {}.type
                        request.converter(app.http.convert.GenericType<RoomOrderBean>(type))
                    }
                    val call = request.adapt()
                    continuation.invokeOnCancellation { e ->
                        continuation.resumeWith(Result.failure(e ?: CancellationException()))
                        call.cancel()
                    }
                    // execute blocks the IO thread until the server answers. The result is used
                    // only if the coroutine was not cancelled meanwhile.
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
            }.onCheckSuccess(dataConsumer { order: RoomOrder ->
                dismissLoadingDialog()
                roomOrder.postValue(order)
            }).onCheckError(errorConsumer())
        })
    }


}
