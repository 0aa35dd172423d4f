/*
 * Captures Boolean as a Gson TypeToken so a response field parses as true/false.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class GetVersionClearType2 : TypeToken<Boolean?>() {
}
