package oms.mmc.fortunetelling.baselibrary.util

import android.content.Context
import oms.mmc.fortunetelling.baselibrary.R
import java.util.Calendar

/**
 * Star signs by birthday. The id is zero-based in the order of the `xingzuo` array (0 Aries ... 11 Pisces);
 * the server's star_id is the id plus one.
 */
object ConstellationUtils {

    /** First day of each month (January first) that already belongs to the sign starting in that month. */
    private val startDays = intArrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)

    /** Sign id of the sign that starts in each month (January: Aquarius ... December: Capricorn). */
    private val monthSign = intArrayOf(10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9)

    @JvmStatic
    fun getAstroCalendarId(calendar: Calendar): Int {
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Before the start day the sign of the previous month still holds.
        return if (day >= startDays[month]) monthSign[month] else monthSign[(month + 11) % 12]
    }

    @JvmStatic
    fun getAstroCalendar(calendar: Calendar): String =
        getName(null, getAstroCalendarId(calendar))

    @JvmStatic
    fun getName(context: Context?, id: Int): String {
        val names = (context?.resources ?: getContextResources()).getStringArray(R.array.xingzuo)
        return names.getOrElse(id) { "" }
    }

    private fun getContextResources() =
        oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication.getApp().resources
}
