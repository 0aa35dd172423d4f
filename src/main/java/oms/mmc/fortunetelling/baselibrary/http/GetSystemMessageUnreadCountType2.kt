/*
 * Captures Integer as a Gson TypeToken; the Kotlin `?` marker leaves the captured type unchanged.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class GetSystemMessageUnreadCountType2 : TypeToken<Int?>() {
}
