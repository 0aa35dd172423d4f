/*
 * Binds a hot-recommend bean into a fixed set of image slots: four top slots, three bottom slots
 * and one banner. onBindViewHolder sets the root's visibility from whether a bean is present and
 * fills the title header. It then walks each list by index and hands every entry, with the
 * ImageView for that index, to configImg. configImg loads the icon and wires a click that opens
 * the entry's action. Entries past the last slot of their list are skipped.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.content.Context
import android.widget.ImageView
import app.databinding5.HotRecommendBinding as HomeQfHotRecommendBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.HomeQFHOTRecommendData
import oms.mmc.fortunetelling.corelibrary.bean.HomeQFHOTRecommendDetailData
import binder.BaseBinder

/**
 * Description : 热门推荐
 */

class HomeQFHotRecommendBinder :
        BaseBinder<HomeQFHotRecommendBinder.HomeQFHotRecommendItem, HomeQfHotRecommendBinding>() {
    /**
     * The binder's item: bean holds the top, bottom and banner lists, while title and desc feed
     * only the header.
     */
    data class HomeQFHotRecommendItem(
            var bean: HomeQFHOTRecommendData? = null,
            var title: String? = null,
            var desc: String? = null
    )
    override fun getLayoutId(): Int {
        return R.layout.lj_core_binder_home_qf_hot_recommend
    }

    /**
     * A null entry leaves the view untouched; otherwise the icon is loaded and the handler given
     * to doubleClickExt opens data.action with the passed context.
     */
    fun configImg(context: Context?, view: ImageView?, data: HomeQFHOTRecommendDetailData?) {
        if (data != null) {
            SuperImageManage.loadImg(data.icon, view)
            view.doubleClickExt {
                SuperIntentManage.openToAction(context, data.action)
            }
        }
    }

    override fun onBindViewHolder(binding: HomeQfHotRecommendBinding?, item: HomeQFHotRecommendItem, holder: BaseViewHolder) {
        // The root's visibility follows whether bean is present, so an item with no bean still
        // sets up the header but has its root shown or hidden by that ext call.
        binding?.root.showForLayoutParamsExt(item.bean != null)
        // The header's visibility follows title, while desc drives both the desc view and its
        // divider line.
        binding?.homeTitleLayout?.root?.setVisibleForTextExt(item.title)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = item.title
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = item.desc
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt(item.desc)
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt(item.desc)
        // The index picks the slot, so a top list of six entries fills vIvTop1 to vIvTop4 and
        // drops indexes 4 and 5; a list of two fills only the first two slots.
        item.bean?.list?.top?.forEachIndexed { index, data ->
            when (index) {
                0 -> {
                    configImg(holder.context, binding?.vIvTop1, data)
                }
                1 -> {
                    configImg(holder.context, binding?.vIvTop2, data)
                }
                2 -> {
                    configImg(holder.context, binding?.vIvTop3, data)
                }
                3 -> {
                    configImg(holder.context, binding?.vIvTop4, data)
                }
            }
        }
        // Same index-to-slot mapping with three bottom slots; any index of 3 or more is ignored.
        item.bean?.list?.bottom?.forEachIndexed { index, data ->
            when (index) {
                0 -> {
                    configImg(holder.context, binding?.vIvBottom1, data)
                }
                1 -> {
                    configImg(holder.context, binding?.vIvBottom2, data)
                }
                2 -> {
                    configImg(holder.context, binding?.vIvBottom3, data)
                }
            }
        }
        // Only the first banner entry is shown, in vIvBanner.
        item.bean?.list?.banner?.forEachIndexed { index, data ->
            when (index) {
                0 -> {
                    configImg(holder.context, binding?.vIvBanner, data)
                }
            }
        }
    }
}
