/*
 * A container view that builds an ordered list of platform ad requests from cached config and
 * tries them one at a time. start fills mRequestAdList and requests only its first entry. The view
 * registers itself as the callback of each entry. Each onAdLoadFailed advances currentRequestIndex
 * to the next entry until the last one fails, and then the listener gets onAdFailed. A successful
 * ad calls onLoadAdView, which swaps in its view, and then onAdShow, which logs and notifies.
 * Analytics events at start, failure, platform change, show and click all carry the constant 1.
 */
package oms.mmc.adlib.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View

import analytics2.OnlineParamManager as CacheUtils
import lib.common.prefs.PrefUtils

import oms.mmc.adlib.BaseAdInfo
import oms.mmc.adlib.BaseAdView
import oms.mmc.adlib.bean.AdConfig
import oms.mmc.adlib.util.AdSdkLog
import oms.mmc.adlib.util.EventUtil
import oms.mmc.adlib.util.LogPickUtil

class FeedAdView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BaseAdView(context, attrs, defStyleAttr), BaseAdInfo.AdCallbackListener {


    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)
    constructor(context: Context) : this(context, null, 0)

    /**
     * start runs during construction when auto-load is on, so a listener set after construction
     * misses onStartRequest; listener calls are null-safe.
     */
    init {
        if (isAutoLoad()) {
            start()
        }
    }

    /**
     * Nothing is added while mRequestAdList is null; buildRequestAdList creates the list before
     * adding.
     */
    fun addRequestAd(info: BaseAdInfo) {
        mRequestAdList?.add(info)
    }

    /**
     * 开始处理，按照平台顺序来获取
     */
    fun start() {
        requestPhonePermissions()
        // The list is rebuilt on every start, so any entries added before are dropped.
        buildRequestAdList()
        // Only the first entry is requested here; later entries are requested one by one from
        // onAdLoadFailed. If the list is empty, nothing is requested.
        mRequestAdList?.firstOrNull()?.let { requestAdInfo(it) }

        /**通知开屏请求。*/
        mAdViewListener?.onStartRequest()

        //通知最终请求的平台
        EventUtil.splashAdFinalRequest(context, joinAdTypes(mRequestAdList), 1)

        //通知事件
        requestEventKey?.let { EventUtil.onEvent(context, it) }
    }

    /**
     * Reads the config JSON from the cache, falling back to defaultAdConfigJson, and maps each
     * platform bean's adTypeInt to an ad class in config order. Entries whose code id has no text
     * are skipped. For example, config types [14, 12] with both ids set give [AdPlatform,
     * AdPlatform, Jrtt], tried in that order.
     */
    fun buildRequestAdList() {
        mRequestAdList = ArrayList()
        val adConfigJson = CacheUtils.getInstance().getKey(context, "cn_ad_config", this.defaultAdConfigJson)
        val list = parsePlatformList(adConfigJson, 1)
        list?.forEach { adConfigBean: AdConfig.ConfigBean.PlatformListBean ->
            when (adConfigBean.adTypeInt) {
                11 -> {
                    if (hasText(mGdtCodeId)) {
                        // Two identical entries give this platform a second attempt after its
                        // first one fails.
                        addRequestAd(FeedGdtAd(context, mGdtCodeId!!, mFeedLayoutType))
                        addRequestAd(FeedGdtAd(context, mGdtCodeId!!, mFeedLayoutType))
                    }
                }
                12 -> {
                    if (hasText(mJrttCodeId)) {
                        // This platform gets only one entry.
                        addRequestAd(FeedJrttAd(context, mJrttCodeId!!, mFeedLayoutType))
                    }
                }
                13 -> {
                    if (hasText(mBaiDuCodeId)) {
                        addRequestAd(FeedBaiDuAd(context, mBaiDuCodeId!!, mFeedLayoutType))
                        addRequestAd(FeedBaiDuAd(context, mBaiDuCodeId!!, mFeedLayoutType))
                    }
                }
                14 -> {
                    if (hasText(mAdViewCodeId)) {
                        addRequestAd(FeedAdPlatformAd(context, mAdViewCodeId!!, mFeedLayoutType))
                        addRequestAd(FeedAdPlatformAd(context, mAdViewCodeId!!, mFeedLayoutType))
                    }
                }
                else -> {
                    // Any unrecognised type falls back to a single Gdt entry when its id is set.
                    if (hasText(mGdtCodeId)) addRequestAd(FeedGdtAd(context, mGdtCodeId!!, mFeedLayoutType))
                }
            }
        }
        // The callback must be set on every entry before start requests the first one, because the
        // failover chain runs through onAdLoadFailed.
        mRequestAdList?.forEach {
            it.setAdCallbackListener(this)
            AdSdkLog.e(TAG, "adRequest===>${it.currentType}" + "  ad:" + it)
        }
    }

    /**
     * These callbacks are not used by the feed flow and do nothing.
     */
    override fun onAdClick(adInfo: BaseAdInfo, isReward: Boolean) {}

    override fun onLoadSuccess(adInfo: BaseAdInfo) {}

    override fun onAdFinish(adInfo: BaseAdInfo, isTimeout: Boolean) {}

    override fun onGetVideoReward(adInfo: BaseAdInfo) {}

    override fun onAdClick(adInfo: BaseAdInfo) {
        AdSdkLog.i(TAG, "feedAdView , onAdClick ,adInfo = $adInfo")
        clickEventKey?.let { EventUtil.onEvent(context, it) }
        // The key is KEY_LAST_CLICK_AD_TYPE with "1" appended, and it stores the clicked entry's
        // type.
        PrefUtils.put(context, "$KEY_LAST_CLICK_AD_TYPE${1}", adInfo.currentType)

        LogPickUtil.logClickAd(moduleName, pageName, adInfo.adCodeId, adInfo.currentType)

    }

    override fun onAdLoadFailed(adInfo: BaseAdInfo, adType: Int, errorCode: Int, errMsg: String) {
        AdSdkLog.i(TAG, "feedAdView , onAdLoadFailed ,errorCode:$errorCode errMsg:$errMsg adInfo = $adInfo")
        EventUtil.splashAdFailed(context, adType, adType.toString() + "____" + errorCode + "__" + errMsg, 1)
        // With no entries there is nothing to fall back to, and the listener is not told of the
        // failure.
        if (mRequestAdList == null || mRequestAdList!!.size == 0) {
            return
        }
        // The index advances on every failure report, whichever entry sent it. For example, with 3
        // entries a failure at index 2 calls onAdFailed(3).
        if (currentRequestIndex == mRequestAdList!!.size - 1) {
            mAdViewListener?.onAdFailed(currentRequestIndex + 1)
            //所有平台都失败
            EventUtil.splashAdAllFailed(context, 1)
        } else {
            // The failed type and the new entry's type are both passed to the platform-change
            // event.
            currentRequestIndex++
            val adInfoNew = mRequestAdList!![currentRequestIndex]
            requestAdInfo(adInfoNew)
            //通知改变平台
            EventUtil.splashChangePlatform(context, adType, adInfoNew.currentType, 1)
        }
    }

    override fun onAdShow(adInfo: BaseAdInfo) {
        AdSdkLog.i(TAG, "feedAdView , onAdShow ,adInfo = $adInfo")
        mAdViewListener?.onAdShow()
        //最终显示的平台
        EventUtil.splashAdFinalShow(context, 1)
        //显示成功的通知
        EventUtil.splashAdShowed(context, adInfo.currentType, 1)
        // This is called on each show, with the shown entry's type.
        incrementClickTimes(adInfo.currentType)

        //通知事件
        showEventKey?.let { EventUtil.onEvent(context, it) }

        LogPickUtil.logDisplayAd(moduleName, pageName, adInfo.adCodeId, adInfo.currentType)

    }

    override fun onClickClose(adInfo: BaseAdInfo) {
        AdSdkLog.i(TAG, "feedAdView , onClickClose ,adInfo = $adInfo")
        // The whole container is hidden, not only the ad's child view.
        visibility = View.GONE
        mAdViewListener?.onCloseAd()
    }

    override fun onLoadAdView(adInfo: BaseAdInfo, adView: View) {
        // Clearing first keeps only the latest ad view, so a second load replaces the first.
        removeAllViews()
        addView(adView)
    }
}
