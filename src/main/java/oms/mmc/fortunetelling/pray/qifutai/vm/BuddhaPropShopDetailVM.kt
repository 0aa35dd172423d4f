/*
 * Drives the countdown text for an offering's sale window. startCount turns the start and end
 * dates into stamps once. Then, once a second, it writes either the time left or an empty string
 * into mCountTimeStr.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData

/**
 * 说明：   供品详情
 */
class BuddhaPropShopDetailVM : BaseSuperXViewModel() {
    //倒计时显示文本
    val mCountTimeStr = MutableLiveData<String>("")

    fun startCount(propData: BuddhaPropData?) {
        doUILaunchX {
            val startTime = DateUtil.dateToStamp(propData?.start_date, "yyyy-MM-dd HH:mm:ss")
            val endTime = DateUtil.dateToStamp(propData?.end_date, "yyyy-MM-dd HH:mm:ss")
            // Bounded loop. Each pass waits one second, so the countdown stops after
            // about 10001 seconds.
            repeat(10001) {
                val currentTimeLong = System.currentTimeMillis()
                // A start stamp of 0 keeps the text blank. The range is inclusive, so at exactly
                // endTime the countdown still shows.
                if (startTime != 0L && currentTimeLong in startTime..endTime) {
                    //大于开始时间and小于等于结束时间， 倒计时
                    mCountTimeStr.value = DateUtil.getEndTimeForNow(endTime)
                    delay(1000)
                } else {
                    //不在抢购时间之内， return ""
                    mCountTimeStr.value = ""
                    delay(1000)
                }
            }
        }
    }
}
