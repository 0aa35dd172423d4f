/*
 * Binds an AdBlockModel as an auto-playing banner block. It sets the block's margins, shows either
 * a text title or a clickable title image, sizes the banner, fills it from the block's ad list and
 * starts it. Indicator visibility and colours and the default corner radius come from
 * BCPageConfig.defaultBannerConfig, and subclasses can change the radius through getBannerRadius.
 * Title-image and banner taps both record an event and call config.listener, and banner taps for
 * login-only ads go through the global login callback first.
 */
package oms.mmc.bcpage.viewbinder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import analytics.tracking.EventTracker
import app.banner.AdBannerAdapter
import app.layoutparams.LayoutHooks
import app.multitype.BaseViewHolder
import app.multitype.ViewItemBinder
import util.DensityUtils
import commonutil.ViewClickUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import imageloader.ImageLoaderHolder
import oms.mmc.bcpage.R
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

open class AdBlockViewBinder4(
    private var mActivity: FragmentActivity,
    var config: BCPageConfig
) : ViewItemBinder<AdBlockModel>() {

    override fun getLayoutId(): Int {
        return R.layout.item_ad_block_banner
    }

    /**
     * Default corner radius given to each AdBannerAdapter; override it to round banners
     * differently.
     */
    open fun getBannerRadius(): Float {
        return BCPageConfig.defaultBannerConfig.bannerRadius
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: AdBlockModel) {
        // 使用 holder 的 itemView 获取你的 UI 元素
        val vAdBlockL = holder.getView<android.widget.FrameLayout>(R.id.vAdBlockL)
        val vAdBlockTitle = holder.getView<TextView>(R.id.vAdBlockTitle)
        val vAdBlockTitleImage = holder.getView<ImageView>(R.id.vAdBlockTitleImage)
        val vAdBanner = holder.getView<Banner<AdContentModel, AdBannerAdapter>>(R.id.vAdBanner)
        val vAdBannerIndicator = holder.getView<CircleIndicator>(R.id.vAdBannerIndicator)

        // 处理 LayoutParams 的更新
        if (vAdBlockL.layoutParams != null && vAdBlockL.layoutParams is LinearLayout.LayoutParams) {
            val lp = vAdBlockL.layoutParams as LinearLayout.LayoutParams
            lp.topMargin = DensityUtils.getDp(item.top)
            val lp2 = vAdBlockL.layoutParams as LinearLayout.LayoutParams
            lp2.bottomMargin = DensityUtils.getDp(item.titleMargin)
        }

        // 处理标题和图片的显示
        if (item.showTitle()) {
            // A non-empty img takes priority over text: the title image replaces the title text,
            // and either one is fixed at 345x24 dp.
            if (TextUtils.isEmpty(item.img)) {
                // 标题
                vAdBlockTitle.visibility = View.VISIBLE
                vAdBlockTitle.text = item.title
                vAdBlockTitle.layoutParams?.width = DensityUtils.getDp(345)
                vAdBlockTitle.layoutParams?.height = DensityUtils.getDp(24)
                // 图片布局不可见
                vAdBlockTitleImage.visibility = View.GONE
            } else {
                vAdBlockTitle.visibility = View.GONE
                // 图片布局可见
                vAdBlockTitleImage.visibility = View.VISIBLE
                vAdBlockTitleImage.layoutParams?.width = DensityUtils.getDp(345)
                vAdBlockTitleImage.layoutParams?.height = DensityUtils.getDp(24)
                ViewClickUtils.setOnClickDebouncing(vAdBlockTitleImage) {
                    EventTracker.addEvent(item.flag + "_click|" + item.title, item.trackPoint)
                    // Header taps report position -1 and a null content model, while banner taps
                    // pass the ad's index and the ad itself.
                    config.listener?.onClick(item, -1, null)
                }
                ImageLoaderHolder.getInstance().imageLoader?.loadImageOrGif(mActivity, item.img, vAdBlockTitleImage)
            }
        } else {
            vAdBlockTitle.visibility = View.GONE
            vAdBlockTitleImage.visibility = View.GONE
        }

        // Banner 的宽高设置
        vAdBanner.layoutParams?.width = DensityUtils.getDp(item.width)
        vAdBanner.layoutParams?.height = DensityUtils.getDp(item.height)
        if (vAdBanner.layoutParams != null && vAdBanner.layoutParams is LinearLayout.LayoutParams) {
            val lp = vAdBanner.layoutParams as LinearLayout.LayoutParams
            lp.bottomMargin = DensityUtils.getDp(item.bottom)
        }

        // 为 Banner 添加生命周期感知
        vAdBanner.addBannerLifecycleObserver(mActivity)

        // 设置适配器
        vAdBanner.setAdapter(AdBannerAdapter(item.adList?.toMutableList(), getBannerRadius()))

        // 设置指示器
        if (BCPageConfig.defaultBannerConfig.showIndicator) {
            vAdBannerIndicator.visibility = View.VISIBLE
            vAdBanner.setIndicator(vAdBannerIndicator, false)
            vAdBannerIndicator.indicatorConfig.setNormalColor(BCPageConfig.defaultBannerConfig.normalIndicatorColor)
            vAdBannerIndicator.indicatorConfig.setSelectedColor(BCPageConfig.defaultBannerConfig.selectedIndicatorColor)
        } else {
            vAdBannerIndicator.visibility = View.GONE
        }

        // 设置 Banner 点击监听器
        vAdBanner.setOnBannerListener { data, position ->
            if (data.isNeedLogin()) {
                // 需要登录时交由登录回调处理
                BCPageConfig.needLoginCallback?.invoke {
                    EventTracker.addEvent(item.flag + "_click|" + data.title, item.trackPoint)
                    config.listener?.onClick(item, position, data)
                }
            } else {
                EventTracker.addEvent(item.flag + "_click|" + data.title, item.trackPoint)
                config.listener?.onClick(item, position, data)
            }
        }
        vAdBanner.start()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        // Runs before super creates the holder, so an installed hook can act before the layout is
        // inflated; nothing happens when no hook is set.
        LayoutHooks.beforeGenerateLayoutParams?.onGenerateLayoutParams(mActivity, true)
        return super.onCreateViewHolder(context, parent)
    }
}
