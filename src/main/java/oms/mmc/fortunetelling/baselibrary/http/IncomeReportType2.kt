package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Keeps IncomeReportHolder? readable at runtime so Gson builds the right object.
 */
class IncomeReportType2 : TypeToken<IncomeReportHolder?>() {
}
