/*
 * Wraps the kuaiyou AdViewSpreadManager splash ad behind BaseSplashAd and relays each SDK listener
 * event to mCallback. The constructor reads the app key from AdManager and throws if it is empty.
 * requestAd then builds the manager on the given container and registers this object as its
 * listener. A click is remembered, so a later pre-close event does not also report the ad as
 * finished.
 */
package oms.mmc.adlib.splash

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import com.kuaiyou.loader.AdViewSpreadManager
import com.kuaiyou.loader.loaderInterface.AdViewSpreadListener

import oms.mmc.adlib.AdManager

/**
 * 开屏---联运广告
 */
class SplashAdPlatformAd(private val context: Context, private val posId: String?, private val container: ViewGroup) : BaseSplashAd(), AdViewSpreadListener {
    private val TAG = "CN_AD_SDK"

    /**
     * 从AdManager中获取的
     */
    private val appKey: String

    /**
     * 广告是否点击了
     */
    private var isClickAd = false

    override val currentType: Int
        get() = 7

    override val adCodeId: String?
        get() = posId

    init {
        appKey = AdManager.getInstance().adPlatformAppKey
        if (TextUtils.isEmpty(appKey)) {
            // Fails fast at construction, so requestAd can rely on a non-empty key.
            throw NullPointerException("appKey为null")
        }
    }

    override fun onAdClicked() {
        isClickAd = true
        mCallback?.onAdClick(this)

    }

    override fun onAdClosed() {
        mCallback?.onAdFinish(this, false)
    }

    override fun onAdClosedByUser() {
        // A close by the user reports finish with true, while a plain onAdClosed reports false.
        mCallback?.onAdFinish(this, true)
    }

    override fun onAdDisplayed() {
        mCallback?.onAdShow(this)
    }

    override fun onAdFailedReceived(message: String?) {
        mCallback?.onAdLoadFailed(this, currentType, -1119, message ?: "")
    }

    override fun onAdNotifyCustomCallback(notifyType: Int, notifyValue: Int) {

    }

    override fun onAdReceived() {
        mCallback?.onLoadSuccess(this)
    }

    override fun onAdSpreadPrepareClosed() {
        //未点击广告时，预关闭即视为结束
        if (!isClickAd) {
            mCallback?.onAdFinish(this, false)
        }
    }

    override fun requestAd() {
        //开屏广告
        val spreadManager = AdViewSpreadManager(context, appKey, container)
        spreadManager.setSpreadNotifyType(1)
        spreadManager.setOnAdViewListener(this)
    }
}
