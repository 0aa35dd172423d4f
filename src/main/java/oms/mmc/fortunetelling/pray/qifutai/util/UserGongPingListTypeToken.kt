/*
 * Carries the generic type List<UserGongPing> so Gson can deserialize it at runtime.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing

class UserGongPingListTypeToken : TypeToken<List<UserGongPing>>() {
}
