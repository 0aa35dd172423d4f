package daltevel

import oms.mmc.fortunetelling.baselibrary.base.BaseView
import oms.mmc.qifumainview.bean.ZuoChanData

/**
 * The three result callbacks default to no-ops, so a view overrides only the ones it uses. The
 * BaseView members stay mandatory.
 */
interface DalteVelView : BaseView {

    /**
     * 显示倒计时
     * @param duration Long
     */
    fun countTime(duration: Long) = Unit


    /**
     * 请求起坛数据
     * @param isSuccess Boolean
     */
    fun requestDalteVelDataResult(isSuccess: Boolean, data: ZuoChanData? = null) = Unit

    /**
     * 请求起坛结束
     * @param isSuccess Boolean
     */
    fun requestDalteVelFinishResult(isSuccess: Boolean) = Unit

    /**
     * 显示加载进度
     *
     * @param message String
     */
    override fun showLoading(message: String)

    /**
     * 关闭加载进度
     */
    override fun hideLoading()

    /**
     * 显示Toast
     *
     * @param message String
     */
    override fun showToast(message: String)

    /**
     * 加载完成后数据为空
     */
    override fun loadDataFail()
}
