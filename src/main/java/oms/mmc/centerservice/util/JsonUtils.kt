/*
 * Converts between JSON and objects with Gson, passing a TypeToken so generic types such as
 * List<String> keep their type arguments. jsonToBean, the List toJson and toJsonElement return
 * null instead of throwing, while jsonConvertBeanThrow and Any.toJson let exceptions propagate.
 */
package oms.mmc.centerservice.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.io.Serializable

inline fun <reified T> jsonConvertBeanThrow(s: String?, typeToken: TypeToken<T> = object: TypeToken<T>() {}): T? {
    return Gson().fromJson(s, typeToken.type)
}

fun <T> jsonToBean(s: String?, typeToken: TypeToken<T>): T? {
    if (s != null && s.isNotEmpty()) {
        try {
            return Gson().fromJson(s, typeToken.type)
        } catch (e: Exception) {
        }
    }
    return null
}

inline fun <reified T> jsonToBean(s: String?): T? {
    return jsonToBean(s, object : TypeToken<T>() {})
}

fun <T> List<T>?.toJson(): String? {
    if (this == null) {
        return null
    }
    try {
        return GsonBuilder().create().toJson(this)
    } catch (t: Throwable) {
    }
    return null
}

fun Any?.toJson(isDisableHtmlEscaping: Boolean = false): String? {
    if (this == null) return null

    val gsonBuilder = GsonBuilder()

    // Otherwise Gson writes characters such as < and > as unicode escapes.
    if(isDisableHtmlEscaping) {
        gsonBuilder.disableHtmlEscaping()
    }

    return gsonBuilder.create().toJson(this)
}

fun String?.toJsonElement(): JsonElement? {
    if (this.isNullOrEmpty()) return null
    return try {
        Gson().fromJson(this, JsonElement::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

inline fun <reified T : Serializable> clone(serializable: T): T? {
    // Deep copy by JSON round trip, so fields Gson skips, such as transient ones, are not copied;
    // null means parsing failed.
    val json: String?= serializable.toJson()
    val asT: T? = jsonToBean<T>(json)
    return asT
}
