/*
 * Builds display strings for Chinese almanac data (ganzhi pillars, lunar dates, solar terms,
 * festivals and yi/ji text) from BelneTor2 day records made by an AlmanacCalendar. One shared
 * instance holds a lazily configured calculator and a cached record for the current day.
 * getTodayBelneTor or initOrRefreshAlmanacData creates both, and checkIsRefreshDate replaces the
 * cached day once the device date has moved past it. The list builders only read the calculator
 * and never create it, so they return empty lists until one of those init paths has run. Several
 * formatters catch exceptions and return an empty string.
 */
package oms.mmc.util

import android.text.TextUtils
import almanac2.AlmanacCalendar
import almanac2.BelneTor2
import oms.mmc.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.numerology.Lunar
import java.util.ArrayList
import java.util.Calendar

class AlmanacManager private constructor() {
    /**
     * Created and configured once by initOrRefreshAlmanacData, then reused; while it is null,
     * laterYearBelneTor and getYearBelneTor return empty lists.
     */
    private var calculator: AlmanacCalendar? = null
    /**
     * Cached record for the moment of the last init or refresh; it is not recomputed when the day
     * changes unless checkIsRefreshDate is called.
     */
    private var today: BelneTor2? = null

    companion object {
        @Volatile
        private var instance: AlmanacManager? =null

        /**
         * Double-checked locking: the unsynchronized read serves later calls, and the second null
         * check inside the lock stops two threads that both saw null from each creating an
         * instance.
         */
        fun getInstance(): AlmanacManager =
            instance ?: synchronized(this) {
                instance ?: AlmanacManager().also { instance = it }
            }
    }

    /**
     * @param str 处理的字符串
     * @param regex 正则表达式
     * @param replace 替换的值
     */
    private fun regexReplace(str: String?, regex: String, replace: String): String {
        // Null or empty input gives "", and the replacement runs only when the pattern text
        // appears literally inside str.
        return if (TextUtils.isEmpty(str)) {
            ""
        } else {
            if (str!!.contains(regex)) {
                str.replace(regex.toRegex(), replace)
            } else {
                str
            }
        }
    }

    /**
     * 检查是否更新日历数据
     */
    fun checkIsRefreshDate():Boolean{
        // Calling this may create the cached day first, and that fresh record always matches the
        // current date, so the first call returns false.
        val today = getTodayBelneTor()
        today?.let {
            val calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based while solarMonth is one-based, hence the +1; any
            // difference in year, month or day counts as stale.
            if (it.solarYear != calendar.get(Calendar.YEAR) || it.solarMonth!=calendar.get(Calendar.MONTH)+1 || it.solarDay!=calendar.get(Calendar.DATE)){
                initOrRefreshAlmanacData()
                return true
            }
        }
        return false
    }

