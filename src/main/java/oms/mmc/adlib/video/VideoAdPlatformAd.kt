/*
 * Loads and plays a video ad from one ad platform and reports each step to the inherited callback.
 * requestAd builds the platform's video manager around a listener and starts a two-second timeout.
 * When the video becomes ready, the listener cancels the timeout and plays it at once. If the
 * timeout fires first, the manager is destroyed, a load failure is reported, and isTimeOut makes
 * later listener callbacks return early, apart from onVideoStartPlayed. onDestroy cancels a
 * pending timeout so it cannot fire after teardown.
 */
package oms.mmc.adlib.video

import android.content.Context
import android.os.Handler
import com.kuaiyou.loader.AdViewVideoManager
import com.kuaiyou.loader.loaderInterface.AdViewVideoListener
import oms.mmc.adlib.AdManager
import oms.mmc.adlib.util.AdSdkLog

class VideoAdPlatformAd(val context: Context, override val adCodeId: String) : BaseVideoAd() {

    private var isTimeOut = false

    /**
     * Read once when the object is constructed, from the AdManager singleton; a key set afterwards
     * is not seen by this instance.
     */
    private val appKey: String = AdManager.getInstance().adPlatformAppKey

    /**
     * Created with no Looper argument, so it posts to the looper of the constructing thread, which
     * must have one.
     */
    private val mHandler = Handler()

    private val mTimeoutRunnable = object : Runnable {
        override fun run() {
            mAdVideoManager?.destroy()
            // Reports failure with code -1, the same code as onFailedReceivedVideo, while
            // onPlayedError uses -2.
            mCallback?.onAdLoadFailed(this@VideoAdPlatformAd, currentType, -1, "超时自动换下家")
            isTimeOut = true
        }

    }

    override val currentType: Int
        get() = 24

    override fun onDestroy() {
        super.onDestroy()
        // 移除超时任务
        mHandler.removeCallbacks(mTimeoutRunnable)
    }

    private var mAdVideoManager: AdViewVideoManager? = null
    private val mAdVideoListener = object : AdViewVideoListener {
        override fun onPlayedError(errorCode: String?) {
            if (isTimeOut) return
            AdSdkLog.i("CN_AD_SDK", "onPlayError")
            mHandler.removeCallbacks(mTimeoutRunnable)
            mCallback?.onAdLoadFailed(this@VideoAdPlatformAd, currentType, -2, errorCode ?: "未知原因")
        }

        override fun onVideoStartPlayed() {
            AdSdkLog.i("CN_AD_SDK", "onVideoStartPlayed")
            mCallback?.onAdShow(this@VideoAdPlatformAd)
        }

        override fun onVideoFinished() {
            if (isTimeOut) return
            AdSdkLog.i("CN_AD_SDK", "onVideoFinished")
            mCallback?.onGetVideoReward(this@VideoAdPlatformAd)
        }

        override fun onVideoClosed() {
            if (isTimeOut) return
            AdSdkLog.i("CN_AD_SDK", "onVideoClosed")
            mCallback?.onAdFinish(this@VideoAdPlatformAd, false)
        }

        override fun onReceivedVideo(errorCode: String?) {
            if (isTimeOut) return
            AdSdkLog.i("CN_AD_SDK", "onReceivedVideo")
            mHandler.removeCallbacks(mTimeoutRunnable)
            mCallback?.onLoadSuccess(this@VideoAdPlatformAd)
        }

        override fun onVideoReady() {
            if (isTimeOut) return
            AdSdkLog.i("CN_AD_SDK", "onVideoReady")
            mHandler.removeCallbacks(mTimeoutRunnable)
            mAdVideoManager?.playVideo(context)
        }

        override fun onFailedReceivedVideo(errorCode: String?) {
            if (isTimeOut) return
            AdSdkLog.i("CN_AD_SDK", "onFailedReceivedVideo")
            mHandler.removeCallbacks(mTimeoutRunnable)
            mCallback?.onAdLoadFailed(this@VideoAdPlatformAd, currentType, -1, errorCode ?: "未知原因")
        }
    }

    override fun requestAd() {
        mAdVideoManager = AdViewVideoManager(context, appKey, adCodeId, mAdVideoListener, false)
        mAdVideoManager?.setVideoBackgroungColor("#000000")
        mAdVideoManager?.setVideoOrientation(1)
        // The timeout is 2 × 1000 ms = 2000 ms, counted from the point the manager is created.
        mHandler.postDelayed(mTimeoutRunnable, 1000L * 2)

    }
}
