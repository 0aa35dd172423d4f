/*
 * Keeps first-use records for new users. The first call stores the install time and the day-one
 * date. Later calls set the day-two or day-three flag from what DateUtils.getTwoDay returns for
 * today and the recorded date.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.content.Context
import app.core.lib.common.utils.DateUtils
import app.core.lib.common.utils.SpUtils
import app.core.util.PrefsUtil
import java.util.Date

/**
 * 新用户数据
 */
fun recordNewUser(context: Context) {
    // 记录安装时间
    val time = PrefsUtil.get(context, "dramevexInstallTime", 0L) as? Long
    if (time == 0L) {
        PrefsUtil.put(context, "dramevexInstallTime", System.currentTimeMillis())
    }
    val newUserDay1Date = SpUtils.get(context, "DRAMEVEX_KEY_NEW_USER_DAY1_DATE", 0L) as Long
    //判断是否时第一次记录日期
    if (newUserDay1Date == 0L) {
        //存储当前日期
        SpUtils.put(context, "DRAMEVEX_KEY_NEW_USER_DAY1_DATE", System.currentTimeMillis())
    } else {
        //当前时间
        val currentDate = DateUtils.stringDateShort
        //首次记录的时间
        val recordTime = DateUtils.dateToStr(Date(newUserDay1Date))
        val twoDay = DateUtils.getTwoDay(currentDate, recordTime)
        // A result of 1 sets the day-two flag and a result of 2 sets the day-three flag. Results
        // of 0, or 3 and above, set nothing, and neither flag is cleared here.
        if (twoDay == 1) {//用户第二天
            SpUtils.put(context, "DRAMEVEX_KEY_NEW_USER_DAY2", true)
        }
        if (twoDay == 2) {//用户第三天
            SpUtils.put(context, "DRAMEVEX_KEY_NEW_USER_DAY3", true)
        }
    }
}
