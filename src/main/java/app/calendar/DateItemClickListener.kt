/*
 * Reports a tapped calendar day together with the full day list, its position and both views.
 */
package app.calendar

import android.view.View
import com.velviria.belnetor.bean.CalendarDay

interface DateItemClickListener {
    fun onDateItemClickListener(view: View, date: CalendarDay, dateList: List<CalendarDay>, itemPosition: Int, itemView: View);
}
