/*
 * String extensions that parse the receiver as a JSON object and read one field, with toJSONObject
 * turning any parse exception into null. Every call reparses the whole string, so reading several
 * fields parses it several times.
 */
package oms.mmc.util

import org.json.JSONArray
import org.json.JSONObject

fun String.optJSONArray(name: String): JSONArray? {
    return toJSONObject()?.optJSONArray(name)
}

/**
 * With no default, an unparseable string yields false; with a default, both a failed parse and
 * org.json's missing-key fallback yield it.
 */
fun String.optJSONBoolean(name: String, defaultValue: Boolean? = null): Boolean {
    return if (defaultValue == null) {
        toJSONObject()?.optBoolean(name) ?: false
    } else {
        toJSONObject()?.optBoolean(name, defaultValue) ?: defaultValue
    }
}

/**
 * Without a default, a missing key gives org.json's NaN, but an unparseable string gives 0.0.
 */
fun String.optJSONDouble(name: String, defaultValue: Double? = null): Double {
    return if (defaultValue == null) {
        toJSONObject()?.optDouble(name) ?: 0.0
    } else {
        toJSONObject()?.optDouble(name, defaultValue) ?: defaultValue
    }
}

fun String.optJSONInt(name: String, defaultValue: Int? = null): Int {
    return if (defaultValue == null) {
        toJSONObject()?.optInt(name) ?: 0
    } else {
        toJSONObject()?.optInt(name, defaultValue) ?: defaultValue
    }
}

fun String.optJSONLong(name: String, defaultValue: Long? = null): Long {
    return if (defaultValue == null) {
        toJSONObject()?.optLong(name) ?: 0
    } else {
        toJSONObject()?.optLong(name, defaultValue) ?: defaultValue
    }
}

fun String.optJSONObject(name: String): JSONObject? {
    return toJSONObject()?.optJSONObject(name)
}

fun String.optJSONString(name: String, defaultValue: String? = null): String {
    return if (defaultValue == null) {
        toJSONObject()?.optString(name) ?: ""
    } else {
        toJSONObject()?.optString(name, defaultValue) ?: defaultValue
    }
}

fun String.toJSONObject(): JSONObject? {
    try {
        return JSONObject(this)
    } catch (e: Exception) {
    }
    return null
}
