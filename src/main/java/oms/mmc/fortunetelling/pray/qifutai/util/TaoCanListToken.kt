/*
 * Captures the same type as PropSecondTypeToken, for parsing TaoCanGongPing lists with Gson.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.pray.qifutai.dao.TaoCanGongPing

class TaoCanListToken : TypeToken<List<TaoCanGongPing>>()
