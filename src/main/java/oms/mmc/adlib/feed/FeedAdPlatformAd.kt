/*
 * Requests a native ad through AdViewNativeManager for one position id and turns the first
 * returned map into a view. requestAd builds the manager with a listener, so parseAd runs only
 * from onNativeAdReceived. Failures go to mCallback.onAdLoadFailed under type 14. parseAd picks
 * one of two layouts by layoutType and fills it either with the express view from the map or with
 * text and images. It then reports the impression, sets a click listener, and calls onLoadAdView
 * before onAdShow.
 */
package oms.mmc.adlib.feed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.kuaiyou.loader.AdViewNativeManager
import com.kuaiyou.loader.loaderInterface.AdViewNativeListener
import com.qq.e.ads.nativ.NativeExpressADView

import image.ImageLoader

import oms.mmc.adlib.AdManager
import oms.mmc.adlib.R

class FeedAdPlatformAd(
        private val mContext: Context,
        private val posId: String,
        private val layoutType :Int
) : BaseFeedAd() {

    /**
     * Read once when the object is constructed, from the AdManager singleton.
     */
    private val appKey = AdManager.getInstance().adPlatformAppKey
    /**
     * Stays null until requestAd runs; parseAd's impression and click reports go through this same
     * manager.
     */
    private var adViewNative: AdViewNativeManager? = null

    override fun requestAd() {
        adViewNative = AdViewNativeManager(mContext, appKey, posId, object : AdViewNativeListener {

            @Suppress("UNCHECKED_CAST")
            override fun onNativeAdReceived(list: List<Any>?) {
                // A null or empty list leads to no callback at all, so the caller gets neither a
                // view nor a failure.
                if (!list.isNullOrEmpty()) {
                    // Only the first entry is used, and it must be a HashMap or the cast throws.
                    val map = list[0] as HashMap<String, Any>
                    parseAd(map)
                }
            }

            override fun onNativeAdReceiveFailed(errMsg: String?) {
                // The error code is always 14001; a null message is replaced by a fixed fallback
                // text.
                mCallback?.onAdLoadFailed(this@FeedAdPlatformAd, currentType, 14001, errMsg ?: "未知错误")
            }

            override fun onNativeAdClosed(p0: View?) {
            }

            override fun onDownloadStatusChange(p0: Int) {
            }
        })
        // Size is set to wrap content in both directions before the request is made.
        adViewNative?.setAdSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        adViewNative?.requestAd()
    }

    /**
     * 14 is the adTypeInt that FeedAdView.buildRequestAdList maps to this class.
     */
    override val currentType: Int get() {
        return 14
    }

    override val adCodeId: String get() {
        return posId
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseAd(map: HashMap<String, Any>) {
        // layoutType 1 selects the alert layout; any other value selects the default feed layout.
        var contentView = if (layoutType == 1) View.inflate(mContext, R.layout.adlib_ttad_layout_shunli_alert, null) else View.inflate(mContext, R.layout.adlib_feed_adplatform_layout, null)

        // adId must be a non-null String, or this cast throws and nothing is shown.
        val adId = map["adId"] as String
        val adIcon = map["adIcon"]
        val adImage = map["adImage"]
        val adTitle = map["title"]
        val adDesc = map["description"]
        val nativeView = map["nativeView"] as NativeExpressADView?
        if (adImage == null && adIcon == null && nativeView != null) { // 信息流
            adViewNative?.reportImpression(adId)
            val fl = contentView.findViewById<FrameLayout>(R.id.ad_adview_fl_container)
            val ll = contentView.findViewById<RelativeLayout>(R.id.ad_adview_rl_normal_layout)
            // The normal image-and-text layout is hidden so that only the express view container
            // shows.
            ll.visibility = View.GONE
            fl.visibility = View.VISIBLE
            fl.addView(nativeView)

            // A tap anywhere on the content view first notifies the callback and then reports the
            // click to the manager.
            contentView.setOnClickListener {
                mCallback?.onAdClick(this)
                adViewNative?.reportClick(adId)
            }
            // onLoadAdView comes first so FeedAdView swaps in this view before onAdShow logs the
            // display.
            mCallback?.onLoadAdView(this, contentView)
            mCallback?.onAdShow(this)
        } else { // 其他广告
            var ivPic: ImageView? = null // 大图
            var adPlatformIcon: ImageView? = null //平台Icon
            var tvDesc: TextView? = null
            // Icon and title views are looked up in either layout; the null checks below skip any
            // view the layout lacks.
            val adIconRes = contentView.findViewById<ImageView>(R.id.ad_adview_iv_icon) // icon
            val tvAdTitleRes = contentView.findViewById<TextView>(R.id.ad_adview_tv_title) //title
            // Only layout 1 has a platform logo view; in the other layout adPlatformIcon stays
            // null and no logo is set.
            if (layoutType == 1){
                ivPic = contentView.findViewById(R.id.adlib_feed_shunli_alert_ivPic)
                tvDesc = contentView.findViewById(R.id.adlib_feed_shunli_alert_tvTitle)
                adPlatformIcon = contentView.findViewById(R.id.adlib_feed_shunli_alert_ivPlatformIcon) // 平台icon
            }else{
                ivPic = contentView.findViewById(R.id.ad_adview_iv_img)
                tvDesc = contentView.findViewById(R.id.ad_adview_tv_desc)
            }

            // title和desc反着放：描述放进标题控件，标题放进描述控件
            if (adDesc is String?) if (adDesc != null && tvAdTitleRes != null) tvAdTitleRes.text = adDesc.toString()
            // A value that is not a String, or is null, leaves the view's text unchanged.
            if (adTitle is String?) if (adTitle != null && tvDesc != null) tvDesc.text = adTitle.toString()

            // mContext must be an Activity here, or the cast throws.
            if (adIcon is String?) if (adIcon != null && adIconRes != null) ImageLoader.getInstance().loadUrlImageToCorner(mContext as Activity?, adIcon, adIconRes, 0)
            if (adImage is String?) if (adImage != null && ivPic != null) ImageLoader.getInstance().loadUrlImage(mContext as Activity?, adImage, ivPic, 0)
            // The logo is set whenever the view exists, whatever data the map held.
            if (adPlatformIcon != null) adPlatformIcon.setImageResource(R.drawable.adlib_adview_logo)
            // In this branch the impression is reported after the images are handed to the loader.
            adViewNative?.reportImpression(adId)

            contentView.setOnClickListener {
                mCallback?.onAdClick(this)
                adViewNative?.reportClick(adId)
            }
            mCallback?.onLoadAdView(this, contentView)
            mCallback?.onAdShow(this)
        }


    }

}
