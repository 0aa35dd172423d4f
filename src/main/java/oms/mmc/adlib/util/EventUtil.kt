/*
 * Maps ad lifecycle steps (request, show, failure, final outcome and platform switch) to analytics
 * event names and sends them through the statistics agent. Each public method picks a name prefix
 * from adKind, where 0 gives splash, 1 feed and 2 video names. It then puts its parameters in a
 * string map and hands off to one of the onEvent overloads. Those overloads are the only place
 * that calls the agent, and each one catches NoClassDefFoundError. Any other throwable passes to
 * the caller.
 */
package oms.mmc.adlib.util

import android.content.Context
import com.umeng.analytics.MobclickAgent as StatAgent

/**
 * adKind: 0 开屏广告, 1 信息流广告, 2 视频广告
 */
object EventUtil {
    /**
     * The map carries only adType as a decimal string. For example, adType 5 with adKind 1 sends
     * feed_ad_show with adType=5, and an adKind of 3 falls to unknow_ad_show.
     */
    fun splashAdShowed(context: Context, adType: Int, adKind: Int) {
        val map = HashMap<String, String>(1)
        map["adType"] = adType.toString()
        val eventName: String
        when (adKind) {
            0 -> {
                eventName = "splash_ad_show"
            }
            1 -> {
                eventName = "feed_ad_show"
            }
            2 -> {
                eventName = "video_ad_show"
            }
            else -> eventName = "unknow_ad_show"
        }
        onEvent(context, eventName, map)
    }

    /**
     * Sends adType and the failure message together, with the message stored exactly as the caller
     * passed it.
     */
    fun splashAdFailed(context: Context, adType: Int, message: String, adKind: Int) {
        val map = HashMap<String, String>(2)
        map["adType"] = adType.toString()
        map["failedMessage"] = message
        val eventName: String
        when (adKind) {
            0 -> {
                eventName = "splash_ad_failed"
            }
            1 -> {
                eventName = "feed_ad_failed"
            }
            2 -> {
                eventName = "video_ad_failed"
            }
            else -> eventName = "unknow_ad_failed"
        }
        onEvent(context, eventName, map)
    }

    /**
     * Sends only the event name with no parameter map, through the two-argument onEvent;
     * splashAdFinalShow does the same.
     */
    fun splashAdAllFailed(context: Context, adKind: Int) {
        val eventName: String
        when (adKind) {
            0 -> {
                eventName = "splash_ad_final_fail"
            }
            1 -> {
                eventName = "feed_ad_final_fail"
            }
            2 -> {
                eventName = "video_ad_final_fail"
            }
            else -> eventName = "unknow_ad_final_fail"
        }
        onEvent(context, eventName)
    }

    fun splashAdFinalShow(context: Context, adKind: Int) {
        val eventName: String
        when (adKind) {
            0 -> {
                eventName = "splash_ad_final_show"
            }
            1 -> {
                eventName = "feed_ad_final_show"
            }
            2 -> {
                eventName = "video_ad_final_show"
            }
            else -> eventName = "unknow_ad_final_show"
        }
        onEvent(context, eventName)
    }

    /**
     * requestListStr is sent unchanged under the request_list key; no parsing or validation
     * happens here.
     */
    fun splashAdFinalRequest(context: Context, requestListStr: String, adKind: Int) {
        val map = HashMap<String, String>(2)
        map["request_list"] = requestListStr
        val eventName: String
        when (adKind) {
            0 -> {
                eventName = "splash_ad_final_request"
            }
            1 -> {
                eventName = "feed_ad_final_request"
            }
            2 -> {
                eventName = "video_ad_final_request"
            }
            else -> eventName = "unknow_ad_final_request"
        }
        onEvent(context, eventName, map)
    }

    fun splashAdRequest(context: Context, adType: Int, adKind: Int) {
        val map = HashMap<String, String>(1)
        map["adType"] = adType.toString()
        val eventName: String
        when (adKind) {
            0 -> {
                eventName = "splash_ad_request"
            }
            1 -> {
                eventName = "feed_ad_request"
            }
            2 -> {
                eventName = "video_ad_request"
            }
            else -> eventName = "unknow_ad_request"
        }
        onEvent(context, eventName, map)
    }

    /**
     * Joins both platform numbers into one from_to value, so from 3 and to 24 gives 3-->24 under
     * the ad kind's change-platform event.
     */
    fun splashChangePlatform(context: Context, from: Int, to: Int, adKind: Int) {
        val map = HashMap<String, String>(2)
        map["from_to"] = "$from-->$to"
        val eventName: String
        when (adKind) {
            0 -> {
                eventName = "splash_ad_change_platform_loaded"
            }
            1 -> {
                eventName = "feed_ad_change_platform_loaded"
            }
            2 -> {
                eventName = "video_ad_change_platform_loaded"
            }
            else -> eventName = "video_ad_change_platform_loaded"
        }
        onEvent(context, eventName, map)
    }

    /**
     * If the agent class is missing at runtime, the NoClassDefFoundError is caught, its stack
     * trace is printed and the event is dropped.
     */
    fun onEvent(context: Context, eventName: String, label: String) {
        try {
            StatAgent.onEvent(context, eventName, label)
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        }

    }

    fun onEvent(context: Context, eventName: String, params: HashMap<String, String>) {
        try {
            StatAgent.onEvent(context, eventName, params)
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        }

    }

    fun onEvent(context: Context, eventName: String) {
        try {
            StatAgent.onEvent(context, eventName)
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        }

    }
}
