package app.lamp2

import oms.mmc.fortunetelling.baselibrary.base.LoadingView
import oms.mmc.liba_md.model.LampDetailData

/**
 * The lamp detail screen as SuperLampDetailPresenter drives it: a null list with errorMsg means
 * the request failed.
 */
interface LampListView : LoadingView {
    fun requestLampDetailFinish(mData: List<LampDetailData>?, errorMsg: String? = null)

    fun refreshDownCountTime(type: Int, downTime: Long)

    fun refreshGodCountTime(type: Int, downTime: Long)

    fun refreshData()
}
