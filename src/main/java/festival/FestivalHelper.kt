/*
 * Finds upcoming almanac entries in five categories keyed "0" to "4": festivals of type 3 or 4,
 * solar terms, festivals of type 2, lunar days 1 and 15, and fast days. Each public entry point
 * hands the work to ThreadPoolManager's executor. The private workers read one day at a time
 * through AlmanacDataUtil.getFullData, moving a Calendar forward, and post the result back with
 * ThreadPoolManager.runOnUiThread. getFestivalData gathers a list for one category, while
 * getNextFestival stops at the first day within 30 days that yields any entry. isFastDay is the
 * shared rule for category "4".
 */
package festival

import android.content.Context
import com.velviria.belnetor.bean.AlmanacData
import com.velviria.belnetor.util.AlmanacDataUtil
import kotlin.Function1 as ValueCallback2
import java.util.Calendar
import oms.mmc.centerservice.bean.SolveTorBean
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager

object FestivalHelper {

    // Walks forward day by day from the given date until enough entries of the type are found
    private fun collectFestivals(
        type: String?,
        calendar: Calendar,
        count: Int,
        maxDays: Int,
        context: Context?,
        callback: ValueCallback2<in List<SolveTorBean>, Unit>
    ) {
        // Entries pile up across days and can go past count, because types "0" and "2" add one
        // entry for each matching festival on the same day.
        val list = ArrayList<SolveTorBean>()
        // The loop is do-while and day is raised before the check, so at most maxDays + 1 days are
        // read, and at least one even when count <= 0. For example, maxDays 3 reads days 1 to 4.
        var day = 0
        // With a null or unknown type no branch runs and the calendar never moves, so the loop
        // just counts up to maxDays and returns an empty list.
        do {
            day++
            when (type) {
                "0" -> {
                    // The caller's Calendar is changed in place on the worker thread, and it ends
                    // one day past the last day read.
                    val data: AlmanacData? = AlmanacDataUtil.getFullData(
                        BaseLingJiApplication.getApp(), calendar
                    )
                    if (data != null) {
                        val festivals = data.festivalList
                        if (festivals != null) {
                            for (festival in festivals) {
                                val ft = festival.festivalType
                                // Types 3 and 4 both go into category "0".
                                if (ft == 3 || ft == 4) {
                                    list.add(
                                        SolveTorBean(
                                            type,
                                            festival.name,
                                            data.solar,
                                            data.lunar
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // The day advances even when data is null, so a day without data is skipped
                    // and not retried.
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }

                "1" -> {
                    val data2: AlmanacData? = AlmanacDataUtil.getFullData(
                        BaseLingJiApplication.getApp(), calendar
                    )
                    // A jieqi of -1 marks a day with no solar term, and the entry takes its name
                    // from jieQiTimeStr.
                    if (data2 != null && data2.jieqi != -1) {
                        list.add(
                            SolveTorBean(type, data2.jieQiTimeStr, data2.solar, data2.lunar)
                        )
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }

                "2" -> {
                    val data3: AlmanacData? = AlmanacDataUtil.getFullData(
                        BaseLingJiApplication.getApp(), calendar
                    )
                    if (data3 != null) {
                        val festivals2 = data3.festivalList
                        if (festivals2 != null) {
                            for (festival in festivals2) {
                                if (festival.festivalType == 2) {
                                    list.add(
                                        SolveTorBean(
                                            type,
                                            festival.name,
                                            data3.solar,
                                            data3.lunar
                                        )
                                    )
                                }
                            }
                        }
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }

                "3" -> {
                    val data4: AlmanacData? = AlmanacDataUtil.getFullData(
                        BaseLingJiApplication.getApp(), calendar
                    )
                    // Only lunar days 1 and 15 qualify, read from lunar.lunarDay. Category "4"
                    // reads lunarDay and lunarMonth straight from the data instead.
                    if (data4 != null && (data4.lunar.lunarDay == 1 || data4.lunar.lunarDay == 15)) {
                        list.add(
                            SolveTorBean(
                                type,
                                data4.lunarMonthStr + data4.lunarDayStr,
                                data4.solar,
                                data4.lunar
                            )
                        )
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }

                "4" -> {
                    val data5: AlmanacData? = AlmanacDataUtil.getFullData(
                        BaseLingJiApplication.getApp(), calendar
                    )
                    if (data5 != null && isFastDay(data5.lunarDay, data5.lunarMonth)) {
                        list.add(
                            SolveTorBean(
                                type,
                                data5.lunarMonthStr + data5.lunarDayStr,
                                data5.solar,
                                data5.lunar
                            )
                        )
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }
            }
        } while (list.size < count && day <= maxDays)
        // The callback always runs, on the UI thread, and the list may be empty.
        ThreadPoolManager.runOnUiThread(context) { callback.invoke(list) }
    }

    // Looks up to 30 days ahead for the first day carrying any kind of entry
    private fun fetchNextFestival(
        context: Context?,
        callback: ValueCallback2<in SolveTorBean?, Unit>
    ) {
        // The search starts at the current moment, so today is included.
        val calendar = Calendar.getInstance()
        var next: SolveTorBean? = null
        var index = 0
        // The loop covers today plus the next 29 days and ends after the first day that sets next.
        while (index < 30 && next == null) {
            val data: AlmanacData? = AlmanacDataUtil.getFullData(
                BaseLingJiApplication.getApp(), calendar
            )
            if (data != null) {
                val festivals = data.festivalList
                if (festivals != null) {
                    // Solar term, new/full moon and fast day are also checked in this loop; a day
                    // with a null or empty festivalList has them checked after it.
                    for (festival in festivals) {
                        // Inside a day, each matching festival overwrites next, so the last match
                        // wins. For each festival the priority is type 3/4, then solar term, then
                        // type 2, then lunar 1/15, then fast day. For example, a day whose only
                        // festival has type 2 but which also has a solar term yields "1", not "2".
                        val festivalType = festival.festivalType
                        if (festivalType == 3 || festivalType == 4) {
                            next = SolveTorBean(
                                "0",
                                festival.name,
                                data.solar,
                                data.lunar
                            )
                        } else if (data.jieqi != -1) {
                            next = SolveTorBean(
                                "1",
                                data.jieQiTimeStr,
                                data.solar,
                                data.lunar
                            )
                        } else if (festivalType == 2) {
                            next = SolveTorBean(
                                "2",
                                festival.name,
                                data.solar,
                                data.lunar
                            )
                        } else if (data.lunar.lunarDay == 1 || data.lunar.lunarDay == 15) {
                            next = SolveTorBean(
                                "3",
                                data.lunarMonthStr + data.lunarDayStr,
                                data.solar,
                                data.lunar
                            )
                        } else if (isFastDay(data.lunarDay, data.lunarMonth)) {
                            next = SolveTorBean(
                                "4",
                                data.lunarMonthStr + data.lunarDayStr,
                                data.solar,
                                data.lunar
                            )
                        }
                    }
                }
                // This fallback covers days whose festival list was null, empty or matched
                // nothing. Festival categories can't come from here, only solar term, lunar 1/15
                // and fast day, in that order.
                if (next == null) {
                    if (data.jieqi != -1) {
                        next = SolveTorBean("1", data.jieQiTimeStr, data.solar, data.lunar)
                    } else if (data.lunar.lunarDay == 1 || data.lunar.lunarDay == 15) {
                        next = SolveTorBean("3", data.lunarMonthStr + data.lunarDayStr, data.solar, data.lunar)
                    } else if (isFastDay(data.lunarDay, data.lunarMonth)) {
                        next = SolveTorBean("4", data.lunarMonthStr + data.lunarDayStr, data.solar, data.lunar)
                    }
                }
            }
            // The day advances even when data is null, and a day with no data counts toward the
            // 30.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            index++
        }
        // next stays null when none of the 30 days matched.
        ThreadPoolManager.runOnUiThread(context) { callback.invoke(next) }
    }

    /**
     * Runs collectFestivals on the pool. The Calendar passed in is not copied, so changing it
     * while the call runs affects the search.
     */
    fun getFestivalData(
        context: Context?,
        type: String?,
        calendar: Calendar,
        count: Int,
        maxDays: Int,
        callback: ValueCallback2<in List<SolveTorBean>, Unit>
    ) {
        ThreadPoolManager.getInstance().execute { collectFestivals(type, calendar, count, maxDays, context, callback) }
    }

    /**
     * Runs fetchNextFestival on the pool, and the callback gets null if nothing is found.
     */
    fun getNextFestival(context: Context?, callback: ValueCallback2<in SolveTorBean?, Unit>) {
        ThreadPoolManager.getInstance().execute { fetchNextFestival(context, callback) }
    }

    // Lunar day/month combinations that count as fast days
    fun isFastDay(day: Int, month: Int): Boolean {
        // Days 1, 8, 14, 15, 18, 23, 24, 28, 29 and 30 count in every month, and the later checks
        // add four pairs tied to a month. For example, (7, 7) gives true and (7, 3) gives false.
        // Days 1 and 15 also meet the "3" check, which fetchNextFestival tests first, so those
        // days come back as "3".
        if (day == 1) return true
        if (day == 8) return true
        if (day == 14) return true
        if (day == 15) return true
        if (day == 18) return true
        if (day == 23) return true
        if (day == 24) return true
        if (day == 28) return true
        if (day == 29) return true
        if (day == 30) return true
        if (day == 27 && month == 2) return true
        if (day == 7 && month == 1) return true
        if (day == 7 && month == 7) return true
        return day == 5 && month == 10
    }
}
