/*
 * Fetches the popups for a channel and timing through BCDataApi and wraps each entry as a
 * BCPopupFactory check on a Builder. showDialog hands that builder to createDialogCheck to show at
 * once. getDialogCheckList lets an optional filter edit the list, then gives the builder to the
 * caller. continueShowDialog resumes checks for the config's timing, and both fetching paths write
 * the response's click-intercept flag back onto the shared config.
 */
package oms.mmc.bcdialog.manager

import ads.net.BCDataApi
import androidx.fragment.app.FragmentActivity
import app.dialog.BCPopupFactory
import app.dialogconfig.BCConfig
import oms.mmc.fastdialog.check.BaseMultiDialogManager
import oms.mmc.repository.dto.model.BCData

/**
 * 后台控制弹窗 (多次弹)
 *
 * 使用时需保证请求接口前给出初始化配置
 */
object BCDialogManager : BaseMultiDialogManager() {

    /**
     * 继续弹
     */
    @JvmStatic
    fun continueShowDialog(activity: FragmentActivity?, config: BCConfig) {
        // Only the config's timing is used to pick which checks continue.
        continueCheckShow(activity, config.timing)
    }

    /**
     * 多次弹 获取检查列表
     */
    @JvmStatic
    fun getDialogCheckList(activity: FragmentActivity?, config: BCConfig, callback: (Builder) -> Unit, filterHandler: (MutableList<BCData>.() -> Unit)? = null) {
        BCDataApi.getBCData(BCConfig.IS_TEST, config.channel, timing = config.timing,
            accessToken = config.accessToken?.let { it() }, useCache = config.isCache, cacheMode = config.cacheMode) {
            val builder = Builder()
            if (it != null) {
                // 是否点击拦截
                config.clickIntercept = it.data?.isClickIntercept ?: true
                it.data?.list?.toMutableList()?.let { list ->
                    filterHandler?.invoke(list)
                    list.forEach { bcData -> builder.addDialogCheck(BCPopupFactory(activity, config, bcData)) }
                }
            }
            // The callback runs even for a null response, receiving an empty builder.
            callback(builder)
        }
    }

    /**
     * 多次弹 直接弹出
     */
    @JvmStatic
    fun showDialog(activity: FragmentActivity?, config: BCConfig) {
        BCDataApi.getBCData(BCConfig.IS_TEST, config.channel, timing = config.timing,
            accessToken = config.accessToken?.invoke(), useCache = config.isCache, cacheMode = config.cacheMode) {
            // Unlike getDialogCheckList, no filter is applied here and checks follow the response
            // order.
            createDialogCheck(activity, config.timing) {
                val builder = Builder()
                if (it != null) {
                    // 是否点击拦截
                    config.clickIntercept = it.data?.isClickIntercept ?: true
                    it.data?.list?.forEach { bcData -> builder.addDialogCheck(BCPopupFactory(activity, config, bcData)) }
                }
                builder
            }
        }
    }
}
