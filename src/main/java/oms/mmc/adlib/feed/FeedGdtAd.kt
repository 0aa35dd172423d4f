/*
 * Loads one GDT native ad and binds it into views that the constructor inflates and looks up in
 * advance. The constructor reads the app id from AdManager, creates the NativeAD with this object
 * as its listener, and decides from layoutType which of the title, content and icon views exist.
 * requestAd asks for FETCH_COUNT ads, and onADLoaded passes the first one to showAd. showAd
 * records exposure, sets the click handler, fills the views and gives the container to mCallback.
 */
package oms.mmc.adlib.feed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.qq.e.ads.cfg.BrowserType
import com.qq.e.ads.cfg.DownAPPConfirmPolicy
import com.qq.e.ads.nativ.NativeAD
import com.qq.e.ads.nativ.NativeADDataRef
import com.qq.e.comm.util.AdError

import image.ImageLoader

import oms.mmc.adlib.AdManager
import oms.mmc.adlib.R

class FeedGdtAd(private val context: Context, private val codeId: String, private val layoutType: Int) : BaseFeedAd(), NativeAD.NativeAdListener {

    /**
     * Read once from AdManager during init; if it is empty, construction stops.
     */
    private val mAppId: String?
    private val FETCH_COUNT = 1

    private val mContainer: View
    private var mNativeAD: NativeAD? = null

    /**
     * The nullable views are set to null for the alert layout, and showAd uses safe calls so that
     * one code path serves both layouts.
     */
    private val mAdTitle: TextView?//顺丽样式是不需要的
    private val mAdContent: TextView?
    private val mAdImage: ImageView
    private val mAdIcon: ImageView?//顺丽样式是不需要的

    init {


        val manager = AdManager.getInstance()

        mAppId = manager.gdtAppId
        // If either id is null or empty, the constructor throws NullPointerException, so the GDT
        // app id must be set on AdManager before this class is created.
        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(codeId)) {
            throw NullPointerException("广点通广告两个id是否传空了？")
        }

        mNativeAD = NativeAD(context, mAppId, codeId, this)
        mNativeAD?.setBrowserType(BrowserType.Default)
        mNativeAD?.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.Default)
        // The alert layout's platform icon is set once here, because it never depends on the
        // loaded ad.
        if (layoutType == 1) {
            mContainer = LayoutInflater.from(context).inflate(R.layout.adlib_ttad_layout_shunli_alert, null)
            mAdImage = mContainer.findViewById(R.id.adlib_feed_shunli_alert_ivPic)

            mAdContent = mContainer.findViewById(R.id.adlib_feed_shunli_alert_tvTitle)
            val ivPlatformIcon = mContainer.findViewById<ImageView>(R.id.adlib_feed_shunli_alert_ivPlatformIcon)
            ivPlatformIcon.setImageResource(R.drawable.adlib_ad_logo_gdt)

            mAdIcon = null
            mAdTitle = null
        } else {
            mContainer = LayoutInflater.from(context).inflate(R.layout.adlib_feed_gdt_layout, null)
            mAdImage = mContainer.findViewById(R.id.ad_gdt_iv_img)
            mAdContent = mContainer.findViewById(R.id.ad_gdt_tv_desc)
            mAdIcon = mContainer.findViewById(R.id.ad_gdt_iv_icon)
            mAdTitle = mContainer.findViewById(R.id.ad_gdt_tv_title)
        }
    }

    private fun showAd(adData: NativeADDataRef) {
        // Exposure is recorded as soon as the ad is bound, before the host has attached the
        // container.
        adData.onExposured(mContainer)

        // Only the main image receives clicks, not the whole container.
        mAdImage.setOnClickListener { v ->
            adData.onClicked(v)
            mCallback?.onAdClick(this@FeedGdtAd)
        }

        if (layoutType == 1) {
            mAdContent?.text = adData.desc
            ImageLoader.getInstance().loadUrlImage(context as Activity,
                    adData.imgUrl, mAdImage, 0)
        } else {
            mAdContent?.text = adData.desc
            mAdTitle?.text = adData.title
            ImageLoader.getInstance().loadUrlImage(context as Activity,
                    adData.imgUrl, mAdImage, 0)

            // mAdIcon is null only in the alert layout; the other layout loads the icon through
            // loadUrlImageToCorner, which also needs context to be an Activity.
            if (mAdIcon != null) {
                ImageLoader.getInstance().loadUrlImageToCorner(context as Activity,
                        adData.iconUrl, mAdIcon, 0)
            }
        }

        mCallback?.onLoadAdView(this, mContainer)
        mCallback?.onAdShow(this)
    }

    override val adCodeId: String
        get() = codeId

    override fun requestAd() {
        mNativeAD?.loadAD(FETCH_COUNT)
    }

    override val currentType: Int
        get() = 11


    /*******NativeAdListener*/
    override fun onADLoaded(list: List<NativeADDataRef>?) {
        // A null or empty list is ignored and onAdLoadFailed is not called, so the callback hears
        // nothing further for this request.
        if (list != null && list.size > 0) {
            showAd(list[0])
        }
    }

    /**
     * When error details are missing, the code falls back to -1 and the message to an empty
     * string.
     */
    override fun onNoAD(adError: AdError?) {
        mCallback?.onAdLoadFailed(this, currentType, adError?.errorCode
                ?: -1, adError?.errorMsg ?: "")

    }

    /**
     * An error on an individual ad is also reported as a load failure, with the same fallbacks.
     */
    override fun onADError(ad: NativeADDataRef?, adError: AdError?) {
        mCallback?.onAdLoadFailed(this, currentType, adError?.errorCode
                ?: -1, adError?.errorMsg ?: "")

    }

    override fun onADStatusChanged(ad: NativeADDataRef?) {
    }
}
