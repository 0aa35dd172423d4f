package oms.mmc.adlib.util

import oms.mmc.util.LogUtil

/**
 * Log lines of the ad SDK wrappers, written through the app's LogUtil (shown only when its debug
 * switch is on).
 */
object AdSdkLog {
    fun e(tag: String, msg: String) {
        LogUtil.e(tag, msg)
    }

    fun i(tag: String, msg: String) {
        LogUtil.i(tag, msg)
    }
}
