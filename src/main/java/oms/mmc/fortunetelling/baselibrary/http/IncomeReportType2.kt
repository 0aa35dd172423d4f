/*
 * Captures IncomeData, imported as IncomeReportHolder, as a Gson TypeToken for response parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.IncomeData as IncomeReportHolder
import com.google.gson.reflect.TypeToken

class IncomeReportType2 : TypeToken<IncomeReportHolder?>() {
}
