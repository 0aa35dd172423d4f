/*
 * Loads the details of a connected consultation order for a chat room and formats its free and
 * paid durations for display. loadOrderDetails fetches the details on the IO side, optionally
 * after a 1.5 second pause. It stores the result in orderData and reports success or error through
 * the base loading view model. onGoToChat reads the stored order, so it does nothing until a load
 * has succeeded.
 */
package oms.mmc.lib_im.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.activity.TeacherChatActivity
import oms.mmc.lib_im.bean.ConnectOrderDetailsData

class ConnectOrderDetailsVm : BaseLoadingVm() {
    val orderData = MutableLiveData<ConnectOrderDetailsData>()

    /**
     * Takes seconds, widens them to Long milliseconds and picks the pattern by size. For example,
     * 3725 s is 3,725,000 ms, which reaches 3,600,000, so the hour pattern is used; 90 s uses the
     * minute pattern and 30 s the seconds-only one.
     */
    private fun getFormatTime(time: Int): String {
        val hStr = getStringForResExt(R.string.im_time_unit_hour)
        val mStr = getStringForResExt(R.string.im_time_unit_minute)
        val sStr = getStringForResExt(R.string.im_time_unit_seconds)
        val millisTime = time.times(1000L)
        return when {
            millisTime >= 1000L.times(60).times(60) -> {
                SuperDateManage.millsToTimeZone(millisTime, "H${hStr}m${mStr}s${sStr}")
            }
            millisTime >= 1000L.times(60) -> {
                SuperDateManage.millsToTimeZone(millisTime, "m${mStr}s${sStr}")
            }
            else -> {
                SuperDateManage.millsToTimeZone(millisTime, "s${sStr}")
            }
        }
    }

    fun getTimesInfo(data: ConnectOrderDetailsData?): CharSequence {
        // A null order yields an empty text rather than throwing.
        if (data == null) return ""
        // A missing duration leaves the first line empty, but the newline is still added.
        val builder = StringBuilder(data.duration ?: "")
            .append("\n")
        val connectTimesContent =
            getStringForResExt(R.string.teacher_order_details_connect_times_content)
        val free = getFormatTime(data.free_duration)
        val pay = getFormatTime(data.pay_duration)
        // The resource string is a format pattern filled with the free time first, then the paid
        // time.
        return builder.append(String.format(connectTimesContent, free, pay))
    }

    fun loadOrderDetails(isPull: Boolean, roomId: String, delayEnable: Boolean = true) {
        doUILaunch {
            withIOResult {
                // Optionally wait before requesting the order details
                if (delayEnable) delay(1500L)
                PlusNetManager.getConnectOrderDetails(roomId)
            }.onCheckSuccess(dataConsumer {
                orderData.value = it
                pullSuccess(true, isPull, false)
            })?.onCheckError(pullErrorConsumer(true, isPull))
        }
    }

    fun onGoToChat(v: View) {
        // Does nothing if the order, its user or the user id is null.
        orderData.value?.user?.user_id?.let {
            TeacherChatActivity.startUi(v.context, it)
        }
    }
}
