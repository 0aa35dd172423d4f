/*
 * Failure callback for a request: passes the optional message to showToastExt, then calls
 * vm.hideLoading.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

/**
 * 接口请求失败的回调
 */
internal class AskErrorHandler(
    private val vm: AskMainVM
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        value.showToastExt()
        vm.hideLoading()
    }
}
