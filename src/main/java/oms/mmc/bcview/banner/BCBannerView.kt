/*
 * Shows one banner item at a time from a fetched list and moves to the next item each time the
 * current one is clicked. loadBannerData must run first. It stores the activity, fetches the list,
 * copies it into dataList, passes it to onDataLoaded and shows the item at the current index. From
 * then on, nextBanner reports each shown item, loads its image and rebinds the click.
 */
package oms.mmc.bcview.banner

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import quatebex.config.BaseConfig
import app.layoutparams.LayoutHooks
import imageloader.ImageLoaderHolder
import ads.net.BCDataApi
import oms.mmc.repository.dto.model.BCData
import commonutil.ViewClickUtils

/**
 * 轮播类型的View
 */
open class BCBannerView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    private var dataList: List<BCData>? = null
    private var index = 0
    private var activity: Activity? = null

    /**
     * Hook for subclasses. It receives the copied list, which may be null, before the first item
     * is shown.
     */
    open fun onDataLoaded(list: List<BCData>?) {

    }

    /**
     * Nothing happens until an activity is stored, and a null or empty list hides the view. The
     * index wraps: with three items and index 2, a click raises it to 3, which resets to 0.
     */
    private fun nextBanner(config: BaseConfig, isNext: Boolean = true) {
        if (activity == null) return
        if (dataList == null || dataList?.size == 0) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        if (isNext) {
            index++
        }
        if (index >= dataList!!.size) {
            index = 0
        }
        dataList?.getOrNull(index)?.let { item ->
            config.listener?.onShow(item)
            ImageLoaderHolder.getInstance().imageLoader?.loadImageOrGif(activity, item.img, this)
            ViewClickUtils.setOnClickDebouncing(this) {
                config.listener?.onClick(item)
                nextBanner(config)
            }
        }
    }

    override fun getResources(): Resources {
        LayoutHooks.beforeGenerateLayoutParams
            ?.onGenerateLayoutParams(activity, false)
        return super.getResources()
    }

    fun loadBannerData(activity: Activity?, config: BaseConfig) {
        if (activity == null) {
            return
        }
        this.activity = activity
        BCDataApi.getBCData(
            BaseConfig.IS_TEST,
            config.channel,
            config.timing,
            config.accessToken?.invoke(),
            config.isCache,
            config.cacheMode
        ) { data ->
            dataList = data?.data?.list?.toMutableList()
            onDataLoaded(dataList)
            nextBanner(config, false)
        }
    }

}
