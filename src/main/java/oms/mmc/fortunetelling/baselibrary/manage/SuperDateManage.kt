/*
 * Converts between epoch milliseconds, Date, Calendar and formatted strings using the
 * SimpleDateFormat patterns held as constants, and builds Chinese display text for chat times,
 * countdowns, week strips, birthdays and lunar month ranges. Most formatting goes through
 * dateToStr, and parsing goes through strDateToDate, strDateToLong or strDateToCalendar. These
 * catch parse errors and return null or an empty string instead of throwing. Functions that read
 * the current time create a fresh Calendar or Date on each call in the device's default zone and
 * locale, so their results depend on the moment and the device settings. Localised words come from
 * string resources through getStringForResExt, and lunar conversion is handed to
 * LunarCalendarConverter and Lunar.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import android.annotation.SuppressLint
import android.content.Context
import bazi.LunarCalendarConverter
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.numerology.Lunar
import java.io.Serializable
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 时间工具类:语法糖
 */
object SuperDateManage {

    // 基
    val DATE_FORMAT_TYPE_1 = "yyyy-MM-dd HH:mm:ss"
    /**
     * Patterns use SimpleDateFormat letters, where MM is the month, mm the minute and HH the 0-23
     * hour.
     */
    val DATE_FORMAT_TYPE_2 = "yyyy-MM-dd HH:mm"
    val DATE_FORMAT_TYPE_3 = "yyyy-MM-dd HH"
    val DATE_FORMAT_TYPE_4 = "yyyy-MM-dd"
    /**
     * Compact form with no separators, and the default input format of strDateToUnKnowBirthday.
     */
    val DATE_FORMAT_TYPE_5 = "yyyyMMddHHmmss"
    val DATE_FORMAT_TYPE_6 = "yyyyMMddHHmm"
    val DATE_FORMAT_TYPE_7 = "yyyyMMddHH"
    val DATE_FORMAT_TYPE_8 = "yyyyMMdd"
    /**
     * Non-Latin characters such as 年, 月 and 日 are not pattern letters, so the formatter copies
     * them into the output unchanged.
     */
    val DATE_FORMAT_TYPE_9 = "yyyy年MM月dd日"
    val DATE_FORMAT_TYPE_10 = "yyyy年MM月dd日 HH时"

    /**
     * Used as the default of millsToTimeZone, and by timerFormat for durations of an hour or more.
     */
    val DATE_FORMAT_TYPE_11 = "HH:mm:ss"
    val DATE_FORMAT_TYPE_12 = "yyyy"

    val DATE_FORMAT_TYPE_13 = "yyyy/MM/dd"
    val DATE_FORMAT_TYPE_14 = "yyyy/MM/dd HH时"
    val DATE_FORMAT_TYPE_15 = "yyyy年MM月"
    val DATE_FORMAT_TYPE_16 = "yyyyMM"
    val DATE_FORMAT_TYPE_17 = "yyyy.MM.dd HH:mm"
    val DATE_FORMAT_TYPE_18 = "yyyy-MM"
    /**
     * Used for the same-day and yesterday cases of longToChatMessageStr.
     */
    val DATE_FORMAT_TYPE_19 = "HH:mm"
    val DATE_FORMAT_TYPE_20 = "yyyy-MM-dd HH时"

    /**
     * One entry of the strip built by getChinaWeekDay: week holds the English short day name and
     * day holds MM/dd text. isToday is a var so it can be set after construction.
     */
    data class WeekDay(val week: String?, val day: String, var isToday: Boolean = false) :
            Serializable

    // --------------------------------
    // 返回当前的时间戳
    fun getNowTimeMills(): Long {
        val c = Calendar.getInstance()
        return c.timeInMillis
    }

    // 返回时间戳
    fun getNowTimeSeconds(): Long {
        // Integer division truncates, so 1700000000999 ms becomes 1700000000 s.
        val c = Calendar.getInstance()
        return c.timeInMillis / 1000
    }

