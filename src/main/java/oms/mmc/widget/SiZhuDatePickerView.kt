/*
 * Lets the user build an eight-character chart one stem or branch at a time across four pillar
 * pickers, then swaps the pickers for a wheel of matching times. A tap on a picker cell goes
 * through handlePickerClick to the host's showGanZhiSelectCallback. The host's answer comes back
 * to onGanZhiSelected, which stores it and opens the next cell in the order year stem, year
 * branch, month stem, and so on to the hour branch. After the hour branch, or on the next button,
 * confirmSelectedGanZhiInfoAndGetTimeList turns the eight values into times kept in timeList,
 * which the wheel adapter and getSelectedTime both read; reset returns to the picker layout.
 */
package oms.mmc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import bazi.LunarCalendarConverter
import com.talvavan.pay.ToastUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.functions.Function0
import oms.mmc.R
import oms.mmc.numerology.Lunar
import oms.mmc.util.GanZhiHelper
import oms.mmc.widget.wheel.AbstractWheelTextAdapter

class SiZhuDatePickerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val inflater: LayoutInflater
    private val pickers: ArrayList<SiZhuDateSingleZhuPickerView>
    /**
     * Set by the host to show a chooser; it receives the picker, its position in pickers (0 year
     * to 3 hour), whether a stem is wanted, and a function to call with the chosen text.
     */
    var showGanZhiSelectCallback: ((SiZhuDateSingleZhuPickerView, Int, Boolean, (String) -> Unit) -> Unit)? = null
    /**
     * Called after each choice, on confirm and after fillTodayData, so the host can close its
     * chooser.
     */
    var hideGanZhiSelectCallback: Function0<Unit>? = null
    private val yearPicker: SiZhuDateSingleZhuPickerView
    private val monthPicker: SiZhuDateSingleZhuPickerView
    private val dayPicker: SiZhuDateSingleZhuPickerView
    private val hourPicker: SiZhuDateSingleZhuPickerView
    //选择八字到选择时间的布局
    private val pickerLayout: LinearLayout
    //显示指定八字的时间列表
    private val timeListWheel: WheelView
    /**
     * Filled only by confirm from the helper's millisecond values; the wheel shows it in that
     * order and getSelectedTime indexes it by wheel position.
     */
    private val timeList = ArrayList<Calendar>()
    private var timeAdapter: TimeListAdapter? = null
    private val nextButton: TextView
    /**
     * Chains the pickers: a stem choice reopens the same picker for its branch, and a branch
     * choice opens the next picker's stem. For example, choosing the month branch calls
     * handlePickerClick(dayPicker, true).
     */
    private fun onGanZhiSelected(value: String, isGan: Boolean, currentPicker: SiZhuDateSingleZhuPickerView) {
        hideGanZhiSelectCallback?.invoke()
        if (isGan) {
            currentPicker.selectedGan = value
        } else {
            currentPicker.selectedZhi = value
        }
        val next = currentPicker.getNextHandlePicker()
        if (next != null) {
            handlePickerClick(if (isGan) currentPicker else next, !isGan)
        }
        // hourPicker has no next picker, so the branch above was skipped and the hour pillar is
        // finished here.
        if (currentPicker === hourPicker) { //最后一项选完，直接弹出时间选择列表，并进行计算
            if (isGan) {
                handlePickerClick(currentPicker, false)
            } else {
                confirmSelectedGanZhiInfoAndGetTimeList()
            }
        }
    }

    //这里完成菜单选择完时进行初步排盘，看看根据这个八字组合，是可选的时间有哪些
    fun confirmSelectedGanZhiInfoAndGetTimeList() {
        // The next button also runs this, so all values are read again from the pickers rather
        // than taken from the last choice.
        hideGanZhiSelectCallback?.invoke()

        //再次从各个选择器获取最新的干支值
        val yearGanStr = yearPicker!!.selectedGan
        val yearZhiStr = yearPicker!!.selectedZhi
        val monthGanStr = monthPicker!!.selectedGan
        val monthZhiStr = monthPicker!!.selectedZhi
        val dayGanStr = dayPicker!!.selectedGan
        val dayZhiStr = dayPicker!!.selectedZhi
        val hourGanStr = hourPicker!!.selectedGan
        val hourZhiStr = hourPicker!!.selectedZhi
        // Any missing stem or branch stops here with a toast and leaves the pickers shown.
        if (yearGanStr.isEmpty() || yearZhiStr.isEmpty()
                || monthGanStr.isEmpty() || monthZhiStr.isEmpty()
                || dayGanStr.isEmpty() || dayZhiStr.isEmpty()
                || hourGanStr.isEmpty() || hourZhiStr.isEmpty()) {
            Toast.makeText(context, R.string.oms_mmc_zhu_confirm_empty, Toast.LENGTH_SHORT).show()
            return
        }
        // Returns epoch milliseconds; each one becomes a Calendar in the default time zone.
        val timeListValue = GanZhiHelper.getBaZiTimeList(context, yearGanStr, yearZhiStr, monthGanStr, monthZhiStr, dayGanStr, dayZhiStr, hourGanStr, hourZhiStr)
        val timeCalendarList: MutableList<Calendar> = ArrayList(10)
        for (timeLong in timeListValue) {
            val timeCalendar = Calendar.getInstance()
            timeCalendar.timeInMillis = timeLong
            timeCalendarList.add(timeCalendar)
        }
        // With no match, the earlier timeList and the pickers stay as they were; only a non-empty
        // result replaces the list and switches views.
        if (timeCalendarList.isEmpty()) {
            ToastUtil.show(context, R.string.oms_mmc_zhu_year_range_empty)
        } else {
            timeList.clear()
            timeList.addAll(timeCalendarList)
            showTimeList()
        }
    }

    /**
     * The adapter reads timeList directly, so it is told here that the list changed.
     */
    private fun showTimeList() {
        timeListWheel!!.visibility = View.VISIBLE
        pickerLayout!!.visibility = View.GONE
        nextButton!!.visibility = View.GONE
        timeAdapter?.update()
    }

    /**
     * Every picker is redrawn first, so a cell left marked as selecting by an earlier tap goes
     * back to its plain look before the new cell is marked.
     */
    private fun handlePickerClick(picker: SiZhuDateSingleZhuPickerView, isGan: Boolean) {
        val index = pickers.indexOf(picker)
        for (p in pickers) {
            p.updateGanZhiUiShow()
        }
        picker.clickToSelectGanZhi(isGan)
        if (showGanZhiSelectCallback != null) {
            showGanZhiSelectCallback!!.invoke(picker, index, isGan) { value -> onGanZhiSelected(value, isGan, picker) }
        }
    }

    /**
     * Clears everything, then restores the defaults computed in init from the time the view was
     * built, not from the current clock.
     */
    fun fillTodayData() {
        reset()
        yearPicker!!.fillDefaultGanZhiData()
        monthPicker!!.fillDefaultGanZhiData()
        dayPicker!!.fillDefaultGanZhiData()
        hourPicker!!.fillDefaultGanZhiData()
        hideGanZhiSelectCallback?.invoke()
    }

    /**
     * Returns null when the wheel position falls outside timeList, for example while the list is
     * empty after reset.
     */
    fun getSelectedTime(): Calendar? {
        val index = timeListWheel!!.currentItem
        return if (index < 0 || index >= timeList.size) {
            null
        } else timeList[index]
    }

    /**
     * True while the pickers are shown, since only showTimeList makes the wheel visible.
     */
    val isStillSelectBaZiStatus: Boolean
        get() = timeListWheel!!.visibility == View.GONE

    /**
     * Undoes showTimeList and clears all eight values; the adapter is notified so the wheel drops
     * the old times.
     */
    fun reset() {
        timeListWheel!!.visibility = View.GONE
        pickerLayout!!.visibility = View.VISIBLE
        nextButton!!.visibility = View.VISIBLE
        timeList.clear()
        if (timeAdapter != null) {
            timeAdapter!!.update()
        }
        yearPicker!!.resetGanZhi()
        monthPicker!!.resetGanZhi()
        dayPicker!!.resetGanZhi()
        hourPicker!!.resetGanZhi()
    }

    fun updateGanZhiUiShow() {
        for (picker in pickers) {
            picker.updateGanZhiUiShow()
        }
    }

    /**
     * Reads the outer timeList live, so update must follow any change to that list.
     */
    private inner class TimeListAdapter(context: Context) : AbstractWheelTextAdapter(context) {
        /**
         * Shows each time to the hour, in 24-hour form.
         */
        private val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH时", Locale.CHINA)
        override fun getItemText(index: Int): CharSequence {
            val currentTime = timeList[index].time
            return dateFormat.format(currentTime)
        }

        override fun getItemsCount(): Int {
            return timeList.size
        }

        fun update() {
            notifyDataChangedEvent()
        }
    }

    init {
        inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.oms_mmc_date_time_sizhu_select, this, true)
        yearPicker = findViewById(R.id.SizhuSelectPickerYear)
        monthPicker = findViewById(R.id.SizhuSelectPickerMonth)
        dayPicker = findViewById(R.id.SizhuSelectPickerDay)
        hourPicker = findViewById(R.id.SizhuSelectPickerHour)
        pickers = arrayListOf(
                yearPicker!!,
                monthPicker!!,
                dayPicker!!,
                hourPicker!!
        )
        pickerLayout = findViewById(R.id.SiZhuSelectPickerLayout)
        timeListWheel = findViewById(R.id.SiZhuSelectTimeListWheel)
        nextButton = findViewById(R.id.SiZhuSelectPickerTvNext)


        /**
         * 当前时间的干支情况，作为各柱的默认值
         */
        val currentCalendar = LunarCalendarConverter.solarToLundar(Calendar.getInstance())
        // In each result, the first two elements are taken as that pillar's stem and branch.
        val lunarYearGanzhi = Lunar.getLunarYearGanzhi(context, currentCalendar)
        val lunarMonthGanzhi = Lunar.getLunarMonthGanzhi(context, currentCalendar)
        val lunarDayGanzhi = Lunar.getLunarDayGanzhi(context, currentCalendar)
        val lunarHourGanzhi = Lunar.getLunarTimeGanzhi(context, currentCalendar)

        /*
         * 关联4个拾取器，点击某个时，它的下一个自动显示，可连续填入所有八字的干支值
         * 另外，为了知道当前正在操作哪个八字，弹出选择框后，在确认回调中，给这里的各个拾取器赋值
         */yearPicker!!.setupDefaultGanZhi(lunarYearGanzhi[0].toString(), lunarYearGanzhi[1].toString())
                .setNextHandlePicker(monthPicker).setClickCallback { isGan -> handlePickerClick(yearPicker, isGan) }
        monthPicker!!.setupDefaultGanZhi(lunarMonthGanzhi[0].toString(), lunarMonthGanzhi[1].toString())
                .setNextHandlePicker(dayPicker).setClickCallback { isGan -> handlePickerClick(monthPicker, isGan) }
        dayPicker!!.setupDefaultGanZhi(lunarDayGanzhi[0].toString(), lunarDayGanzhi[1].toString())
                .setNextHandlePicker(hourPicker).setClickCallback { isGan -> handlePickerClick(dayPicker, isGan) }
        // The hour picker gets no next picker, which is how onGanZhiSelected recognises the last
        // pillar.
        hourPicker!!.setupDefaultGanZhi(lunarHourGanzhi[0].toString(), lunarHourGanzhi[1].toString())
                .setClickCallback { isGan -> handlePickerClick(hourPicker, isGan) }


        //选择八字得出具体时间时，将时间显示到滚筒上
        timeAdapter = TimeListAdapter(context)
        timeAdapter!!.setTextSize(16)
        timeListWheel!!.setViewAdapter(timeAdapter)
        // Lets the user confirm without finishing the chooser chain; the same empty check applies.
        nextButton!!.setOnClickListener { confirmSelectedGanZhiInfoAndGetTimeList() }
    }
}
