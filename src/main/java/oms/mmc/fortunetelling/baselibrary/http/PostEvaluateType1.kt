/*
 * Captures Kotlin's Unit type as a Gson TypeToken for use in response deserialization.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class PostEvaluateType1 : TypeToken<Unit?>() {
}