    /**
     * Property form of getNowTimeSeconds; the JvmName keeps its Java getter from clashing with the
     * method getNowTimeSeconds.
     */
    val nowTimeSeconds: Long
        @JvmName("nowTimeSecondsValue")
        get() = getNowTimeSeconds()

    // 返回时间戳 - 秒
    fun getNowTimeInSeconds(): Long {
        // Returns the same value as getNowTimeSeconds.
        val calendar = Calendar.getInstance()
        return calendar.timeInMillis / 1000
    }

    /**
     * 根据时间戳获取时间
     * @param time 毫秒
     */
    @SuppressLint("SimpleDateFormat")
    fun longToStr(time: Long?, format: String = DATE_FORMAT_TYPE_1): String {
        // A null time yields an empty string; the inner return leaves longToStr directly with the
        // result of dateToStr.
        return time?.let {
            val date = Date(it)
            return dateToStr(date, format)
        } ?: ""
    }

    /**
     * 根据日期获取时间
     */
    @Suppress("SameParameterValue")
    @SuppressLint("SimpleDateFormat")
    fun dateToStr(date: Date?, format: String = DATE_FORMAT_TYPE_1): String {
        var dateString = ""
        date?.let {
            try {
                // A new SimpleDateFormat is built on every call, in the default locale and zone.
                // An invalid pattern throws in the constructor and is caught, so the result stays
                // empty, as it does for a null date.
                dateString = SimpleDateFormat(format).format(it) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return dateString
    }

    /**
     * 根据时间戳获取时间
     * @param time 日历类型日历
     */
    @SuppressLint("SimpleDateFormat")
    fun calendarToStr(time: Calendar?, format: String = DATE_FORMAT_TYPE_1): String {
        // Only the Calendar's instant is used; its own time zone is dropped, and dateToStr renders
        // the text in the default zone.
        return time?.let {
            val date = it.time
            dateToStr(date, format)
        } ?: ""
    }

    /**
     * 秒转换
     */
    fun secondToStr(time: Long?): String {
        var timeString = ""
        time?.let {
            // Zero, negative and null inputs all give an empty string.
            if (it > 0) {
                // Splits the value by successive division: 90061 s gives second 1, minuteTime
                // 1501, minute 1, hourTime 25, hour 1 and day 1, so the text is 1天1小时1分钟1秒.
                val second = it % 60
                val minuteTime = it / 60
                val minute = minuteTime % 60
                val hourTime = minuteTime / 60
                val hour = hourTime % 24
                val day = hourTime / 24

                timeString = ""
                // Zero units are skipped, so 3600 gives only 1小时, with no 0分钟 or 0秒 parts.
                if (day > 0) timeString += "${day}天"
                if (hour > 0) timeString += "${hour}小时"
                if (minute > 0) timeString += "${minute}分钟"
                if (second > 0) timeString += "${second}秒"
            }
        }
        return timeString
    }

    /**
     * 倒计时显示
     */
    fun getCountTimeStr(time: Int): String {
        // Minutes are not capped at 60: 3725 gives minutes 62 and second 5, shown as 62:05. Each
        // part is padded to two digits only when it is under 10.
        val second = time % 60
        val minutes = time / 60

        val minutesString = if (minutes < 10) "0$minutes" else minutes
        val secondString = if (second < 10) "0$second" else second

        return "$minutesString:$secondString"
    }

    /**
     * 根据指定类型格式输出时间
     * "yyyy-MM-dd HH时"
     */
    @SuppressLint("SimpleDateFormat")
    fun getNowDateStr(format: String = DATE_FORMAT_TYPE_1): String {
        try {
            val date = Date()
            return SimpleDateFormat(format).format(date) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 获取当前时间段称呼
     */
    @SuppressLint("SimpleDateFormat")
    fun getNowTimeIntervalStr(): String {
        try {
            val c = Calendar.getInstance()
            // HOUR_OF_DAY is 0-23, and the branches are tested in order, so hours 21 to 23 fall to
            // the else branch.
            val hour = c.get(Calendar.HOUR_OF_DAY)
            return when {
                hour in 0..5 -> "凌晨"
                6 <= hour && hour < 8 -> "早上"
                8 <= hour && hour < 12 -> "上午"
                12 <= hour && hour < 14 -> "中午"
                14 <= hour && hour < 18 -> "下午"
                18 <= hour && hour < 21 -> "下午"
                else -> "深夜"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 将一个时间戳转换成聊天消息时间字符串，如 HH:mm、昨天 HH:mm
     */
    fun longToChatMessageStr(time: Long?): String {
        time?.let {
            // The message is compared with now by calendar fields in the default zone, not by
            // elapsed time.
            val now = Calendar.getInstance()
            val messageTime = Calendar.getInstance()
            messageTime.timeInMillis = it

            // 昨天
            val yesterday = Calendar.getInstance()
            // Subtracting one day rolls across month starts, so on the 1st, yesterday's
            // DAY_OF_MONTH is the previous month's last day.
            yesterday.add(Calendar.DATE, -1)

            // Any time outside the current year and month, including future messages in another
            // month, gets the full yyyy-MM-dd HH:mm form.
            if (!(messageTime.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                            messageTime.get(Calendar.MONTH) == now.get(Calendar.MONTH))) {
                return longToStr(it, DATE_FORMAT_TYPE_2)
            }

            return when {
                // The same day shows only HH:mm. The previous day shows the lj_base_zuotian text,
                // a space and HH:mm. Other days of the month get the full form.
                messageTime.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH) ->
                    longToStr(it, DATE_FORMAT_TYPE_19)
                messageTime.get(Calendar.DAY_OF_MONTH) == yesterday.get(Calendar.DAY_OF_MONTH) ->
                    "${getStringForResExt(R.string.lj_base_zuotian)} ${longToStr(it, DATE_FORMAT_TYPE_19)}"
                else -> longToStr(it, DATE_FORMAT_TYPE_2)
            }
        }
        return ""
    }

    /**
     * 生成周对象
     */
    fun getChinaWeekDay(): List<WeekDay> {
        val calendar = Calendar.getInstance()
        // The weekday is read once, before the loop. On a Sunday, every pass first steps back one
        // day, so that Sunday counts as the last day of the Monday-based week rather than the
        // first day of a new one.
        val firstWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val result = mutableListOf<WeekDay>()

        for (i in 0 until 7) {
            if (Calendar.SUNDAY == firstWeek) {
                calendar.add(Calendar.DATE, -1)
            }

            // firstDayOfWeek does not change DAY_OF_WEEK values, which stay SUNDAY=1 to
            // SATURDAY=7; the arithmetic below relies on MONDAY being 2.
            calendar.firstDayOfWeek = Calendar.MONDAY
            val day = calendar.get(Calendar.DAY_OF_WEEK)

            // The calendar is moved in place on each pass, landing on Monday plus i. On a
            // Wednesday, pass 0 adds 2-4+0 = -2 to reach Monday, pass 1 adds 2-2+1 = 1 to reach
            // Tuesday, and so on, giving Monday to Sunday of the current week.
            calendar.add(Calendar.DATE, calendar.firstDayOfWeek - day + i)

            val item = WeekDay(
                    calendar.getDisplayName(
                            Calendar.DAY_OF_WEEK,
                            Calendar.SHORT,
                            Locale.ENGLISH
                    ),
                    longToStr(calendar.timeInMillis, "MM/dd")
            )
            // isToday compares only the month and day text with the current date.
            item.isToday = longToStr(calendar.timeInMillis, "MM/dd") == getNowDateStr("MM/dd")
            result.add(item)
        }

        return result
    }

    // --------------------------------
    // 将一个时间字符串转换成long时间戳
    @SuppressLint("SimpleDateFormat")
    fun strDateToLong(strDate: String?, format: String = DATE_FORMAT_TYPE_1): Long? {
        strDate?.let {
            try {
                if (strDate.isNotEmpty()) {
                    // On failure, parse(String) throws ParseException, which is caught, so null,
                    // empty and unparsable strings all give null. Parsing is lenient by default
                    // and reads from the start of the string; text after a matching prefix is
                    // ignored.
                    val date = SimpleDateFormat(format).parse(strDate)
                    date?.let { eDate ->
                        return eDate.time
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return null
    }

    // 将一个时间字符串转换Date
    @Suppress("SameParameterValue")
    @SuppressLint("SimpleDateFormat")
    fun strDateToDate(strDate: String?, format: String = DATE_FORMAT_TYPE_1): Date? {
        strDate?.let {
            try {
                if (strDate.isNotEmpty()) {
                    val formatter = SimpleDateFormat(format)
                    val position = ParsePosition(0)
                    // The ParsePosition overload does not throw on a mismatch but returns null, so
                    // a bad string gives null without reaching the catch.
                    return formatter.parse(strDate, position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    // 将一个时间字符串转换Calendar
    @Suppress("SameParameterValue")
    @SuppressLint("SimpleDateFormat")
    fun strDateToCalendar(strDate: String?, format: String = DATE_FORMAT_TYPE_1): Calendar? {
        strDate?.let {
            try {
                if (strDate.isNotEmpty()) {
                    val formatter = SimpleDateFormat(format)
                    val pos = ParsePosition(0)
                    // On a failed parse null is returned.
                    val strtodate = formatter.parse(strDate, pos) ?: return null

                    // The parsed instant is moved into a Calendar in the default zone and locale.
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = strtodate.time
                    return calendar
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return null

    }

    /**
     * 将一个时间字符串转换成另一种格式的时间字符串
     * @param strDate 时间字符串
     * @param oldFormat 原时间字符串格式
     */
    fun strDateToStr(strDate: String?, oldFormat: String, nowFormat: String): String {
        // Chains parsing and formatting: a yyyy-MM-dd HH:mm:ss string with DATE_FORMAT_TYPE_9 as
        // nowFormat becomes yyyy年MM月dd日 text. An unparsable input gives an empty string, because
        // dateToStr accepts the null.
        return dateToStr(strDateToDate(strDate, oldFormat), nowFormat)
    }

    /**
     * 将一个时间字符串转换成xx月份(中文)
     */
    fun strDateToMonthChinaStr(strDate: String?, format: String = DATE_FORMAT_TYPE_1): String {
        val c = strDateToCalendar(strDate, format)
        var month = ""
        c?.let {
            // Calendar.MONTH is zero-based, so index 0 picks the first entry of monthNames; a null
            // from getListItemExt becomes an empty string.
            month = monthNames.getListItemExt(it.get(Calendar.MONTH)) ?: ""
        }
        return month
    }

    /**
     * 变更农历第N月
     */
    fun changeLunarMonthNow(month: Int?): Int {
        // Folds values above 12 down by 12 once, so 13 gives 1 and 14 gives 2. Null gives 0.
        // Values of 12 or less, including 0 and negatives, pass through unchanged, and a value
        // above 24 stays above 12.
        var t = 0
        month?.let {
            t = it
            if (t > 12) t -= 12
        }
        return t
    }

    /**
     * Resolved in order with the object's other properties when SuperDateManage is first used, so
     * the texts come from the resources available at that moment.
     */
    private val monthNames = arrayListOf(
            getStringForResExt(R.string.lj_base_yue1),
            getStringForResExt(R.string.lj_base_yue2),
            getStringForResExt(R.string.lj_base_yue3),
            getStringForResExt(R.string.lj_base_yue4),
            getStringForResExt(R.string.lj_base_yue5),
            getStringForResExt(R.string.lj_base_yue6),
            getStringForResExt(R.string.lj_base_yue7),
            getStringForResExt(R.string.lj_base_yue8),
            getStringForResExt(R.string.lj_base_yue9),
            getStringForResExt(R.string.lj_base_yue10),
            getStringForResExt(R.string.lj_base_yue11),
            getStringForResExt(R.string.lj_base_yue12)
    )

    /**
     * 获取农历月份的范围（对应国历范围）
     */
    fun getLunarMonthArea(year: Int?, month: Int?): String {
        if (year != null && month != null) {
            // Each end of the range is the first day of a lunar month converted to a solar
            // Calendar. The end comes from the following month, which for month 12 or above is
            // requested as month - 12 of the next year.
            val c1 = LunarCalendarConverter.lundarToSolar(year, month, 1)
            val c2 = if (month >= 12) {
                LunarCalendarConverter.lundarToSolar(year + 1, month - 12, 1)
            } else {
                LunarCalendarConverter.lundarToSolar(year, month + 1, 1)
            }

            // getGongliYueriStr moves the end back one day, so the range stops on the last solar
            // day of the lunar month; the !! assertions throw if the converter returns null.
            val startStr = getGongliYueriStr(c1!!, false)
            val endStr = getGongliYueriStr(c2!!, true)
            return "$startStr~$endStr"
        }
        return ""
    }

    /**
     * 把日历的日期变成:xx.xx的显示
     */
    fun getGongliYueriStr(calendar: Calendar, isPre: Boolean): String {
        // With isPre set, the caller's Calendar object itself is moved back a day.
        if (isPre) {
            calendar.add(Calendar.DATE, -1)
        }
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DATE)
        // There is no zero padding: the 5th of March prints as 3.5, and the 31st of December as
        // 12.31.
        return String.format("%d.%d", month, day)
    }

    /**
     * 获取某天距离明天生日的天数
     * @param month 月
     * @param date 日
     */
    fun getBirthdaySurplusDay(month: Int, date: Int): Int {
        // 当前时间
        val nowCalendar = Calendar.getInstance()
        val currentYear = nowCalendar.get(Calendar.YEAR)
        val currentMonth = nowCalendar.get(Calendar.MONTH) + 1
        val currentDate = nowCalendar.get(Calendar.DAY_OF_MONTH)

        // 当天
        if (currentMonth == month && currentDate == date) {
            return 0
        }

        // 是否大于今天
        var isGtNow = false
        // isGtNow means this year's birthday has already passed; for example, today is in June and
        // the birthday is in March.
        if (currentMonth > month || (currentMonth == month && currentDate > date)) {
            isGtNow = true
        }

        // 判断是否闰年
        var isLeap: Boolean
        var year: Int = currentYear
        // needYear starts one below the first candidate because the loop increments before
        // testing. If the birthday is still ahead, the current year is tried first; otherwise the
        // search starts at next year.
        var needYear = if (isGtNow) currentYear else currentYear - 1

        // 二月29号计算逻辑
        if (month == 2 && date == 29) {
            isLeap = false
            while (!isLeap) {
                needYear += 1

                // 求闰年算法
                if (needYear % 4 == 0 && needYear % 100 != 0 || needYear % 400 == 0
                ) {
                    isLeap = true
                    year = needYear
                } else {
                    isLeap = false
                }
            }
        } else { // 非闰年处理逻辑
            // A passed birthday targets next year; otherwise this year is used.
            year = if (isGtNow) { // 如果当前值大于今天，+1年
                currentYear + 1
            } else {
                currentYear
            }
        }

        val needCalendar = Calendar.getInstance()
        // set() changes only year, month and day, keeping the time of day of a Calendar created
        // just after nowCalendar. The millisecond gap is therefore close to whole days, and the
        // truncating division below gives 2 for a birthday two days ahead.
        needCalendar.set(year, month - 1, date)

        // 天数
        return ((needCalendar.timeInMillis - nowCalendar.timeInMillis) / (1000 * 60 * 60 * 24)).toInt()
    }

    /**
     * 获取周并排
     */
    fun getNowWeekSortStr(): String {
        val c = Calendar.getInstance()
        // WEEK_OF_YEAR depends on the default locale's first day of week and minimal days, so the
        // number can differ between devices.
        var weekOfYear = c.get(Calendar.WEEK_OF_YEAR)
        return "第${weekOfYear}周"
    }

    /**
     * 一个时间和另外一个时间差值(取日期差值)
     * @param c1 时间A
     * @param c2 时间B
     */
    fun getOffsetDate(c1: Calendar, c2: Calendar): Long {
        // 取A
        val startCalendar = Calendar.getInstance()
        // clear() zeroes every field, so after only year, month and day are set, the instant is
        // midnight of that date in the default zone. The time of day in c1 and c2 is ignored, and
        // each field is read in its argument's own zone.
        startCalendar.clear()
        startCalendar.set(Calendar.YEAR, c1.get(Calendar.YEAR))
        startCalendar.set(Calendar.MONTH, c1.get(Calendar.MONTH))
        startCalendar.set(Calendar.DAY_OF_MONTH, c1.get(Calendar.DAY_OF_MONTH))

        // 取B
        val nowTimeCalendar = Calendar.getInstance()
        nowTimeCalendar.clear()
        nowTimeCalendar.set(Calendar.YEAR, c2.get(Calendar.YEAR))
        nowTimeCalendar.set(Calendar.MONTH, c2.get(Calendar.MONTH))
        nowTimeCalendar.set(Calendar.DAY_OF_MONTH, c2.get(Calendar.DAY_OF_MONTH))

        // The result is positive when c1's date is later than c2's; c1 on the 10th and c2 on the
        // 7th of the same month gives 3.
        return (startCalendar.timeInMillis - nowTimeCalendar.timeInMillis) / (1000 * 60 * 60 * 24)
    }

    /**
     * 一个时间和另外一个时间差值(取日期差值)
     * @param timeA 时间A
     * @param timeB 时间B
     */
    fun getOffsetHour(timeA: Calendar?, timeB: Calendar?): Long? {
        // A null on either side gives null. Both ends are midnights, so dates two days apart give
        // 48.
        timeA?.let {
            timeB?.let {
                // 取A
                val startCalendar = Calendar.getInstance()
                startCalendar.clear()
                startCalendar.set(Calendar.YEAR, timeA.get(Calendar.YEAR))
                startCalendar.set(Calendar.MONTH, timeA.get(Calendar.MONTH))
                startCalendar.set(Calendar.DAY_OF_MONTH, timeA.get(Calendar.DAY_OF_MONTH))

                // 取B
                val nowTimeCalendar = Calendar.getInstance()
                nowTimeCalendar.clear()
                nowTimeCalendar.set(Calendar.YEAR, timeB.get(Calendar.YEAR))
                nowTimeCalendar.set(Calendar.MONTH, timeB.get(Calendar.MONTH))
                nowTimeCalendar.set(Calendar.DAY_OF_MONTH, timeB.get(Calendar.DAY_OF_MONTH))
                // The result is diff in hours. Both calendars are cleared to midnight, so diff is a
                // whole number of days in ms.
                return (startCalendar.timeInMillis - nowTimeCalendar.timeInMillis) / (60 * 60 * 1000)
            }
        }
        return null
    }

    /**
     * 一个时间和另外一个时间相差的天数(取日期差值)
     * @param timeA 时间A
     * @param timeB 时间B
     */
    fun getOffsetDay(timeA: Calendar?, timeB: Calendar?): Long? {
        // Uses the same midnight normalisation as getOffsetHour but divides by one day; a null on
        // either side gives null.
        timeA?.let {
            timeB?.let {
                // 取A
                val startCalendar = Calendar.getInstance()
                startCalendar.clear()
                startCalendar.set(Calendar.YEAR, timeA.get(Calendar.YEAR))
                startCalendar.set(Calendar.MONTH, timeA.get(Calendar.MONTH))
                startCalendar.set(Calendar.DAY_OF_MONTH, timeA.get(Calendar.DAY_OF_MONTH))

                // 取B
                val nowTimeCalendar = Calendar.getInstance()
                nowTimeCalendar.clear()
                nowTimeCalendar.set(Calendar.YEAR, timeB.get(Calendar.YEAR))
                nowTimeCalendar.set(Calendar.MONTH, timeB.get(Calendar.MONTH))
                nowTimeCalendar.set(Calendar.DAY_OF_MONTH, timeB.get(Calendar.DAY_OF_MONTH))
                return (startCalendar.timeInMillis - nowTimeCalendar.timeInMillis) / (1000 * 60 * 60 * 24)
            }
        }
        return null
    }

    /**
     * 毫秒转换
     */
    fun millsToTimeZone(time: Long?, format: String = DATE_FORMAT_TYPE_11): String {
        // Subtracting the default zone's raw offset cancels the offset the formatter adds back, so
        // the value prints as a duration from zero. For example, 3723000 ms gives 01:02:03 with
        // HH:mm:ss. A null time is treated as 0.
        return longToStr((time ?: 0) - TimeZone.getDefault().rawOffset, format)
    }

    /**
     * 倒计时
     */
    fun timerFormat(time: Long, strFormat: String? = null): String {
        var timeFormat = strFormat

        if (timeFormat == null) {
            // Without a caller pattern, durations of one hour (3600000 ms) or more use HH:mm:ss,
            // and shorter ones use mm:ss; for example, 125000 ms gives 02:05.
            timeFormat = if (time >= 1 * 60 * 60 * 1000) {
                DATE_FORMAT_TYPE_11
            } else {
                "mm:ss"
            }
        }

        // Uses the same raw-offset shift as millsToTimeZone, so the digits show elapsed time
        // rather than a clock reading. HH wraps at 24 hours, because it is a time-of-day field.
        return longToStr(time - TimeZone.getDefault().rawOffset, timeFormat)
    }

    /**
     * 农历转国历时间
     * @param rYear 农历年份
     * @param rMonth 农历月份
     */
    fun getLunarToSolarDateStr(context: Context, rYear: Int, rMonth: Int): List<String> {
        val s1: String
        val s2: String

        val list = ArrayList<String>()

        // 取月日期范围
        val lunarToSolarStartTime = LunarCalendarConverter.lundarToSolar(rYear, rMonth, 1)
        val lunarToSolarEndTime = if (rMonth >= 12) {
            LunarCalendarConverter.lundarToSolar(rYear + 1, rMonth - 12, 1)
        } else {
            LunarCalendarConverter.lundarToSolar(rYear, rMonth + 1, 1)
        }

        // The range is computed as in getLunarMonthArea, and the !! assertions throw if the
        // converter returns null.
        s1 = getGongliYueriStr(lunarToSolarStartTime!!, false)
        s2 = getGongliYueriStr(lunarToSolarEndTime!!, true)

        // The month name is looked up with the same index used for the end-of-range month, rMonth
        // + 1 or rMonth - 12. The list holds the lj_base_nongli prefix plus that name, followed by
        // the range in parentheses.
        val lunarMonthStr = Lunar.getLunarMonthString(context, if (rMonth >= 12) {
            rMonth - 12
        } else {
            rMonth + 1
        })

        list.add(getStringForResExt(R.string.lj_base_nongli) + lunarMonthStr)
        list.add("($s1~$s2)")
        return list
    }

    /**
     * 剩余时间
     */
    fun hourToOffsetDayStr(hour: Long?): String {
        // Hours 1 to 23 map to the lj_base_jintian text. 24 and above give whole days by
        // truncation, so 50 hours passes 2 into dramevex_format_day. Zero, negatives and null give
        // an empty string.
        hour?.let {
            return when {
                1 <= it && it < 24 -> "${getStringForResExt(R.string.lj_base_jintian)}"
                it >= 24 -> getStringForResExt(R.string.dramevex_format_day, "${it / 24}")
                else -> ""
            }
        }
        return ""
    }

    /**
     * 判断是否是同一天
     */
    fun isCurDay(longTimeA: Calendar?, longTimeB: Calendar? = null): Boolean {
        // 是否是同一天
        var b = longTimeB

        // B defaults to now, and a null A gives false. Fields are compared in each calendar's own
        // zone.
        if (b == null) {
            b = Calendar.getInstance()
        }

        return longTimeA?.let {
            it.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
                    it.get(Calendar.MONTH) == b.get(Calendar.MONTH) &&
                    it.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH)
        } ?: false
    }

    /**
     * 获取当前星期 天/周..
     */
    @SuppressLint("SimpleDateFormat")
    fun getNowWeekStr(): String {
        try {
            val date = Date()
            // EEEE gives the full weekday name and E the short one, both in the default locale, so
            // the language follows the device.
            return SimpleDateFormat("EEEE").format(date) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 获取当前星期 一/二 ..
     */
    @SuppressLint("SimpleDateFormat")
    fun getNowWeek2Str(): String {
        try {
            val date = Date()
            return SimpleDateFormat("E").format(date) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }


    /**
     * 根据日期获取星期几
     */
    @SuppressLint("SimpleDateFormat")
    fun strDateToWeekStr(strDate: String?, format: String = DATE_FORMAT_TYPE_1): String {
        try {

            // Unparsable input gives an empty string, because strDateToDate returns null rather
            // than throwing.
            strDateToDate(strDate, format)?.let {
                return SimpleDateFormat("EEEE").format(it) ?: ""
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 根据日期获取 今日/星期日..
     */
    @SuppressLint("SimpleDateFormat")
    fun strDateToWeekAndTodayStr(strDate: String?, format: String = DATE_FORMAT_TYPE_1): String {
        strDateToDate(strDate, format)?.let {
            try {
                // Today is detected by comparing yyyy-MM-dd text, so the time of day does not
                // matter; any other date gets its short weekday name.
                val itStr = dateToStr(it, DATE_FORMAT_TYPE_4)
                val nowStr = getNowDateStr(DATE_FORMAT_TYPE_4)
                return if (itStr == nowStr) {
                    getStringForResExt(R.string.lj_base_jinri)
                } else {
                    SimpleDateFormat("E").format(it) ?: ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * 文章显示时间
     */
    fun strDateDistanceNow(strDate: String?, strFormat: String = DATE_FORMAT_TYPE_1): String {
        // The elapsed seconds pick the label. Under 15 minutes, 30 to 59 minutes, and 60 to 74
        // minutes each have a fixed text; for example, 40 minutes gives lj_base_banxiaoshiqian.
        // All other values, including 15 to 29 minutes, more than 75 minutes, and the negative
        // values from future dates, return the input string itself.
        strDateDistanceNowMills(strDate, strFormat)?.let {
            val second = it / 1000
            val min = getStringForResExt(R.string.lj_base_ganggang)
            val halfHour = getStringForResExt(R.string.lj_base_banxiaoshiqian)
            val hour = getStringForResExt(R.string.lj_base_1xiaoshiqian)

            return when (second) {
                in 0 until 15 * 60 -> min
                in 30 * 60 until 60 * 60 -> halfHour
                in 60 * 60 until 75 * 60 -> hour
                else -> strDate ?: ""
            }
        }
        return ""
    }

    /**
     * 距离时间(时间戳方案)
     */
    fun strDateDistanceNowMills(strDate: String?, strFormat: String = DATE_FORMAT_TYPE_1): Long? {
        // A parse failure leaves 0, and a timestamp at or before the epoch is treated the same
        // way: both return null. Otherwise the result is now minus the parsed time, which is
        // negative for future times.
        var timeMillis: Long = 0

        strDateToLong(strDate, strFormat)?.let {
            timeMillis = it
        }

        return if (timeMillis > 0) {
            val curDate = Date()
            val cur = curDate.time
            (cur - timeMillis)
        } else {
            null
        }
    }

    /**
     * 把一个时间字符串产生一个未知时间(有时辰时间戳)
     * @param isUnknowHour 是否未知时辰
     */
    fun strDateToUnKnowBirthday(
            strDate: String?,
            isUnknowHour: Boolean,
            oldFormat: String = DATE_FORMAT_TYPE_5
    ): String {
        // Unparsable input gives an empty string. Month, day and hour are not padded, so a parsed
        // 05 prints as 5. When isUnknowHour is set, the lj_base_unknow_hour text replaces the hour
        // part.
        strDateToLong(strDate, oldFormat)?.let {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = it

            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DATE)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            return "$year${getStringForResExt(R.string.lj_base_nian)}$month${getStringForResExt(R.string.lj_base_yue)}$day${getStringForResExt(R.string.lj_base_ri)}" +
                    if (isUnknowHour) {
                        getStringForResExt(R.string.lj_base_unknow_hour)
                    } else {
                        "${hour}${getStringForResExt(R.string.lj_base_shi)}"
                    }
        }
        return ""
    }

}
