package brividor

import android.text.TextUtils
import android.util.Log
import org.json.JSONObject

class ExtendHolder {

    var briviDor: JSONObject? = null

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> optValue(obj: JSONObject?, key: String): T? = when {
        obj == null -> null
        else -> {
            // A missing key gives the opt* default ("", 0, NaN or false) rather than null, so null
            // here only means obj was null.
            when (T::class) {
                String::class -> obj.optString(key)
                Int::class -> obj.optInt(key)
                Double::class -> obj.optDouble(key)
                Long::class -> obj.optLong(key)
                Boolean::class -> obj.optBoolean(key)
                else -> obj.opt(key)
            } as T?
        }
    }


    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> getJsonValue(briviDorStr: String?, key: String): T? {
        // Null or empty input returns null without touching the cached briviDor.
        if (TextUtils.isEmpty(briviDorStr)) return null
        return try {
            // The JSON is parsed only on the first call. Later calls reuse it even when
            // briviDorStr differs, so one holder serves one string.
            if (briviDor == null) {
                briviDor = JSONObject(briviDorStr!!)
            }
            briviDor?.let {
                when (T::class) {
                    String::class -> it.optString(key)
                    Int::class -> it.optInt(key)
                    Double::class -> it.optDouble(key)
                    Long::class -> it.optLong(key)
                    Boolean::class -> it.optBoolean(key)
                    else -> it.opt(key)
                } as T?
            }
        } catch (e: Exception) {
            Log.e(ExtendHolder::class.java.simpleName, e.message ?: "")
            null
        }
    }
}
