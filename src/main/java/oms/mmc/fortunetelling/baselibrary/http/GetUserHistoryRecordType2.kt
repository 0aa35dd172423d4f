/*
 * Captures a list of HistoryMarriageRecord as a Gson TypeToken, keeping the element type for
 * parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.HistoryMarriageRecord as HistoryRecordBean
import com.google.gson.reflect.TypeToken

class GetUserHistoryRecordType2 : TypeToken<List<HistoryRecordBean>>() {
}
