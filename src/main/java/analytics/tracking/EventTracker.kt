/*
 * Sends analytics events to two optional sinks, a data-pick logger and an Umeng tracker, and
 * writes a debug log. Every onEvent overload rejects an empty key and splits an optional
 * "name|title" key through parseEventKey, which also appends a suffix. It then calls the log
 * helper, the tracker helper and the debug helper, in that order. Each helper first checks through
 * ClassChecker that its backing class exists and returns quietly if not, so a missing library
 * skips only that sink. String and map parameters follow parallel paths.
 */
package analytics.tracking

import android.text.TextUtils
import app.context.ClassChecker
import app.context.ContextHolder
import oms.mmc.util.LogUtil

object EventTracker {

    @JvmStatic
    fun addEvent(eventId: String, params: String?) {
        // Nothing is sent for null or empty params. Otherwise two events go out. For example, key
        // "share|Home" with params "wx" first sends "share" with params "wx", then "share_wx" with
        // no params, and both are titled "Home".
        if (params != null && params.isNotEmpty()) {
            onEvent(eventId, params)
            onEvent(eventId, null as String?, "_$params")
        }
    }

    @JvmStatic
    fun onEvent(key: String) {
        onEvent(key, null as String?)
    }

    fun logDataPick(moduleName: String, title: String?, params: String?) {
        // The whole call is skipped when the data-pick controller class is not present.
        if (!ClassChecker.hasClassName("com.velviria.lamandys.liba_datapick.LogPickController"))
            return

        val builder = analytics.tracking2.EventTracker.getInstance()
            .addEventClick()
            .putModuleName(moduleName)
        if (!title.isNullOrEmpty()) {
            builder.putTitle(title)
        }
        if (!params.isNullOrEmpty()) {
            // A string payload is stored under the single custom property "params", while the map
            // variant passes the whole map instead.
            builder.putCustomProperty("params", params)
        }
        builder.build().logConvertJson()
    }

    fun logDataPickWithMap(moduleName: String, title: String?, params: HashMap<String, String>?) {
        if (!ClassChecker.hasClassName("com.velviria.lamandys.liba_datapick.LogPickController"))
            return

        val builder = analytics.tracking2.EventTracker.getInstance()
            .addEventClick()
            .putModuleName(moduleName)
        if (!title.isNullOrEmpty()) {
            builder.putTitle(title)
        }
        if (!params.isNullOrEmpty()) {
            builder.putCustomProperty(params)
        }
        builder.build().logConvertJson()
    }

    fun umengEvent(eventName: String, params: String?) {
        if (!ClassChecker.hasClassName("oms.mmc.tools.Umeng"))
            return

        val context = ContextHolder.getInstance().context
        // Empty params fall back to the call that takes only the event name, instead of sending an
        // empty string.
        if (params != null && params.isNotEmpty()) {
            analytics2.EventTracker.onEvent(context, eventName, params)
        } else {
            analytics2.EventTracker.onEvent(context, eventName)
        }
    }

    fun umengEventWithMap(eventName: String, params: HashMap<String, String>?) {
        if (!ClassChecker.hasClassName("oms.mmc.tools.Umeng"))
            return

        val context = ContextHolder.getInstance().context
        if (!params.isNullOrEmpty()) {
            analytics2.EventTracker.onEvent(context, eventName, params)
        } else {
            analytics2.EventTracker.onEvent(context, eventName)
        }
    }

    fun debugLog(message: String) {
        if (!ClassChecker.hasClassName("oms.mmc.util.L"))
            return

        // Logs only when the class exists and LogUtil.Debug is on.
        if (LogUtil.Debug) {
            LogUtil.e("FastEventHandler", message)
        }
    }

    // "name|title" 形式的 key 拆分为事件名和标题，事件名再拼接 extKey
    fun parseEventKey(key: String, extKey: String): Pair<String,String?> {
        var eventName = key
        var title: String? = null
        // Only a key with exactly one separator is split. "a|b|c" gives three parts, so the whole
        // key stays the name and there is no title. The suffix is appended after splitting, so
        // "a|b" with "_x" gives name "a_x" and title "b".
        if (eventName.contains("|")) {
            val list = eventName.split("|")
            if (list.size == 2) {
                eventName = list[0]
                title = list[1]
            }
        }

        eventName += extKey

        return Pair(eventName, title)
    }

    @JvmStatic
    fun onEvent(key: String, params: String?) {
        onEvent(key, params, "")
    }

    @JvmStatic
    fun onEvent(key: String, params: String?, extKey: String) {
        // An empty key ends the call before any sink or the debug log is reached.
        if (TextUtils.isEmpty(key)) return

        val pair = parseEventKey(key, extKey)
        val eventName = pair.first
        val title = pair.second

        logDataPick(eventName, title, params)
        umengEvent(eventName, params)
        debugLog("eventName:$eventName, title:$title, params:$params")
    }

    @JvmStatic
    fun onEvent(key: String, params: HashMap<String, String>?) {
        onEvent(key, params, "")
    }

    @JvmStatic
    fun onEvent(key: String, params: HashMap<String, String>?, extKey: String) {
        if (TextUtils.isEmpty(key)) return

        val pair = parseEventKey(key, extKey)
        val eventName = pair.first
        val title = pair.second

        logDataPickWithMap(eventName, title, params)
        umengEventWithMap(eventName, params)
        debugLog("eventName:$eventName, title:$title, params:$params")
    }

}
