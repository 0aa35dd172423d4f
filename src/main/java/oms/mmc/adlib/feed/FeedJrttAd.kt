/*
 * Loads one native feed ad through the ad SDK's TTAdNative and turns it into a ready view for
 * BaseFeedAd's callback. requestAd builds an AdSlot, and when the load succeeds it hands the first
 * ad to parseAd. parseAd picks a layout and view holder from layoutType and the ad's image mode,
 * then loads the images. bindData then registers click areas with the SDK and fills in text and
 * button state. Results go out through mCallback in this order: onLoadSuccess, onAdShow from
 * bindData, then onLoadAdView with the holder's root view; failures go to onAdLoadFailed.
 */
package oms.mmc.adlib.feed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import image.ImageLoader
import oms.mmc.adlib.R

/**
 * 今日头条 原生信息流广告
 */
class FeedJrttAd @JvmOverloads constructor(
    private val mContext: Context,
    private val codeId: String,
    /**
     * 展示的类型为 信息流 还是 顺
     * 0 信息流
     * 1 顺 （弹窗显示）
     */
    private val layoutType: Int = 0
) : BaseFeedAd() {

    /**
     * An empty codeId throws at once, before any SDK call; otherwise loading is asynchronous and
     * every result arrives only through the listener below.
     */
    override fun requestAd() {
        if (TextUtils.isEmpty(codeId)) {
            throw NullPointerException("今日头条广告的id是否传空了？")
        }
        // Requests a single ad with deep links allowed; the accepted image size works out to 640
        // by 320 pixels.
        val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1280 / 2, 640 / 2)
                .setAdCount(1)
                .build()

        // Each call creates a new TTAdNative from mContext, so repeated requests do not share
        // loader state.
        TTAdSdk.getAdManager().createAdNative(mContext).loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            // The SDK's error code and message are passed on unchanged, tagged with currentType.
            override fun onError(i: Int, message: String) {
                mCallback?.onAdLoadFailed(this@FeedJrttAd, currentType, i, message)
            }

            override fun onFeedAdLoad(list: List<TTFeedAd>?) {
                // A null or empty list is reported as a failure, so a caller waiting on either
                // success or failure still gets an answer here.
                if (list.isNullOrEmpty()) {
                    mCallback?.onAdLoadFailed(this@FeedJrttAd, currentType, -1, "empty ad list")
                    return
                }
                // onLoadSuccess fires before parsing, so it is reported even when parseAd builds
                // no view for an image mode it does not handle. Only the first ad is used,
                // matching setAdCount(1).
                mCallback?.onLoadSuccess(this@FeedJrttAd)
                val ad = list[0]
                parseAd(ad)
            }

        })
    }

    /**
     * 广告数据解析方法
     */
    private fun parseAd(ad: TTFeedAd) {
        // holder stays null for a layoutType other than 0 or 1, or an unhandled image mode, and
        // then nothing is bound and no view is called back.
        val holder: BaseViewHolder?

        val mode = ad.imageMode

        // With layoutType 0, the list-item layout is chosen by ad.imageMode; with layoutType 1,
        // one dialog layout serves every mode.
        if (layoutType == 0) {
            // 信息流
            holder = when (mode) {
                3 -> { // 大图
                    val adView: RelativeLayout = View.inflate(mContext, R.layout.adlib_ttad_listitem_ad_large_pic, null) as RelativeLayout
                    val mHolder = LargePicViewHolder(adView)
                    val imageList = ad.imageList
                    // Loading is skipped when the list is null or empty, or the first image is
                    // null or not valid, leaving the ImageView as the layout defines it.
                    if (imageList != null && !imageList.isEmpty()) {
                        val image = imageList[0]
                        if (image != null && image.isValid) {
                            ImageLoader.getInstance().loadUrlImage(mContext as Activity, image.imageUrl, mHolder.mLargeImage, 0)
                        }
                    }
                    mHolder
                }
                2 -> { // 小图
                    val adView: RelativeLayout = View.inflate(mContext, R.layout.adlib_ttad_listitem_ad_small_pic, null) as RelativeLayout
                    val mHolder = SmallAdViewHolder(adView)
                    val imageList = ad.imageList
                    if (imageList != null && !imageList.isEmpty()) {
                        val image = imageList[0]
                        if (image != null && image.isValid) {
                            ImageLoader.getInstance().loadUrlImage(mContext as Activity, image.imageUrl, mHolder.mSmallImage, 0)
                        }
                    }
                    mHolder
                }
                4 -> { // 组图
                    val adView: RelativeLayout = View.inflate(mContext, R.layout.adlib_ttad_listitem_ad_group_pic, null) as RelativeLayout
                    val mHolder = GroupAdViewHolder(adView)
                    val imageList = ad.imageList
                    // Needs at least three images; with only two, none are loaded, not even the
                    // first two.
                    if (imageList != null && imageList.size >= 3) {
                        val image = imageList[0]
                        val image1 = imageList[1]
                        val image2 = imageList[2]
                        if (image != null && image.isValid) {
                            ImageLoader.getInstance().loadUrlImage(mContext as Activity, image.imageUrl, mHolder.mGroupImage1, 0)
                        }
                        if (image1 != null && image1.isValid) {
                            ImageLoader.getInstance().loadUrlImage(mContext as Activity, image1.imageUrl, mHolder.mGroupImage2, 0)
                        }
                        if (image2 != null && image2.isValid) {
                            ImageLoader.getInstance().loadUrlImage(mContext as Activity, image2.imageUrl, mHolder.mGroupImage3, 0)
                        }
                    }
                    mHolder
                }
                5 -> { // 视频
                    val adView: RelativeLayout = View.inflate(mContext, R.layout.adlib_ttad_listitem_ad_large_video, null) as RelativeLayout
                    val mHolder = VideoAdViewHolder(adView)
                    // The SDK supplies its own video view. It is added only when it has no parent
                    // yet, because addView on a view that already has a parent throws
                    // IllegalStateException; removeAllViews clears the container first.
                    if (mHolder.videoView != null) {
                        val view = ad.adView
                        if (view != null && view.parent == null) {
                            mHolder.videoView!!.removeAllViews()
                            mHolder.videoView!!.addView(view)
                        }
                    }
                    mHolder
                }
                else -> null //其他异形等广告样式开发者自行实现
            }
        } else if (layoutType == 1) {
            // 顺 弹窗显示
            val adView: View = View.inflate(mContext, R.layout.adlib_ttad_layout_shunli_alert, null)
            val mHolder = ShunLiAlertAdTypeViewHolder(adView)
            // Mode 5 shows the SDK view in mContainer and hides the picture with INVISIBLE, which
            // keeps its space. Any other mode sets the container to GONE and shows the first image
            // in the picture view.
            if (mode == 5) {
                mHolder.mContainer?.let {
                    it.visibility = View.VISIBLE
                    mHolder.mIvPic!!.visibility = View.INVISIBLE
                    val view = ad.adView
                    if (view != null && view.parent == null) {
                        it.removeAllViews()
                        it.addView(view)
                    }
                }
            } else {
                mHolder.mContainer?.let { it.visibility = View.GONE }
                mHolder.mIvPic!!.visibility = View.VISIBLE
                ad.imageList?.let { list ->
                    if (list.isNotEmpty()) {
                        ImageLoader.getInstance().loadUrlImage(mContext as Activity, list[0].imageUrl, mHolder.mIvPic, 0)
                    }
                }
            }
            mHolder.mTvTitle!!.text = ad.title
            // The platform logo is set from a fixed drawable on every dialog view, whatever the
            // ad.
            val logo = adView.findViewById<ImageView>(R.id.adlib_feed_shunli_alert_ivPlatformIcon)
            // 平台 logo
            logo.setImageResource(R.drawable.tt_ad_logo_small)
            holder = mHolder
        } else {
            holder = null
        }

        // 绑定广告数据与点击区域，并回调加载好的 view
        if (holder != null) {
            // bindData runs before onLoadAdView, so the view the caller receives already has its
            // click areas registered and its text filled.
            bindData(holder, ad)
            mCallback?.onLoadAdView(this, holder.itemView)
        }
    }

    /**
     * data 中的内容 展示到 holder中
     *
     */
    private fun bindData(holder: BaseViewHolder, ad: TTFeedAd) {
        // The whole item view is a normal click area, and the creative button, when the layout has
        // one, is a creative area. The SDK reports clicks on each through the listener.
        val clickViewList = ArrayList<View>()
        clickViewList.add(holder.itemView)
        val creativeViewList = ArrayList<View>()
        holder.mCreativeButton?.let { creativeViewList.add(it) }
        ad.registerViewForInteraction(holder.itemView as ViewGroup, clickViewList, creativeViewList, object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View, ad: TTNativeAd) {
                mCallback?.onAdClick(this@FeedJrttAd)
            }

            // Creative-button clicks and clicks on the rest of the item both reach onAdClick.
            override fun onAdCreativeClick(view: View, ad: TTNativeAd) {
                mCallback?.onAdClick(this@FeedJrttAd)
            }

            // The SDK's own show event is ignored; onAdShow is sent to mCallback right after
            // registration, not when the SDK reports the ad as shown.
            override fun onAdShow(ad: TTNativeAd) {

            }
        })
        mCallback?.onAdShow(this)
        // For the dialog, bindData returns before the list-only fields and the interactionType
        // handling. The dialog title was already set in parseAd, and setActivityForDownloadApp is
        // never called for it.
        if (layoutType == 1) {
            //如果是顺（弹窗），到了这个步骤即可
            return
        }
        //处理各个view的展示
        holder.mTitle?.text = ad.title
        holder.mDescription?.text = ad.description
        // When the source is null, the fixed label "广告来源" is shown instead.
        holder.mSource?.text = ad.source ?: "广告来源"
        // The dislike icon does not remove any view itself; it only reports onClickClose, so the
        // callback's owner must hide the item.
        holder.mDislikeIcon?.setOnClickListener {
            mCallback?.onClickClose(this@FeedJrttAd)
        }

        val icon = ad.icon
        if (icon != null && icon.isValid) {
            // The icon is loaded with rounded corners, and only when it is present and valid.
            ImageLoader.getInstance().loadUrlImageToCorner(mContext as Activity, icon.imageUrl, holder.mIcon, 0)
        }

        val mCreativeButton: Button? = holder.mCreativeButton
        val interactionType = ad.interactionType
        // interactionType 4 keeps the layout's own button text, 5 and 3/2 replace it (for example,
        // 3 gives "查看详情"), and any other value hides the button. The stop and remove buttons are
        // hidden in every branch.
        when (interactionType) {
            4 -> { // 下载类
                //设置展示下载对话框的activity
                if (mContext is Activity) {
                    // The download dialog gets an Activity only when mContext is one; otherwise
                    // the SDK is given none here.
                    ad.setActivityForDownloadApp(mContext)
                }
                mCreativeButton?.visibility = View.VISIBLE
                holder.mStopButton?.visibility = View.GONE
                holder.mRemoveButton?.visibility = View.GONE
            }
            5 -> { // 拨打电话
                mCreativeButton?.visibility = View.VISIBLE
                mCreativeButton?.text = "立即拨打"
                holder.mStopButton?.visibility = View.GONE
                holder.mRemoveButton?.visibility = View.GONE
            }
            3, 2 -> { // 落地页 / 浏览器
                mCreativeButton?.visibility = View.VISIBLE
                mCreativeButton?.text = "查看详情"
                holder.mStopButton?.visibility = View.GONE
                holder.mRemoveButton?.visibility = View.GONE
            }
            else -> {
                mCreativeButton?.visibility = View.GONE
                holder.mStopButton?.visibility = View.GONE
                holder.mRemoveButton?.visibility = View.GONE
            }
        }


    }

    /**
     * 广告类型
     */
    override val currentType: Int
        get() = 12

    override fun onDestroy() {
        super.onDestroy()
    }

    override val adCodeId: String get() {
        return this.codeId
    }

    /**
     * Its three image views take the first three entries of the ad's image list, in order. The ids
     * must exist in the group layout, because a null findViewById result assigned to these
     * non-null fields throws.
     */
    internal inner class GroupAdViewHolder(itemView: View) : BaseViewHolder(itemView) {
        internal var mGroupImage1: ImageView
        internal var mGroupImage2: ImageView
        internal var mGroupImage3: ImageView

        init {
            mTitle = itemView.findViewById(R.id.tv_listitem_ad_title)
            mDislikeIcon = itemView.findViewById(R.id.iv_listitem_dislike)
            mSource = itemView.findViewById(R.id.tv_listitem_ad_source)
            mDescription = itemView.findViewById(R.id.tv_listitem_ad_desc)
            mGroupImage1 = itemView.findViewById(R.id.iv_listitem_image1)
            mGroupImage2 = itemView.findViewById(R.id.iv_listitem_image2)
            mGroupImage3 = itemView.findViewById(R.id.iv_listitem_image3)
            mIcon = itemView.findViewById(R.id.iv_listitem_icon)
            mCreativeButton = itemView.findViewById(R.id.btn_listitem_creative)
            mStopButton = itemView.findViewById(R.id.btn_listitem_stop)
            mRemoveButton = itemView.findViewById(R.id.btn_listitem_remove)
        }
    }

    /**
     * videoView is nullable, so a layout without the video container simply skips adding the SDK
     * view in parseAd.
     */
    internal inner class VideoAdViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var videoView: FrameLayout? = null

        init {
            mTitle = itemView.findViewById(R.id.tv_listitem_ad_title)
            mDislikeIcon = itemView.findViewById(R.id.iv_listitem_dislike)
            mDescription = itemView.findViewById(R.id.tv_listitem_ad_desc)
            mSource = itemView.findViewById(R.id.tv_listitem_ad_source)
            videoView = itemView.findViewById(R.id.iv_listitem_video)
            mIcon = itemView.findViewById(R.id.iv_listitem_icon)
            mCreativeButton = itemView.findViewById(R.id.btn_listitem_creative)
            mStopButton = itemView.findViewById(R.id.btn_listitem_stop)
            mRemoveButton = itemView.findViewById(R.id.btn_listitem_remove)
        }
    }

    /**
     * Holds one image view, filled in parseAd from the first valid image; the id must exist in the
     * large-picture layout.
     */
    internal inner class LargePicViewHolder(itemView: View) : BaseViewHolder(itemView) {

        internal var mLargeImage: ImageView

        init {
            mTitle = itemView.findViewById(R.id.tv_listitem_ad_title)
            mDislikeIcon = itemView.findViewById(R.id.iv_listitem_dislike)
            mDescription = itemView.findViewById(R.id.tv_listitem_ad_desc)
            mSource = itemView.findViewById(R.id.tv_listitem_ad_source)
            mLargeImage = itemView.findViewById(R.id.iv_listitem_image)
            mIcon = itemView.findViewById(R.id.iv_listitem_icon)
            mCreativeButton = itemView.findViewById(R.id.btn_listitem_creative)
            mStopButton = itemView.findViewById(R.id.btn_listitem_stop)
            mRemoveButton = itemView.findViewById(R.id.btn_listitem_remove)
        }
    }

    /**
     * Uses the same image id as the large-picture holder, but looks it up in the small-picture
     * layout.
     */
    internal inner class SmallAdViewHolder(itemView: View) : BaseViewHolder(itemView) {

        internal var mSmallImage: ImageView

        init {
            mTitle = itemView.findViewById(R.id.tv_listitem_ad_title)
            mDislikeIcon = itemView.findViewById(R.id.iv_listitem_dislike)
            mSource = itemView.findViewById(R.id.tv_listitem_ad_source)
            mDescription = itemView.findViewById(R.id.tv_listitem_ad_desc)
            mSmallImage = itemView.findViewById(R.id.iv_listitem_image)
            mIcon = itemView.findViewById(R.id.iv_listitem_icon)
            mCreativeButton = itemView.findViewById(R.id.btn_listitem_creative)
            mStopButton = itemView.findViewById(R.id.btn_listitem_stop)
            mRemoveButton = itemView.findViewById(R.id.btn_listitem_remove)
        }
    }

    /**
     * Sets none of the BaseViewHolder fields, so parseAd fills this holder directly. bindData
     * stops before it would read the base fields, which stay null here.
     */
    internal inner class ShunLiAlertAdTypeViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var mIvPic: ImageView? = null
        var mTvTitle: TextView? = null
        var mContainer: FrameLayout? = null

        init {
            mIvPic = itemView.findViewById(R.id.adlib_feed_shunli_alert_ivPic)
            mTvTitle = itemView.findViewById(R.id.adlib_feed_shunli_alert_tvTitle)
            mContainer = itemView.findViewById(R.id.adlib_feed_shunli_alert_flContainer)
        }
    }

    /**
     * Every field starts as null, and each subclass sets only the views its layout has. bindData
     * reaches each one with a safe call, so a missing view is skipped. itemView is cast to
     * ViewGroup when registered, so every root layout must be a ViewGroup.
     */
    internal open inner class BaseViewHolder(var itemView: View) {

        var mTitle: TextView? = null

        var mDislikeIcon: ImageView? = null

        var mSource: TextView? = null

        var mDescription: TextView? = null

        var mIcon: ImageView? = null

        /**
         * The same button serves as the creative click area in registration and as the button
         * whose text and visibility follow interactionType.
         */
        var mCreativeButton: Button? = null

        var mStopButton: Button? = null

        var mRemoveButton: Button? = null

    }
}
