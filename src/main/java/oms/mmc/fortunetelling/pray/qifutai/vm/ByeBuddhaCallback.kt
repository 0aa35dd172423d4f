/*
 * Handles the result of the bye request. Loading is hidden in both cases, then user god data is
 * refreshed on success or the message is toasted on failure.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

class ByeBuddhaCallback(
    private val vm: BuddhaVM
) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, msg: String?) {
        vm.hideLoading()
        if (success) {
            vm.updateUserGodData(true, null, 1)
        } else {
            // 失败提示
            msg.showToastExt()
        }
    }
}
