/*
 * Binds one AdContentModel as a cell of an ad block. It sizes the cell and its image, loads the
 * image, and shows or hides the caption. It also wires a debounced image click that records a
 * tracking event, then passes the parent AdBlockModel, the cell's position and the item to the
 * page listener.
 */
package oms.mmc.bcpage.viewbinder

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import analytics.tracking.EventTracker
import app.multitype.BaseViewHolder
import app.multitype.ViewItemBinder
import util.DensityUtils
import commonutil.ViewClickUtils
import imageloader.ImageLoaderHolder
import oms.mmc.bcpage.R
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

/**
 * layoutParamsSize is a raw pixel width applied as given, unlike the item's own sizes, which go
 * through DensityUtils.getDp.
 */
open class AdBlockContentViewBinder(
    var mActivity: Activity,
    var config: BCPageConfig,
    var adBlockModel: AdBlockModel,
    var layoutParamsSize: Int
) : ViewItemBinder<AdContentModel>() {

    override fun getLayoutId(): Int {
        return R.layout.item_ad_block_content
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: AdContentModel) {
        val vAdBlockContentL = holder.getView<LinearLayout>(R.id.vAdBlockContentL)
        val vAdBlockContentImage = holder.getView<ImageView>(R.id.vAdBlockContentImage)
        val vAdBlockContentText = holder.getView<TextView>(R.id.vAdBlockContentText)

        // 使用 ViewGroup.LayoutParams
        vAdBlockContentL?.layoutParams?.width = layoutParamsSize

        vAdBlockContentImage.layoutParams?.width = DensityUtils.getDp(item.width)
        vAdBlockContentImage.layoutParams?.height = DensityUtils.getDp(item.height)
        ImageLoaderHolder.getInstance().imageLoader?.loadImageOrGif(mActivity, item.img, vAdBlockContentImage)
        ViewClickUtils.setOnClickDebouncing(vAdBlockContentImage) {
            // When login is required, nothing is tracked or reported if needLoginCallback is null
            // or never calls the block passed to it.
            if (item.isNeedLogin()) {
                // 需要登录时交由登录回调处理
                BCPageConfig.needLoginCallback?.invoke {
                    EventTracker.addEvent(adBlockModel.flag + "_click|" + item.title, item.trackPoint)
                    config.listener?.onClick(adBlockModel, holder.layoutPosition, item)
                }
            } else {
                // The event name joins flag and title, so flag "home" with title "Tarot" gives
                // "home_click|Tarot". layoutPosition is read at click time, not at bind time.
                EventTracker.addEvent(adBlockModel.flag + "_click|" + item.title, item.trackPoint)
                config.listener?.onClick(adBlockModel, holder.layoutPosition, item)
            }
        }
        // Only layout type 5 gives the caption the image's dp width; other types keep the caption
        // width from the layout.
        if (adBlockModel.layoutType == 5 && vAdBlockContentText != null) {
            vAdBlockContentText.layoutParams?.width = DensityUtils.getDp(item.width)
        }
        if (item.showTitle()) {
            vAdBlockContentText.visibility = View.VISIBLE
            vAdBlockContentText.text = item.title
        } else {
            vAdBlockContentText.visibility = View.GONE
        }
    }
}