    //年月日时天干地支
    fun getGanZhiDescStr(belneTor: BelneTor2): String {
        var ganZhiStr: String = ""
        try {
            val belnetor = belneTor.getLunar()
            // Builds year, month, day and hour pillars, each followed by its unit string;
            // ganZhiStr is assigned only after all four succeed, so any failure returns "" and
            // never a partial string.
            val yearGanZhi = Lunar.getLunarYearGanzhi(BaseLingJiApplication.getApp(), belnetor) + getStringForResExt(R.string.oms_mmc_year)
            val monthGanZhi = Lunar.getLunarMonthGanzhi(BaseLingJiApplication.getApp(), belnetor) + getStringForResExt(R.string.oms_mmc_month)
            val dayGanZhi = Lunar.getLunarDayGanzhi(BaseLingJiApplication.getApp(), belnetor) + getStringForResExt(R.string.oms_mmc_day)
            val timeGanZhi = Lunar.getLunarTimeGanzhi(BaseLingJiApplication.getApp(), belnetor) + getStringForResExt(R.string.oms_mmc_hour)
            ganZhiStr = "$yearGanZhi$monthGanZhi$dayGanZhi$timeGanZhi"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ganZhiStr
    }

    //年月日天干地支
    fun getGanZhiStr(belneTor: BelneTor2): String {
        var ganZhiStr: String = ""
        try {
            val belnetor = belneTor.lunar
            val yearGanZhi = Lunar.getLunarYearGanzhi(BaseLingJiApplication.getApp(), belnetor) + getStringForResExt(R.string.oms_mmc_year)
            val monthGanZhi = Lunar.getLunarMonthGanzhi(BaseLingJiApplication.getApp(), belnetor) + getStringForResExt(R.string.oms_mmc_month)
            val dayGanZhi = Lunar.getLunarDayGanzhi(BaseLingJiApplication.getApp(), belnetor) + getStringForResExt(R.string.oms_mmc_day)
            // Same as getGanZhiDescStr but without the hour pillar.
            ganZhiStr = "$yearGanZhi$monthGanZhi$dayGanZhi"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ganZhiStr
    }

    /**
     * The default argument is evaluated at each call, so calling without arguments reads, and may
     * initialize, the cached current day; a null record gives "".
     */
    fun getGanZhiYearStr(c: BelneTor2? = getTodayBelneTor()): String {
        var ganZhiStr: String = ""
        if (c != null) {
            try {
                val belnetor = c.lunar
                val yearGanZhi = Lunar.getLunarYearGanzhi(BaseLingJiApplication.getApp(), belnetor) + getStringForResExt(R.string.oms_mmc_year)
                ganZhiStr = yearGanZhi
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ganZhiStr
    }

    /**
     * @param belneTor
     * @param type      0 初一、十五显示农历日期
     * @param type      1 阳历节日
     * @param type      4 节气
     * @param type      5 其他节假日
     * @param type      6 依次查找节日、节气，都没有时显示农历日期
     * @param type      7 节日
     * @param type      8 二十四节气
     * @param type      9 农历节日
     * 其余情况显示农历日期
     */
    fun getBelneTorFestival(belneTor: BelneTor2, type: Int = 6): String {
        // Each branch returns only when it finds a match; a miss falls out of the when to the
        // lunar month plus day string at the end, as does any unlisted type.
        when (type) {
            0 -> {//农历日期 如七月二十四
                if (belneTor.lunarDay == 1 || belneTor.lunarDay == 15) {
                    return getLunarMonthString(belneTor) + getLunarDayString(belneTor)
                }
            }
            1 -> {//阳历节日 如：劳动节、教师节
                for (solar in belneTor.getFestivalList()) {
                    // Takes the first festival in list order with the wanted festivalType, here 1;
                    // the other single-type branches below work the same way with their own type
                    // codes.
                    if (solar!!.festivalType == 1) {
                        return solar.name
                    }
                }
            }
            4 -> {
                //节气
                val jieqi = getJieQiString(belneTor.getIndexJieQi())
                if (jieqi.isNotEmpty()) {
                    return jieqi
                }
            }
            5 -> {
                //其他节假日
                for (lunar in belneTor.getFestivalList()) {
                    if (lunar!!.festivalType == 4) {
                        return lunar.name
                    }
                }
            }
            6 -> {
                // On lunar day 1 or 15 the lunar date wins even over festivals.
                if (belneTor.lunarDay == 1 || belneTor.lunarDay == 15) {
                    return getLunarMonthString(belneTor) + getLunarDayString(belneTor)
                }
                // Priority after that: festivalType 4 with nonzero dateType, then type 3, then any
                // type 4, then the solar term, then types 2, 0 and 1, then the lunar date. For
                // example, a day whose list holds only one type-2 entry but has a solar term index
                // shows the solar term.
                val festivals = belneTor.getFestivalList()
                if (!festivals.isNullOrEmpty()) {
                    for (festival in festivals) {
                        if (festival!!.festivalType == 4 && festival.dateType != 0) {
                            return festival.name
                        }
                    }
                    for (festival in festivals) {
                        if (festival!!.festivalType == 3) {
                            return festival.name
                        }
                    }
                    for (festival in festivals) {
                        if (festival!!.festivalType == 4) {
                            return festival.name
                        }
                    }
                }
                // Types 2, 0 and 1 are consulted only when this solar term lookup comes back
                // empty.
                val jieqi = getJieQiString(belneTor.getIndexJieQi())
                if (jieqi.isNotEmpty()) {
                    return jieqi
                } else if (!festivals.isNullOrEmpty()) {
                    for (festival in festivals) {
                        if (festival!!.festivalType == 2) {
                            return festival.name
                        }
                    }
                    for (festival in festivals) {
                        if (festival!!.festivalType == 0) {
                            return festival.name
                        }
                    }
                    for (festival in festivals) {
                        if (festival!!.festivalType == 1) {
                            return festival.name
                        }
                    }
                }
                return getLunarMonthString(belneTor) + getLunarDayString(belneTor)
            }
            7 -> {
                //节日
                for (festival in belneTor.getFestivalList()) {
                    if (festival!!.festivalType == 3) {
                        return festival.name
                    }
                }
            }
            8 -> {
                //二十四节气
                for (festival in belneTor.getFestivalList()) {
                    if (festival!!.festivalType == 0) {
                        return festival.name
                    }
                }
            }
            9 -> {
                //农历节日
                for (festival in belneTor.getFestivalList()) {
                    if (festival!!.festivalType == 2) {
                        return festival.name
                    }
                }
            }
            else -> {}
        }
        var lunarDateStr = getLunarMonthString(belneTor) + getLunarDayString(belneTor)
        return lunarDateStr
    }
    private fun getLunarMonthString(belneTor: BelneTor2): String {
        return Lunar.getLunarMonthString(BaseLingJiApplication.getApp(), belneTor.getLunarMonth())
    }
    private fun getLunarDayString(belneTor: BelneTor2): String {
        return Lunar.getLunarDayString(BaseLingJiApplication.getApp(), belneTor.lunarDay)
    }
    //忌的内容
    fun getJiContent(c: BelneTor2? = getTodayBelneTor()): String {
        return if (c != null) {
            var jiStr = c.jiStr
            jiStr = regexReplace(jiStr, "", "")
            jiStr
        } else {
            ""
        }
    }

    //获取节气字符串
    fun getJieQiString(jieqi: Int): String {
        var jieqi_value = ""
        try {
            // -1 stands for no solar term and yields "" without calling Lunar.
            if (jieqi != -1) {
                jieqi_value = Lunar.getJieQiString(BaseLingJiApplication.getApp(), jieqi)
            }
        } catch (e1: Exception) {
            jieqi_value = ""
            e1.printStackTrace()
        }
        return jieqi_value
    }
    val laterYearBelneTor: List<BelneTor2>
        get() {
            val cList: MutableList<BelneTor2> = ArrayList()
            // The time of day is kept from now; only the date fields are changed.
            val calendar = Calendar.getInstance()
            val y = calendar.get(Calendar.YEAR)
            val m = calendar.get(Calendar.MONTH)
            val d = calendar.get(Calendar.DATE)
            if (calculator != null) {
                // Gives 365 consecutive days from today. set() relies on Calendar's lenient
                // rollover, so d + i past the month's end moves into later months and years: with
                // d = 30 and i = 5, day 35 of month m becomes a day early in the next month.
                for (i in 0..364) {
                    calendar[y, m] = d + i
                    cList.add(calculator!!.getBelneTor(calendar))
                }
            }
            return cList
        }

    fun getLunarCalendar():String{
        val today = getTodayBelneTor()
        // No cached day, or a formatting failure, yields "".
        return today?.let {
            try {
                val sb = StringBuilder()
                sb.append(Lunar.getLunarYearString(BaseLingJiApplication.getApp(), it.getLunarYear()))
                    .append(getStringForResExt(R.string.oms_mmc_year))
                sb.append(Lunar.getLunarMonthString(BaseLingJiApplication.getApp(), it.getLunarMonth()))
                sb.append(Lunar.getLunarDayString(BaseLingJiApplication.getApp(), it.lunarDay))
                sb.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }?: ""
    }

    /**获取阴历日期的显示
     */
    fun getLunarDate(belneTor: BelneTor2): String {
        val sb = StringBuilder()
        // The prefix comes from a different module's R class than the other strings here.
        sb.append(getStringForResExt(oms.mmc.dramevex.plug.R.string.dramevex_base_lunar))
        sb.append(Lunar.getLunarMonthString(BaseLingJiApplication.getApp(), belneTor.getLunarMonth()))
        sb.append(Lunar.getLunarDayString(BaseLingJiApplication.getApp(), belneTor.lunarDay))
        return sb.toString()
    }

    private fun getMonthBelneTor(year: Int, month: Int): List<BelneTor2> {
        val c = Calendar.getInstance()
        // month is one-based here and is shifted to Calendar's zero-based month below; an
        // out-of-range month gets 0 days, so the loop range is empty and the list is empty.
        val days = getDaysInMonth(year, month)
        val cList: MutableList<BelneTor2> = ArrayList()
        if (calculator != null) {
            for (i in 1..days) {
                c[year, month - 1] = i
                cList.add(calculator!!.getBelneTor(c))
            }
        }
        return cList
    }

    fun getDaysInMonth(year: Int, month: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            // Gregorian leap rule: every fourth year is leap, except century years, which are leap
            // only when divisible by 400.
            2 -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
            else -> 0
        }
    }

    //公历日期
    fun getSolarDate(belneTor: BelneTor2): String {
        val year = belneTor.solarYear
        val month = belneTor.solarMonth
        val day = belneTor.solarDay
        // Numbers are printed without zero padding, each followed by its localized year, month or
        // day unit.
        return "$year${getStringForResExt(R.string.oms_mmc_year)}$month${getStringForResExt(R.string.oms_mmc_month)}$day${
            getStringForResExt(
                R.string.oms_mmc_day
            )
        }"
    }

    //获取今日黄历数据
    fun getTodayBelneTor(): BelneTor2? {
        // Initializes lazily on first access only; later calls return the same record even after
        // midnight.
        if (null == today) {
            initOrRefreshAlmanacData()
        }
        return today
    }
    fun getYearBelneTor(year: Int): List<BelneTor2> {
        // Concatenates the twelve months in order, giving 365 or 366 records when the calculator
        // exists and an empty list otherwise.
        val allHuangLis: MutableList<BelneTor2> = ArrayList()
        for (month in 1..12) {
            allHuangLis.addAll(getMonthBelneTor(year, month))
        }
        return allHuangLis
    }

    //宜的内容
    fun getYiContent(c: BelneTor2? = getTodayBelneTor()): String {
        return if (c != null) {
            var yiStr = c.yiStr
            yiStr = regexReplace(yiStr, "", "")
            yiStr
        } else {
            ""
        }
    }

    /**
     * 初始化或刷新黄历数据
     */
    fun initOrRefreshAlmanacData() {
        // The calculator is built and its options set only on the first call; later calls skip
        // this block and only recompute today.
        if (calculator == null) {
            calculator = AlmanacCalendar(BaseLingJiApplication.getApp()).let {
                it.setYiJi(true)
                it
            }
            calculator?.setFuJiu(true)
            calculator?.setFestivalInternation(true)
            calculator?.setFestivalDao(true)   //设置道教节日
            calculator?.setFestivalFo(true) //设置佛教节日
            calculator?.setFestivalJieQi(true) //设置24个节气
            calculator?.setFestivalNative(true)
            calculator?.setFestivalTraditional(true) //传统节日
        }
        val time: Long = System.currentTimeMillis()
        val strTime = "" + time
        val calendar = Calendar.getInstance()
        // Always replaces the cached day with a record for the current moment, which is how
        // checkIsRefreshDate refreshes it.
        today = calculator?.getBelneTor(calendar)
    }

    fun isZhaiRi(lunarDay: Int, lunarMonth: Int): Boolean {
        // Days 1, 8, 14, 15, 18, 23, 24, 28, 29 and 30 match in any month; lunarMonth matters only
        // for days 27, 7 and 5. For example, (27, 2) gives true and (27, 3) gives false.
        return when {
            lunarDay==1 -> { //初一
                true
            }
            lunarDay==8 -> { // 初八
                true
            }
            lunarDay==14 -> { // 十四
                true
            }
            lunarDay==15 -> { // 十五
                true
            }
            lunarDay==18 -> { // 十八
                true
            }
            lunarDay==23 -> { // 廿三
                true
            }
            lunarDay==24 -> { // 廿四
                true
            }
            lunarDay==28 -> { // 廿八
                true
            }
            lunarDay==29 -> { // 廿九
                true
            }
            lunarDay==30 -> { // 三十
                true
            }
            lunarDay==27 && lunarMonth==2 -> { // 二月二十七
                true
            }
            lunarDay==7 && lunarMonth==1 -> { // 正月初七
                true
            }
            lunarDay==7 && lunarMonth==7 -> { 	// 7月初七
                true
            }
            lunarDay==5 && lunarMonth==10 -> { 	// 10月初五
                true
            }
            else -> false
        }
    }
}
