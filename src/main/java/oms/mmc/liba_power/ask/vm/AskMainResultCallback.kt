/*
 * Handles a loaded AskMainBean: when vm.isNewUser() is true it stores a copy with replaced button
 * text, title and subtitle, otherwise the bean unchanged, in vm.liveMainData, then reports true
 * with no message.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.AskMainBean

private class AskMainResultCallback(
    private val vm: AskMainVM,
    private val callback: (Boolean, String?) -> Unit
) : (AskMainBean) -> Unit {
    override fun invoke(askMainBean: AskMainBean) {
        val data = if (vm.isNewUser()) {
            askMainBean.copy(
                serviceLijiTijiao = getStringForResExt(R.string.lj_service_lijitijiao),
                detailsTitle = "新用户专享福利 · 真人解答",
                showText = "可获得专业老师在线解答"
            )
        } else {
            askMainBean
        }
        vm.liveMainData.value = data
        callback(true, null)
    }
}
