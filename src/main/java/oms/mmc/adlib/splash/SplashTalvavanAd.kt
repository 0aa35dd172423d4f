/*
 * Shows an image splash ad from local configuration, with its own five-second countdown and skip
 * button. The constructor inflates the layout and reads a JSON ad list from cached online
 * parameters, falling back to a built-in one-entry list. It parses the list with Gson and picks a
 * random entry. requestAd loads that entry's image, hands the view to mCallback and starts the
 * countdown, which a Handler ticks once a second until it reports the ad finished. Tapping skip
 * finishes with true and tears down the timer. Tapping the image opens the jump URL through the
 * SplashListener and stops the countdown.
 */
package oms.mmc.adlib.splash

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson

import kotlin.random.Random

import image.ImageLoader

import analytics2.OnlineParamManager as CacheUtils

import oms.mmc.adlib.R
import oms.mmc.adlib.bean.TalvavanAdConfig

/**
 * 开屏-本地配置图片广告
 */
class SplashTalvavanAd(val context: Context, val mSplashListener: SplashAdView.SplashListener?) : BaseSplashAd() {
    /**
     * Uses the Looper of the thread that constructs the ad, so construction must happen on a
     * thread with a Looper, normally the main thread.
     */
    private val mHandler = Handler()
    /**
     * Seconds left; each tick of skipTimeRunnable subtracts one.
     */
    private var mRemainTime = 5

    /**
     * 广告的View视图
     */
    private val mAdView: View

    /**
     * 跳过
     */
    private val mSkipLayout: LinearLayout
    /**
     * 时间
     */
    private val mSkipTime: TextView
    /**
     * 主图片
     */
    private val mMainImage: ImageView
    /**
     * 是否点击了跳转
     */
    private var isClickAd = false
    /**
     * Index into the config's adList; it stays 0 when the list is missing or empty.
     */
    private var currentIndex = 0

    private var mJumpUrl: String? = null
    private var talvavanAdConfig: TalvavanAdConfig?

    override val adCodeId: String
        get() = "talvavan"

    override val currentType: Int
        get() = 8

    init {
        //广告的View视图
        mAdView = LayoutInflater.from(context).inflate(R.layout.adlib_splash_talvavan, null)
        //跳过
        mSkipLayout = mAdView.findViewById(R.id.ad_talvavan_ll_skip)
        //时间
        mSkipTime = mAdView.findViewById(R.id.ad_talvavan_tv_skip_time)
        //主图
        mMainImage = mAdView.findViewById(R.id.ad_talvavan_iv_mainImg)

        val talvavanAdContent = CacheUtils.getInstance().getKey(context, "talvavan_ad_config", "{\"adList\":[{\"imageUrl\":\"https://images.example/images/844015d6e4ad42-720x1200.jpg\",\"jumpUrl\":\"https://promo.example/cesuandaquan/shopsite?channel=app_az_1001_qdt\"}]}")
        // Malformed JSON yields null, which requestAd turns into a load failure instead of a
        // crash.
        talvavanAdConfig = try {
            Gson().fromJson(talvavanAdContent, TalvavanAdConfig::class.java)
        } catch (e: Exception) {
            null
        }
        getRandomIndex()
    }

    private fun getRandomIndex() {
        if (talvavanAdConfig != null && talvavanAdConfig!!.adList != null && talvavanAdConfig!!.adList.size > 0) {
            // nextInt(size) returns 0 to size-1; with three entries, the index is 0, 1 or 2.
            currentIndex = Random.nextInt(talvavanAdConfig!!.adList.size)
        }
    }

    private val skipTimeRunnable = Runnable {
        mRemainTime--
        handleSkip()
    }

    private fun handleSkip() {
        if (isClickAd) { //如果点击了。
            return
        }

        // Trace: requestAd shows "5 s" and posts a tick. Ticks drop the count to 4, 3, 2 and 1 at
        // one-second gaps, and the fifth tick reaches 0 and finishes with false.
        if (mRemainTime == 0) { //倒计时没有时间，并且没点击。
            if (mCallback != null) {
                mCallback!!.onAdFinish(this, false)
            }
            mHandler.removeCallbacks(skipTimeRunnable)
        } else {
            //倒计时有时间
            mSkipTime.text = "$mRemainTime s"
            mHandler.postDelayed(skipTimeRunnable, 1000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mRemainTime = 0
        mHandler.removeCallbacks(skipTimeRunnable)
    }

    override fun requestAd() {
        // A null config is reported as a load failure, like the empty-list case.
        val adList = talvavanAdConfig
        if (adList != null) {
            if (adList.adList != null && adList.adList.size > 0) {
                val adListBean = adList.adList[currentIndex]
                val imagePath = adListBean.imageUrl
                mJumpUrl = adListBean.jumpUrl //广告的跳转链接

                if (!TextUtils.isEmpty(imagePath)) {
                    ImageLoader.getInstance().loadUrlImage(context as Activity?, imagePath, mMainImage, 0)
                }
                //设置视图
                mCallback?.onLoadAdView(this, mAdView)

                mCallback?.onAdShow(this)

                // Starts the countdown only after the view is handed over and the show is
                // reported.
                handleSkip()

                mSkipLayout.visibility = View.VISIBLE //可以手动跳转
                mSkipLayout.setOnClickListener {
                    mCallback?.onAdFinish(this@SplashTalvavanAd, true)
                    // Stops the countdown so it cannot later report finish a second time with
                    // false.
                    onDestroy()
                }
                //图片点击，可以跳转
                mMainImage.setOnClickListener {
                    if (!TextUtils.isEmpty(mJumpUrl)) {
                        if (mSplashListener != null) { //跳转网页；
                            mSplashListener.goWeb(mJumpUrl)
                        }
                        mCallback?.onAdClick(this@SplashTalvavanAd)
                        //停止倒计时。
                        mHandler.removeCallbacks(skipTimeRunnable)
                    }
                }
            } else {
                mCallback?.onAdLoadFailed(this, currentType, -10, "配置广告列表为空")
            }
        } else {
            mCallback?.onAdLoadFailed(this, currentType, -10, "配置广告列表为空")
        }

    }
}
