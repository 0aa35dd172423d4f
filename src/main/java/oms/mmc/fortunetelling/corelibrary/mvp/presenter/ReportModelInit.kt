/*
 * Function object that returns a new, empty HomeFortuneDayReportBinder.Item on every invoke call.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayReportBinder

object ReportModelInit : () -> HomeFortuneDayReportBinder.Item {
    override fun invoke(): HomeFortuneDayReportBinder.Item {
        return HomeFortuneDayReportBinder.Item()
    }
}
