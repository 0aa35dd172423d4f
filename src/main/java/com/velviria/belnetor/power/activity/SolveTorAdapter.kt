/*
 * Binds each SolveTorBean to a row of the festival list, showing its name, the days until its
 * date, the day of month, the month and a full date line. The countdown, day and month fields are
 * set only when the bean has a calendar.
 */
package com.velviria.belnetor.power.activity

import android.graphics.Color
import com.velviria.belnetor.R
import java.util.Calendar
import oms.mmc.centerservice.bean.SolveTorBean
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import app.solvetor.AdapterSolveTorBinding
import app.multitype.BaseViewHolder

class SolveTorAdapter : BaseXRvBindingAdapter<SolveTorBean, AdapterSolveTorBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_hl_adapter_festival_help
    }

    override fun convertData(
        holder: BaseViewHolder?,
        itemViewBinding: AdapterSolveTorBinding?,
        entity: SolveTorBean,
        position: Int
    ) {
        itemViewBinding?.vTvName?.text = entity.title
        val date = entity.calendar
        if (date != null) {
            // Offset in days between now and the festival date, as computed by
            // DateUtil.absOffsetDays.
            val count = DateUtil.absOffsetDays(Calendar.getInstance(), date)
            // A zero offset shows the "today" string instead of a number.
            if (count == 0) {
                itemViewBinding?.vTvCount?.text =
                    getStringForResExt(R.string.lj_service_today)
            } else {
                // Any other count shows the formatted countdown text with the number itself
                // colored #FF5E5E; for a count of 5, "5" is highlighted.
                itemViewBinding?.vTvCount.setColorTextClickExt(
                    getStringForResExt(
                        R.string.lj_service_format_daojishi_day,
                        count.toString()
                    ),
                    count.toString(),
                    Color.parseColor("#FF5E5E")
                )
            }
            itemViewBinding?.vTvDay?.text = date.get(Calendar.DAY_OF_MONTH).toString()
            // Calendar.MONTH counts from 0, so 1 is added: a March date gives 2 + 1 = 3, followed
            // by the month suffix.
            itemViewBinding?.vTvMonth?.text =
                (date.get(Calendar.MONTH) + 1).toString() + getStringForResExt(R.string.lj_service_yue)
        }
        // This runs outside the null check, so a bean without a calendar passes a null time to
        // DateUtil.
        itemViewBinding?.vTvDate?.text = DateUtil.getYYYYMMDD_EEE(entity.calendar?.time)
    }
}
