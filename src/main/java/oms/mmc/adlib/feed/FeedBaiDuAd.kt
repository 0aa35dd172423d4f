/*
 * Loads one Baidu native feed ad and renders it into a view that is inflated once, at
 * construction. requestAd starts the request with this object as both the network listener and the
 * event listener. onNativeLoad passes the first response to parseAd, which binds it into the
 * container picked by layoutType, records the impression, wires the click and hands the view to
 * mCallback. Failures are reported through onAdLoadFailed along with currentType.
 */
package oms.mmc.adlib.feed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.baidu.mobad.feeds.BaiduNative
import com.baidu.mobad.feeds.NativeErrorCode
import com.baidu.mobad.feeds.NativeResponse
import com.baidu.mobad.feeds.RequestParameters

import image.ImageLoader

import oms.mmc.adlib.R
import oms.mmc.adlib.util.AdSdkLog

class FeedBaiDuAd(private val context: Context//代码位ID
                  , private val codeId: String, private val layoutType: Int)//布局类型：多样式模板
    : BaseFeedAd(), BaiduNative.BaiduNativeNetworkListener, BaiduNative.BaiduNativeEventListener {
    private val mContainer: View

    init {

        // layoutType 1 selects the alert layout, and any other value gets the large-picture
        // layout; parseAd must use the same test so that the ids it looks up exist in the inflated
        // view.
        mContainer = if (layoutType == 1) {
            LayoutInflater.from(context).inflate(R.layout.adlib_ttad_layout_shunli_alert, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.adlib_baidu_item_large_pic, null)
        }
    }

    override val adCodeId: String
        get() = codeId

    /**
     * Only the first response is used; a null or empty list reports -10010 and binds nothing.
     */
    override fun onNativeLoad(list: MutableList<NativeResponse>?) {
        if (list == null || list.isEmpty()) {
            mCallback?.onAdLoadFailed(this, currentType, -10010, "百度feed返回空列表")
            return
        }
        parseAd(list[0])
    }

    /**
     * A null code reports -10010 with a fixed message; otherwise the enum's ordinal becomes the
     * error code, so that number depends on the order of constants in NativeErrorCode.
     */
    override fun onNativeFail(code: NativeErrorCode?) {
        mCallback?.onAdLoadFailed(this, currentType, code?.ordinal
                ?: -10010, code?.name ?: "百度feed未知原因")

    }

    override fun requestAd() {
        // Both listeners are registered before makeRequest, so this object receives the load
        // result as well as the click and impression events.
        val baiduNative = BaiduNative(context, codeId, this)
        baiduNative.setNativeEventListener(this)
        val adConfirmPolicy = 1 //下载类广告用户确认下载的弹窗策略
        baiduNative.makeRequest(RequestParameters.Builder().downloadAppConfirmPolicy(adConfirmPolicy).build())
    }

    /**
     * These event callbacks only log; the click is reported to mCallback by the container's click
     * listener set in parseAd.
     */
    override fun onClicked() {
        AdSdkLog.i("cn_sdk", "onClicked")
    }

    override fun onImpressionSended() {
        AdSdkLog.i("cn_sdk", "onImpressionSended")
    }

    /*** 解析Ad  */
    private fun parseAd(nrAd: NativeResponse) {
        val ivIcon: ImageView
        val ivMainPic: ImageView
        val tvTitle: TextView
        val tvDesc: TextView
        val tvBrandName: TextView
        val ivAdlogo: ImageView
        val ivBaiduLogo: ImageView
        val ivPlatformIcon: ImageView

        // In the alert branch the ad's description, not its title, fills the title view, and the
        // platform icon comes from a local drawable rather than a URL.
        if (layoutType == 1) {
            ivPlatformIcon = mContainer.findViewById(R.id.adlib_feed_shunli_alert_ivPlatformIcon)
            ivMainPic = mContainer.findViewById(R.id.adlib_feed_shunli_alert_ivPic)
            tvTitle = mContainer.findViewById(R.id.adlib_feed_shunli_alert_tvTitle)

            // Every image load casts context to Activity, so an instance built with a non-Activity
            // context throws ClassCastException at this point.
            ImageLoader.getInstance().loadUrlImage(context as Activity,
                    nrAd.imageUrl, ivMainPic, 0)
            tvTitle.text = nrAd.desc

            ivPlatformIcon.setImageResource(R.drawable.adlib_baidu_logo)
        } else {
            ivIcon = mContainer.findViewById(R.id.native_icon_image)
            ivMainPic = mContainer.findViewById(R.id.native_main_image)
            tvDesc = mContainer.findViewById(R.id.native_text)
            tvTitle = mContainer.findViewById(R.id.native_title)
            tvBrandName = mContainer.findViewById(R.id.native_brand_name)
            ivAdlogo = mContainer.findViewById(R.id.native_adlogo)
            ivBaiduLogo = mContainer.findViewById(R.id.native_baidulogo)
            ImageLoader.getInstance().loadUrlImage(context as Activity,
                    nrAd.iconUrl, ivIcon, 0)
            ImageLoader.getInstance().loadUrlImage(context as Activity,
                    nrAd.imageUrl, ivMainPic, 0)
            // Title and description are crossed over: the title goes into native_text and the
            // description into native_title.
            tvDesc.text = nrAd.title
            tvTitle.text = nrAd.desc
            tvBrandName.text = nrAd.brandName
            ImageLoader.getInstance().loadUrlImage(context as Activity,
                    nrAd.adLogoUrl, ivAdlogo, 0)
            ImageLoader.getInstance().loadUrlImage(context as Activity,
                    nrAd.baiduLogoUrl, ivBaiduLogo, 0)
        }

        //记录曝光日志
        nrAd.recordImpression(mContainer)

        //设置点击事件
        mContainer.setOnClickListener { v ->
            nrAd.handleClick(v)
            mCallback?.onAdClick(this@FeedBaiDuAd)
        }

        // The impression is recorded and the click listener set before the view is handed over, so
        // the host receives a view that is already wired; onAdShow fires right after, whether or
        // not the view is on screen yet.
        mCallback?.onLoadAdView(this, mContainer)
        mCallback?.onAdShow(this)
    }

    /**
     * A fixed type number passed with every onAdLoadFailed call from this class; the GDT feed uses
     * 11.
     */
    override val currentType: Int
        get() = 13
}
