/*
 * Binds the title area shared by the ad block layouts: vertical margins, then a text title with an
 * optional more button, an image title, or nothing. The work lives in a companion function so
 * callers can pass their own more-button check, and the instance binder passes its own
 * isShowMoreBtn. Clicks on the more button or the title image log an event and notify the config's
 * listener.
 */
package oms.mmc.bcpage.viewbinder

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import analytics.tracking.EventTracker
import imageloader.ImageLoaderHolder
import app.multitype.BaseViewHolder
import app.multitype.ViewItemBinder
import util.DensityUtils.getDp
import commonutil.setOnClickDebouncing
import oms.mmc.bcpage.R
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel

abstract class BaseAdBlockTitleViewBinder(
    var mActivity: FragmentActivity,
    var config: BCPageConfig
) : ViewItemBinder<AdBlockModel>() {

    override fun getLayoutId(): Int {
        return R.layout.item_ad_block
    }

    /**
     * Called on every bind through the lambda, so a subclass override takes effect.
     */
    open fun isShowMoreBtn(): Boolean {
        return false
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: AdBlockModel) {
        setBaseAdBlockTitleBinder(mActivity, config, holder, item, { isShowMoreBtn() })
    }

    companion object {
        /**
         * 实例化标题部分的绑定。
         */
        fun setBaseAdBlockTitleBinder(
            mActivity: FragmentActivity, config: BCPageConfig, holder: BaseViewHolder, item: AdBlockModel,
            isShowMoreBtn: () -> Boolean
        ) {
            // The top margin takes item.top and the bottom margin item.titleMargin, both through
            // getDp. They are set only when the frame's params are LinearLayout.LayoutParams;
            // otherwise they stay unchanged.
            val vAdBlockL = holder.getView<android.widget.FrameLayout>(R.id.vAdBlockL)
            val vAdBlockTitle = holder.getView<TextView>(R.id.vAdBlockTitle)
            val vAdBlockTitleMore = holder.getView<TextView>(R.id.vAdBlockTitleMore)
            val vAdBlockTitleImage = holder.getView<android.widget.ImageView>(R.id.vAdBlockTitleImage)

            // 设置上下间距
            if (vAdBlockL.layoutParams != null && vAdBlockL.layoutParams is LinearLayout.LayoutParams) {
                (vAdBlockL.layoutParams as LinearLayout.LayoutParams).topMargin = getDp(item.top)
                (vAdBlockL.layoutParams as LinearLayout.LayoutParams).bottomMargin = getDp(item.titleMargin)
            }
            // Every branch sets the visibility of all three title views, because a recycled holder
            // may still show views left over from its previous item.
            if (item.showTitle()) { // 标题模块
                // An empty or null img selects the text title. The title and the more button share
                // item.width and item.height, and a null layoutParams skips the sizing.
                if (TextUtils.isEmpty(item.img)) {
                    vAdBlockTitle.visibility = View.VISIBLE
                    vAdBlockTitle.text = item.title
                    vAdBlockTitle.layoutParams?.width = getDp(item.width)
                    vAdBlockTitle.layoutParams?.height = getDp(item.height)
                    if (isShowMoreBtn()) {
                        vAdBlockTitleMore.visibility = View.VISIBLE
                        vAdBlockTitleMore.layoutParams?.width = getDp(item.width)
                        vAdBlockTitleMore.layoutParams?.height = getDp(item.height)
                        // The tracking name joins flag and title, so flag home and title Hot give
                        // home_click|Hot. The listener then gets the whole block with -1 and null.
                        vAdBlockTitleMore.setOnClickDebouncing {
                            //AD事件：AD 视图（区域）点击
                            EventTracker.addEvent("${item.flag}_click|${item.title}", item.trackPoint)
                            config.listener?.onClick(item, -1, null)
                        }
                    } else {
                        vAdBlockTitleMore.visibility = View.GONE
                    }
                    vAdBlockTitleImage.visibility = View.GONE
                } else {
                    vAdBlockTitle.visibility = View.GONE
                    vAdBlockTitleMore.visibility = View.GONE
                    vAdBlockTitleImage.visibility = View.VISIBLE
                    vAdBlockTitleImage.layoutParams?.width = getDp(item.width)
                    vAdBlockTitleImage.layoutParams?.height = getDp(item.height)
                    vAdBlockTitleImage.setOnClickDebouncing {
                        //AD事件：AD 视图（区域）点击
                        EventTracker.addEvent("${item.flag}_click|${item.title}", item.trackPoint)
                        config.listener?.onClick(item, -1, null)
                    }
                    // Loads the image only if the holder has a loader set; otherwise nothing is
                    // loaded.
                    ImageLoaderHolder.getInstance().imageLoader?.loadImageOrGif(mActivity, item.img, vAdBlockTitleImage)
                }
            } else {
                vAdBlockTitle.visibility = View.GONE
                vAdBlockTitleMore.visibility = View.GONE
                vAdBlockTitleImage.visibility = View.GONE
            }
        }
    }
}
