/*
 * Adapts the Baidu SplashAd to BaseSplashAd: requestAd constructs a SplashAd on the container with
 * this object as its listener, and each Baidu event is forwarded to mCallback. A blank code id is
 * rejected with an exception at construction.
 */
package oms.mmc.adlib.splash

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import com.baidu.mobads.SplashAd
import com.baidu.mobads.SplashAdListener

/**
 * 开屏---百度广告
 */
internal class SplashBaiDuAd(private val context: Context, private val codeId: String, private val container: ViewGroup) : BaseSplashAd(), SplashAdListener {


    override val adCodeId: String
        get() = codeId

    init {
        if (TextUtils.isEmpty(codeId)) {
            throw NullPointerException("百度广告位id是否为null？")
        }
    }

    override fun onAdClick() {
        mCallback?.onAdClick(this)
    }

    override fun onAdDismissed() {
        mCallback?.onAdFinish(this, false)
    }

    override fun onAdFailed(message: String?) {
        mCallback?.onAdLoadFailed(this, currentType, -10010, message!!)
    }

    override fun onAdPresent() {
        // Presenting reports only onAdShow; no separate onLoadSuccess is sent.
        mCallback?.onAdShow(this)
    }

    override fun requestAd() {
        SplashAd(context, container, this, codeId)
    }

    override val currentType: Int
        get() = 6
}
