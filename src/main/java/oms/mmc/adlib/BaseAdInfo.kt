package oms.mmc.adlib

import android.view.View

import java.io.Serializable

/**
 * Base type for one ad request on one platform. Subclasses supply the request and teardown;
 * results come back through mCallback.
 */
abstract class BaseAdInfo : Serializable {
    var mCallback : AdCallbackListener? = null

    companion object {
        /**
         * Event types passed to EventUtil and used to choose the splash, feed or video section of
         * the ad config.
         */
        const val EVENT_TYPE_SPLASH = 0
        const val EVENT_TYPE_FEED = 1
        const val EVENT_TYPE_VIDEO = 2

        // SPLASH ad type
        const val SPLASH_AD_TYPE_GDT = 2
        /**
         * Ad type codes are grouped by event type: splash 2 to 7, feed 11 to 14, video 21 to 24. A
         * code is unique across all groups.
         */
        const val SPLASH_AD_TYPE_JRTT = 5
        const val SPLASH_AD_TYPE_BAIDU = 6
        const val SPLASH_AD_TYPE_AD_PLATFORM = 7

        // Feed ad type
        const val FEED_AD_TYPE_GDT = 11
        const val FEED_AD_TYPE_JRTT = 12
        const val FEED_AD_TYPE_BAIDU = 13
        const val FEED_AD_TYPE_AD_PLATFORM = 14

        // Video ad type
        const val VIDEO_AD_TYPE_JRTT = 21
        const val VIDEO_AD_TYPE_GDT = 22
        const val VIDEO_AD_TYPE_BAIDU = 23
        const val VIDEO_AD_TYPE_AD_PLATFORM = 24
    }

    abstract fun requestAd()

    abstract fun onDestroy()

    abstract val adCodeId: String?

    abstract val currentType: Int

    /**
     * Replaces any earlier listener; passing null stops further callbacks.
     */
    fun setAdCallbackListener(callback: AdCallbackListener?) {
        this.mCallback = callback
    }

    interface AdCallbackListener {
        /**
         * Ad succeed.
         */
        fun onLoadSuccess(adInfo: BaseAdInfo)

        /**
         * Ad view loaded. You should render ad view when you call it
         */
        fun onLoadAdView(adInfo: BaseAdInfo, adView: View)

        /**
         * Ad failed to load, code is error code and errorMsg is error message, subCode is 3part-code
         */
        fun onAdLoadFailed(adInfo: BaseAdInfo, errorCode: Int, errorSubCode: Int, errorMsg:String)

        /**
         * show ad
         */
        fun onAdShow(adInfo: BaseAdInfo)

        /**
         * ad click
         */
        fun onAdClick(adInfo: BaseAdInfo)

        /**
         * Overload of onAdClick that also tells the receiver whether the click came from a video
         * ad.
         */
        fun onAdClick(adInfo: BaseAdInfo, isVideo : Boolean)

        fun onAdFinish(adInfo: BaseAdInfo, isVideo : Boolean)
        /**
         * ad close click
         */
        fun onClickClose(adInfo: BaseAdInfo)

        /**
         * Called once the viewer has earned the reward of a video ad.
         */
        fun onGetVideoReward(adInfo: BaseAdInfo)
    }
}
