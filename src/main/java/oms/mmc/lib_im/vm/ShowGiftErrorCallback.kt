/*
 * Function-typed error handler that hides the loading indicator and toasts the given message,
 * which may be null.
 */
package oms.mmc.lib_im.vm

import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

internal class ShowGiftErrorCallback(
    private val vm: IMChatRoomVM
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        vm.hideLoading()
        message.showToastExt()
    }
}
