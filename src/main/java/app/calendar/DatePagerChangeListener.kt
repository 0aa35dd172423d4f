/*
 * Reports a calendar page change with its year, month, day list and position.
 */
package app.calendar

import com.velviria.belnetor.bean.CalendarDay

interface DatePagerChangeListener {
    fun onDatePagerChange(year: Int, month: Int, dateList: List<CalendarDay>, datePosition: Int)
}
