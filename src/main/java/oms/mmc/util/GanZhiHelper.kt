/*
 * Converts four pillars (year, month, day and hour stem–branch pairs) into matching Gregorian
 * timestamps, and maps stems and branches to colours and branch choices. In getBaZiTimeList,
 * getYearListByYearGanZhi supplies candidate years and getMonthGanZhiPairs confirms the month
 * pillar fits the year stem. Each day between the two solar terms that bound the month is then
 * tested against the day and hour pillars through Lunar and LunarCalendarConverter. The index
 * order of tianGan and diZhi drives all the arithmetic.
 */
package oms.mmc.util

import android.content.Context
import android.graphics.Color
import bazi.LunarCalendarConverter
import oms.mmc.numerology.Lunar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object GanZhiHelper {
    //天干 + 地支算法
    val tianGan = arrayListOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")
    /**
     * Index 2 is 寅, where the month sequence starts; getBaZiTimeList also treats index n as the
     * two-hour slot starting at hour 2n.
     */
    val diZhi = arrayListOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")

    val minYear = 1900
    /**
     * Exclusive in getYearListByYearGanZhi, so 1900 through 2099 are searched.
     */
    val maxYear = 2100

    /** 年柱确定月柱的方法
     * 月干支首字：甲己 --丙寅 乙庚 --戊寅 丙辛--庚寅 丁壬--壬寅 戊癸 --甲寅
     */
    fun getMonthGanZhiPairs(yearGanStr: String): List<Pair<String, String>> {
        val list = ArrayList<Pair<String, String>>(12)
        // Seeded so the first step lands on the 寅 month's stem. For 甲 (0) the seed is 2 and
        // becomes 3, and 3−1 gives 丙; for 戊 (4) the seed 10 wraps to 1, giving 甲. An unknown stem
        // (−1) seeds 0 and starts at 甲.
        var currentGanIndex = (tianGan.indexOf(yearGanStr) + 1) * 2
        repeat(12) { index ->
            //当前干支对 弹出时的顺序
            currentGanIndex = (currentGanIndex + 1) % 10
            // Undoes the +1 with wrap: a counter of 0 maps to 癸, so 甲's eighth entry is 癸酉.
            val tianganIndex = if (currentGanIndex - 1 < 0) currentGanIndex + 9 else currentGanIndex - 1
            // 月支从寅开始
            val dizhiIndex = if (index + 2 >= diZhi.size) index + 2 - diZhi.size else index + 2
            list.add(Pair(tianGan[tianganIndex], diZhi[dizhiIndex]))
        }

        return list
    }

    /**
     * 根据四柱干支来获取符合的阳历时间
     */
    fun getBaZiTimeList(
        context: Context, yearGan: String, yearZhi: String,
        monthGan: String, monthZhi: String,
        dayGan: String, dayZhi: String,
        hourGan: String, hourZhi: String
    ): List<Long> {
        val timeList = ArrayList<Long>()
        val yearTimeList = getYearListByYearGanZhi(context, yearGan, yearZhi)
        if (yearTimeList.isEmpty()) return timeList
        val targetGanZhiPair = "$monthGan$monthZhi"
        val monthGanZhiList = ArrayList<String>(10)
        val monthGanZhiPairs = getMonthGanZhiPairs(yearGan)
        monthGanZhiPairs.forEach { pair ->
            monthGanZhiList.add("${pair.first}${pair.second}")
        }
        // Empty result when the month pillar cannot occur under this year stem.
        if (!monthGanZhiList.contains(targetGanZhiPair)) return timeList

        //确定当前节气位于数组中的位置 判断在哪两个节气之间
        val targetJieIndex = diZhi.indexOf(monthZhi) - 2
        // Position in the 12-entry term list: 寅 gives 0, 子 gives 10, 丑 gives 11.
        val finalTargetJieIndex = if (targetJieIndex < 0) targetJieIndex + 12 else targetJieIndex

        val bjSDF = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        yearTimeList.forEach { time ->
            //某年每个节气的阳历时间
            val curYearJieQis = ArrayList<Calendar>(12)
            val curYearCalendar = java.util.Calendar.getInstance().apply { timeInMillis = time }

            val curYear = curYearCalendar.get(java.util.Calendar.YEAR)
            //获取当前年份的节气
            for (i in 2 until 23 step 2) {
                curYearJieQis.add(Lunar.getSolarTermCalendar(curYear, i))
            }
            //获取下一年立春节气
            curYearJieQis.add(Lunar.getSolarTermCalendar(curYear + 1, 0))
            val prevJieQiCalendar = curYearJieQis[finalTargetJieIndex]
            // Only 丑 (index 11) takes the else branch, ending at next year's term 2.
            val nextJieQiCalendar = if (finalTargetJieIndex + 1 < curYearJieQis.size) {
                curYearJieQis[finalTargetJieIndex + 1]
            } else {
                Lunar.getSolarTermCalendar(curYear + 1, 2)
            }

            // A copy, so prevJieQiCalendar keeps its exact time for the bound check below.
            val prevJieQiDayCalendar = Calendar.getInstance().apply {
                timeInMillis = prevJieQiCalendar.timeInMillis
            }
            for (i in 0 until 32) {
                // The scan starts on the term day itself and stops before the day that lies past
                // the next term.
                if (i > 0) prevJieQiDayCalendar.add(Calendar.DAY_OF_YEAR, 1)
                //将日历时间调整为 0时 0分
                prevJieQiDayCalendar.set(Calendar.HOUR_OF_DAY, 0)
                prevJieQiDayCalendar.set(Calendar.MINUTE, 0)
                if (!prevJieQiDayCalendar.before(nextJieQiCalendar)) break
                val fiexdSolarCalendar = prevJieQiDayCalendar
                val lunar = LunarCalendarConverter.solarToLundar(fiexdSolarCalendar, false)
                val currentDayGanZhiStr = Lunar.getLunarDayGanzhi(context, lunar)
                if ("$dayGan$dayZhi" == currentDayGanZhiStr) {
                    //找到了满足年月日支的情况
                    //计算对应 时段是哪一个
                    for (timeCycleNum in 0 until 12) {
                        // Slot n pairs diZhi[n] with a stem offset n from the day's cyclical hour
                        // base, and it is stored at hour 2n, so 午 (6) gives 12:00.
                        val finalHourGanStr =
                            Lunar.getTianGanString(context, lunar.cyclicalTime + timeCycleNum)
                        if ("$finalHourGanStr${diZhi[timeCycleNum]}" == "$hourGan$hourZhi") {
                            val foundTimeCalendar =
                                Calendar.getInstance().apply { timeInMillis = fiexdSolarCalendar.timeInMillis }
                            foundTimeCalendar.set(Calendar.HOUR_OF_DAY, timeCycleNum * 2)
                            // On the two term days only the hours between the terms lie in this month.
                            if (!foundTimeCalendar.before(prevJieQiCalendar) && foundTimeCalendar.before(nextJieQiCalendar)) {
                                timeList.add(foundTimeCalendar.timeInMillis)
                            }
                        }
                    }
                }
            }
        }

        val yearPillar = "$yearGan$yearZhi"
        val monthPillar = "$monthGan$monthZhi"
        val dayPillar = "$dayGan$dayZhi"
        val hourPillar = "$hourGan$hourZhi"
        // Logging only; the result is unaffected.
        LogUtil.e("Moore","四柱=====>$yearPillar $monthPillar $dayPillar $hourPillar   \n合适的时辰=======")
        timeList.forEach {
            LogUtil.e("Moore",bjSDF.format(it))
        }

        return timeList
    }

    /**
     * 根据天干 送出需要的地支列表
     */
    fun getDzSelectOptions(tg: String): List<String> {
        val ganIndex = tianGan.indexOf(tg)
        // Odd stems get the six odd-indexed branches and even stems the even ones; an unknown stem
        // (−1) counts as odd.
        val isOddGan = ganIndex % 2 != 0
        val dzTimeZone = ArrayList<String>(6)
        diZhi.forEachIndexed { index, dz ->
            if (isOddGan) {
                if (index % 2 != 0) dzTimeZone.add(dz)
            } else {
                if (index % 2 == 0) dzTimeZone.add(dz)
            }
        }
        val dzTimeSorted = ArrayList<String>(6)
        val midIndex = ganIndex / 2
        var nextIndex = midIndex + 1
        // Reversed view: dzList[size−1−i] is dzTimeZone[i] and dzList[k] is dzTimeZone[5−k].
        val dzList = dzTimeZone.asReversed()
        // The result walks backward from dzTimeZone[ganIndex/2], wrapping: 甲 gives 子 戌 申 午 辰 寅,
        // and 丙 gives 寅 子 戌 申 午 辰.
        for (i in midIndex downTo 0) {
            dzTimeSorted.add(dzList[dzList.size - 1 - i])
        }
        for (j in nextIndex until dzList.size) {
            dzTimeSorted.add(dzList[j - nextIndex])
        }
        return dzTimeSorted
    }

    /**
     * 根据干支获取五行 然后根据不同的五行取出不同的颜色
     * 木：50B983  火：F24A3E 土：946E3C 金：F59B26 水:528EF3
     *
     */
    fun getShowWuXingColorByGanZhi(ganZhi: String): Int {
        // Exact match on the whole string, so only single characters hit; anything else falls to
        // #333333.
        return if (listOf("木", "甲", "乙", "寅", "卯").contains(ganZhi)) {
            Color.parseColor("#50B983")
        } else if (listOf("火", "丙", "丁", "巳", "午").contains(ganZhi)) {
            Color.parseColor("#F24A3E")
        } else if (listOf("土", "戊", "己", "辰", "戌", "丑", "未").contains(ganZhi)) {
            Color.parseColor("#946E3C")
        } else if (listOf("金", "庚", "辛", "申", "酉").contains(ganZhi)) {
            Color.parseColor("#F59B26")
        } else if (listOf("水", "壬", "癸", "亥", "子").contains(ganZhi)) {
            Color.parseColor("#528EF3")
        } else Color.parseColor("#333333")
    }

    /**
     * 根据选中的年干支 输出一个符合的年月时间戳 =》 满足配置界面显示需求
     */
    fun getYearListByYearGanZhi(
        context: Context,
        yearGan: String,
        yearZhi: String
    ): List<Long> {
        val list = ArrayList<Long>() //存放一个可用的年
        val targetGZ = yearGan + yearZhi
        var targetTime = 0L
        // Each year's term-2 date is converted and its cyclical year compared, so results are
        // those term-2 timestamps, not January 1.
        for (curYear in minYear until maxYear) {
            //每一年的立春时间转农历 判断对应的干支年 是否匹配上
            val lichunTime = Lunar.getSolarTermCalendar(curYear, 2)
            val lichunLunar = LunarCalendarConverter.solarToLundar(lichunTime)
            val gzYear = Lunar.getCyclicalString(context, lichunLunar.cyclicalYear)
            if (gzYear == targetGZ) {
                targetTime = lichunTime.timeInMillis
                list.add(targetTime)
            }
        }
        list.sort()
        return list
    }

}
