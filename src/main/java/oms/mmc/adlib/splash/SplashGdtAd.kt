/*
 * Shows a GDT splash ad in a container and turns SplashADListener events into mCallback calls.
 * Both the app id from AdManager and the code id must be non-empty, or construction throws. The
 * listener is built only after that check. requestAd creates the SplashAD and calls
 * fetchAndShowIn, which loads and displays the ad in one step.
 */
package oms.mmc.adlib.splash

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

import oms.mmc.adlib.AdManager

/**
 * 开屏---广点通
 */
internal class SplashGdtAd(private val context: Context, private val container: ViewGroup, private val codeId: String?) : BaseSplashAd() {

    private val mAppId: String? = AdManager.getInstance().gdtAppId

    private val mAdListener: SplashADListener

    override val adCodeId: String?
        get() = codeId

    init {
        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(codeId)) {
            throw NullPointerException("广点通广告两个id是否传空了？")
        }
        mAdListener = object : SplashADListener {
            override fun onADClicked() {
                mCallback?.onAdClick(this@SplashGdtAd)
            }

            override fun onADDismissed() {
                mCallback?.onAdFinish(this@SplashGdtAd, false)
            }

            override fun onADPresent() {
                // A present event stands for both load success and display, so both callbacks
                // fire, success first.
                mCallback?.onLoadSuccess(this@SplashGdtAd)
                mCallback?.onAdShow(this@SplashGdtAd)
            }

            override fun onADExposure() {

            }

            override fun onADTick(l: Long) {

            }

            override fun onNoAD(adError: AdError?) {
                // A null AdError is reported as code -1 with an empty message.
                mCallback?.onAdLoadFailed(this@SplashGdtAd, currentType, adError?.errorCode ?: -1, adError?.errorMsg ?: "")
            }
        }
    }

    override val currentType: Int
        get() = 2

    override fun requestAd() {
        // The context must be an Activity here, or the cast throws ClassCastException.
        val splashAd = SplashAD(context as Activity,
                mAppId, codeId, mAdListener)
        splashAd.fetchAndShowIn(container)
    }

    override fun onDestroy() {
    }
}
