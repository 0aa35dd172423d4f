/*
 * Reports a chosen date with its view, the day list and its position.
 */
package app.calendar

import android.view.View
import com.velviria.belnetor.bean.CalendarDay

interface DateSetListener {
    fun onDateSetListener(view: View, date: CalendarDay, dateList: List<CalendarDay>, position: Int)
}
