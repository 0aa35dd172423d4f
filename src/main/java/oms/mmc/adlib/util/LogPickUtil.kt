/*
 * Records ad request, display and click events with the tracking library, each tagged with module,
 * title, ad slot id and platform id. The three methods share one shape. Each returns without
 * logging when any of the three string arguments is null or empty. Otherwise it builds a custom
 * event named by one of the private state constants and serializes it. Exceptions thrown while
 * building or logging are caught and ignored.
 */
package oms.mmc.adlib.util

import android.text.TextUtils
import analytics.tracking2.EventTracker as LogPick

object LogPickUtil {
    /**
     * @param module    模块
     * @param title     标题
     * @param adCodeId    广告位id
     * @param platformId  广告平台id
     */
    fun logRequestAd(
        module: String?,
        title: String?,
        adCodeId: String?,
        platformId: Int
    ) {
        // TextUtils.isEmpty is true for both null and "", so a call with a blank title records
        // nothing and gives no signal to the caller.
        if (TextUtils.isEmpty(module) ||
            TextUtils.isEmpty(title) ||
            TextUtils.isEmpty(adCodeId)
        ) return
        try {
            // The \$ escapes keep a literal dollar sign in the $module and $title keys. platformId
            // is sent as its decimal string, so 24 becomes "24".
            LogPick
                .getInstance()
                .addEventCustom(STATE_REQUEST_AD)
                .putCustomProperty("\$module", module)
                .putCustomProperty("\$title", title)
                .putCustomProperty("adCodeId", adCodeId)
                .putCustomProperty("platformId", platformId.toString())
                .build()
                .logConvertJson()
        } catch (e: Exception) {
        }

    }

    /**
     * @param module    模块
     * @param title     标题
     * @param adCodeId    广告位id
     * @param platformId  广告平台id
     */
    fun logDisplayAd(
        module: String?,
        title: String?,
        adCodeId: String?,
        platformId: Int
    ) {
        if (TextUtils.isEmpty(module) ||
            TextUtils.isEmpty(title) ||
            TextUtils.isEmpty(adCodeId)
        ) return
        try {
            LogPick
                .getInstance()
                .addEventCustom(STATE_DISPLAY_AD)
                .putCustomProperty("\$module", module)
                .putCustomProperty("\$title", title)
                .putCustomProperty("adCodeId", adCodeId)
                .putCustomProperty("platformId", platformId.toString())
                .build()
                .logConvertJson()
        } catch (e: Exception) {
        }

    }

    /**
     * @param module    模块
     * @param title     标题
     * @param adCodeId    广告位id
     * @param platformId  广告平台id
     */
    fun logClickAd(module: String?, title: String?, adCodeId: String?, platformId: Int) {
        if (TextUtils.isEmpty(module) ||
            TextUtils.isEmpty(title) ||
            TextUtils.isEmpty(adCodeId)
        ) return
        try {
            LogPick
                .getInstance()
                .addEventCustom(STATE_CLICK_AD)
                .putCustomProperty("\$module", module)
                .putCustomProperty("\$title", title)
                .putCustomProperty("adCodeId", adCodeId)
                .putCustomProperty("platformId", platformId.toString())
                .build()
                .logConvertJson()
        } catch (e: Exception) {
        }

    }


    /**
     * Event names passed to addEventCustom; they are initialized with the object, so the methods
     * above can read them even though they are declared last.
     */
    private val STATE_REQUEST_AD = "RequestAd"
    private val STATE_DISPLAY_AD = "DisplayAd"
    private val STATE_CLICK_AD = "ClickAd"
}
