/*
 * A Gson TypeToken that captures the nullable String type for deserialization.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

internal class RecordTypeToken : TypeToken<String?>()
