/*
 * Handles the result of the paid-ask data request: hides the view model's loading state, then
 * opens the pay dialog only on success with products, otherwise toasts the message.
 */
package oms.mmc.lib_im.vm

import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.AskPayAllBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

class AskPayResultCallback(
    private val vm: UserChatVM,
    private val startActivityLauncher: StartActivityLauncher,
    private val paySuccessCallback: () -> Unit,
    private val startCallback: () -> Unit
) : (Boolean, AskPayAllBean?, String?) -> Unit {

    override fun invoke(ok: Boolean, askPayBean: AskPayAllBean?, msg: String?) {
        vm.hideLoading()
        if (ok) {
            // A null bean, or a null or empty product list, shows nothing.
            if (askPayBean?.product.isNullOrEmpty().not()) {
                vm.showAskPayDialog(startActivityLauncher, paySuccessCallback, startCallback)
            }

        } else {
            showToastExt(msg)
        }
    }
}
