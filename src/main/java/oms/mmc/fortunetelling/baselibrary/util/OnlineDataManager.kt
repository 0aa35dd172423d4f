package oms.mmc.fortunetelling.baselibrary.util

import analytics2.OnlineParamManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * Typed reads of the online parameters that OnlineParamManager keeps; each falls back to its default
 * when the key is absent or its value does not convert.
 */
object OnlineDataManager {

    /** Whether a purchase asks for login first (online key "lj_must_login_when_buy"). */
    const val KEY_MUST_LOGIN_WHEN_BUY = "lj_must_login_when_buy"

    @JvmStatic
    fun getStringValue(key: String, defaultValue: String?): String? {
        return OnlineParamManager.getInstance().getKey(key, defaultValue)
    }

    @JvmStatic
    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        return OnlineParamManager.getInstance().getKey(key, defaultValue.toString())?.toBooleanStrictOrNull() ?: defaultValue
    }

    @JvmStatic
    fun getIntValue(key: String, defaultValue: Int): Int {
        return OnlineParamManager.getInstance().getKey(key, defaultValue.toString())?.toIntOrNull() ?: defaultValue
    }

    @JvmStatic
    fun getDoubleValue(key: String, defaultValue: String): Double {
        val value = OnlineParamManager.getInstance().getKey(key, defaultValue)
        return value?.toDoubleOrNull() ?: defaultValue.toDoubleOrNull() ?: 0.0
    }

    @JvmStatic
    fun <T> getJsonBean(key: String, defaultValue: String, cls: Class<T>): T? {
        return OnlineParamManager.getInstance().getKeyV(key, defaultValue, cls)
    }

    /** A switch inside the JSON object stored under [group], e.g. {"yiqiweiLoginDialog": true}. */
    @JvmStatic
    fun getOnOffConfig(group: String, name: String, defaultValue: Boolean): Boolean {
        val json = OnlineParamManager.getInstance().getKey(group, "")
        if (json.isNullOrEmpty()) return defaultValue
        return try {
            val obj = JSONObject(json)
            if (obj.has(name)) obj.getBoolean(name) else defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    /** True when the current channel is in the JSON array of channels stored under [key]. */
    @JvmStatic
    fun getChannelCheck(key: String, defaultValue: String): Boolean {
        val json = OnlineParamManager.getInstance().getKey(key, defaultValue)
        return try {
            val channels = JSONArray(json)
            val channel = ChannelInfo.getChannel()
            (0 until channels.length()).any { channels.optString(it) == channel }
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun getShouldMustLoginWhenBuy(): Boolean {
        return getBooleanValue(KEY_MUST_LOGIN_WHEN_BUY, false)
    }
}
