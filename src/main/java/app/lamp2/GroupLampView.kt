package app.lamp2

import oms.mmc.fortunetelling.baselibrary.base.LoadingView
import oms.mmc.liba_md.model.GroupLampDetailData

/**
 * The lamp group detail screen as SuperGroupLampDetailPresenter drives it: null data with a reason
 * means the request failed.
 */
interface GroupLampView : LoadingView {
    fun requestLampDetailFinish(data: GroupLampDetailData?, reason: String? = null)

    fun refreshDownCountTime(position: Int, countTime: Long)

    fun refreshGodCountTime(position: Int, countTime: Long)
}
