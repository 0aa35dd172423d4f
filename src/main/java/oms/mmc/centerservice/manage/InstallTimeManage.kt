/*
 * Tracks when the app was installed and whether the user is in the first days of use.
 * updateUserRecord writes the install time in milliseconds to MMKV once and the day-1 date to
 * PreferenceUtils once. On later calls it sets the day-2 and day-3 flags. The other methods read
 * these values back, so before updateUserRecord has run they see an install time of 0 and report a
 * fresh install.
 */
package oms.mmc.centerservice.manage

import app.login.MsgHandler
import java.util.Calendar
import java.util.Date
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils
import oms.mmc.util.MmkvStore

object InstallTimeManage {

    @JvmStatic
    fun getInstallAppHour(): Long {
        var time = MmkvStore.get(BaseLingJiApplication.getContext(), "dramevexInstallTime", 0L) as? Long ?: 0L
        if (time > 0) {
            // Millis become seconds before subtracting; whole hours are truncated, e.g. 5400
            // seconds since install gives 1.
            return (SuperDateManage.getNowTimeInSeconds() - (time / 1000)) / 3600
        }
        return 0
    }

    @JvmStatic
    fun getInstallDate(): Long {
        return MmkvStore.get(BaseLingJiApplication.getContext(), "dramevexInstallTime", 0L) as? Long ?: 0L
    }

    @JvmStatic
    fun getInstallDayOffset(date: Calendar = Calendar.getInstance().apply {
        timeInMillis = System.currentTimeMillis()
    }): Int {
        val installDate = Calendar.getInstance().apply {
            // With no stored time this is the epoch, so the offset counts days from 1970.
            timeInMillis = getInstallDate()
        }
        return DateUtil.offsetDays(date, installDate)
    }

    @JvmStatic
    fun isInstallNDayTime(nDay: Int): Boolean {
        // Inclusive bound: for nDay 1 any value up to 24 hours passes, and an unrecorded install
        // (0 hours) also passes.
        return getInstallAppHour() <= nDay * 24
    }

    @JvmStatic
    fun isRegisterNDayUser(nDay: Int): Boolean {
        // registerTime is compared in seconds; requires login, user info and registration within
        // nDay times 86400 seconds.
        return MsgHandler.getMsgHandler().isLogin && MsgHandler.getMsgHandler().userInFo != null && (System.currentTimeMillis() / 1000 - MsgHandler.getMsgHandler().userInFo.registerTime <= 24 * 60 * 60 * nDay)
    }

    /**
     * 判断，更新1-3天新用户时间
     */
    @JvmStatic
    fun updateUserRecord() {
        val installTime =
            MmkvStore.get(BaseLingJiApplication.getContext(), "dramevexInstallTime", 0L) as? Long
        // Writes only while the stored value is 0, keeping the first install time; a non-Long
        // value casts to null and is left alone.
        if (installTime != null && installTime==0L) {
            MmkvStore.put(
                BaseLingJiApplication.getContext(),
                "dramevexInstallTime",
                System.currentTimeMillis()
            )
        }
        var userCreateDate =
            PreferenceUtils.get(BaseLingJiApplication.getContext(), "DRAMEVEX_KEY_NEW_USER_DAY1_DATE", 0L) as? Long ?: 0L
        if (userCreateDate == 0L) {
            PreferenceUtils.put(
                BaseLingJiApplication.getContext(),
                "DRAMEVEX_KEY_NEW_USER_DAY1_DATE",
                System.currentTimeMillis()
            )
        } else {
            // The day difference comes back as a string: "1" sets the day-2 flag, "2" the day-3
            // flag, anything else changes nothing, and no flag is cleared here.
            val days = DateUtil.getTwoDay(
                DateUtil.getStringDateShort(),
                DateUtil.dateToStr(Date(userCreateDate))
            );
            if (days == "1") {
                PreferenceUtils.put(BaseLingJiApplication.getContext(), "DRAMEVEX_KEY_NEW_USER_DAY2", true)
            } else if (days == "2") {
                PreferenceUtils.put(BaseLingJiApplication.getContext(), "DRAMEVEX_KEY_NEW_USER_DAY3", true)
            }
        }
    }

}
