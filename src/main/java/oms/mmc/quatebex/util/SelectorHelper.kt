/*
 * Turns fetched BCData entries into checked and unchecked top icons for navigation buttons.
 * preloadNavigationImage stores the config, replaces dataList with the fetched list, and warms the
 * image cache. addSelectorFromCache matches a button to an entry by index. It uses dataList if
 * present; otherwise it refetches with the stored config, or does nothing if no config has been
 * stored. For each button, the two images are loaded as parallel tasks and combined once both have
 * finished.
 */
package oms.mmc.quatebex.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.widget.Button
import ads.net.BCDataApi
import quatebex.config.BaseConfig
import util.DensityUtils
import imageloader.ImageLoader
import imageloader.ImageLoaderHolder
import oms.mmc.fast.base.util.MultiAsyncTask
import oms.mmc.repository.dto.model.BCData
import androidx.core.content.res.ResourcesCompat as ResourceHelper

object SelectorHelper {

    /**
     * Null until a fetch callback runs. An entry's position is the index of the tab it belongs to.
     */
    private var dataList: List<BCData>? = null
    /**
     * Set only by preloadNavigationImage and read by the fallback fetch in addSelectorFromCache.
     */
    private var config: BaseConfig? = null

    @JvmStatic
    fun preloadNavigationImage(activity: Activity?, config: BaseConfig) {
        this.config = config
        // accessToken is an optional function that is invoked now, so the token is read at call
        // time.
        BCDataApi.getBCData(BaseConfig.IS_TEST, config.channel, config.timing, config.accessToken?.invoke(), config.isCache, config.cacheMode) {
            // Each fetch result replaces the list, and a null response leaves it null.
            dataList = it?.data?.list
            dataList?.let { list ->
                for (bcData in list) {
                    if (bcData.img.isEmpty()) {
                        continue
                    }
                    // img holds two comma-separated URLs: first the unchecked image, then the
                    // checked one. For example, "a.png,b.png" preloads both, while "a.png" or
                    // three parts is skipped.
                    val images = bcData.img.split(",")
                    if (images.isEmpty() || images.size != 2) {
                        continue
                    }

                    val imageLoader = ImageLoaderHolder.getInstance().imageLoader
                    imageLoader?.preloadImage(activity, images[0])
                    imageLoader?.preloadImage(activity, images[1])
                }
            }
        }
    }

    /**
     * 从缓存中获取资源
     */
    fun addSelectorFromCache(context: Context?, index: Int, button: Button) {
        // An Activity is required because the image loads below cast the context to Activity.
        if (context == null || context !is Activity) {
            return
        }

        val imageLoader = ImageLoaderHolder.getInstance().imageLoader
        if (imageLoader == null) {
            return
        }

        // Each call made while dataList is still null starts its own fetch, so several tabs loaded
        // together can trigger several fetches.
        if (dataList == null) {
            val configTemp = this.config ?: return
            BCDataApi.getBCData(BaseConfig.IS_TEST, configTemp.channel, configTemp.timing, configTemp.accessToken?.invoke(), configTemp.isCache, configTemp.cacheMode) {
                dataList = it?.data?.list
                addSelectorFromData(context, index, button, imageLoader)
            }
        } else {
            addSelectorFromData(context, index, button, imageLoader)
        }
    }

    private fun addSelectorFromData(context: Context, index: Int, button: Button, imageLoader: ImageLoader) {
        // An index past the end of the list leaves the button without an icon.
        val bcData = dataList?.getOrNull(index)
        if (bcData == null) {
            return
        }

        if (bcData.img.isEmpty()) {
            return
        }
        val images = bcData.img.split(",")
        if (images.isEmpty() || images.size != 2) {
            return
        }

        loadSelectorImages(context, index, button, bcData, images, imageLoader)
    }

    private fun loadSelectorImages(context: Context, index: Int, button: Button, data: BCData, list: List<String>, imageLoader: ImageLoader) {
        var drawable: Drawable? = null
        var checkedDrawable: Drawable? = null
        val multiAsyncTask = MultiAsyncTask(MultiAsyncTask.InvokeMode.ASYNC, object : MultiAsyncTask.TaskListener {
            // The selector is built only when both loads produced a drawable. If either is null,
            // the button is left unchanged.
            override fun onFinish() {
                (drawable)?.let { d ->
                    (checkedDrawable)?.let {
                        // 自定义选中 Drawable
                        val selectorDrawable = StateListDrawable()
                        // The checked state is added first, and StateListDrawable uses the first
                        // state that matches.
                        selectorDrawable.addState(intArrayOf(android.R.attr.state_checked), it)
                        selectorDrawable.addState(intArrayOf(-android.R.attr.state_checked), d)

                        // Example: a width of "88" gives 44, which is passed to getDp. A
                        // non-numeric width gives 0. With no width, index 2 gets 44 and any other
                        // index gets 24.
                        var dW: Int
                        // 有设置 width 时取其一半，否则按位置取默认尺寸
                        if (data.width != null) {
                            dW = DensityUtils.getDp((data.width?.toIntOrNull() ?: 0) / 2)
                        } else {
                            dW = DensityUtils.getDp(if (index == 2) 44 else 24)
                        }

                        var dH: Int
                        if (data.height != null) {
                            dH = DensityUtils.getDp((data.height?.toIntOrNull() ?: 0) / 2)
                        } else {
                            dH = DensityUtils.getDp(if (index == 2) 44 else 24)
                        }

                        // Bounds must be set because setCompoundDrawables draws using the
                        // drawable's existing bounds.
                        selectorDrawable.setBounds(0, 0, dW, dH)
                        button.compoundDrawablePadding = DensityUtils.getDp(2)
                        button.setCompoundDrawables(null, selectorDrawable, null, null)
                        button.text = data.title
                    }
                }
            }

            override fun onTimeOut() {

            }
        })

        multiAsyncTask.addTask(object : MultiAsyncTask.Task() {
            override fun taskRun() {
                imageLoader.getCacheImageAsDrawable(context as Activity, list[0]) {
                    drawable = it
                    // finishTask runs only after the drawable has been assigned, so onFinish sees
                    // the loaded value.
                    finishTask()
                }
            }
        })
        multiAsyncTask.addTask(object : MultiAsyncTask.Task() {
            override fun taskRun() {
                imageLoader.getCacheImageAsDrawable(context as Activity, list[1]) {
                    checkedDrawable = it
                    finishTask()
                }
            }
        })
        multiAsyncTask.execute()
    }

    /**
     * 从XML获取资源
     */
    fun addSelectorFromDrawable(context: Context, index: Int, button: Button) {
        // index is used as a drawable resource id. The cast fails unless that resource is a
        // selector.
        val stateListDrawable = ResourceHelper.getDrawable(context.resources, index, null) as StateListDrawable
        button.compoundDrawablePadding = DensityUtils.getDp(2)
        button.setCompoundDrawables(null, stateListDrawable, null, null)
    }
}
