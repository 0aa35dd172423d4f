/*
 * Turns a payment result into a toast: it hides the view model's loading state, then shows the
 * pay-success or pay-fail string.
 */
package oms.mmc.liba_power.tool.vm

import android.app.Activity
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_power.R

internal class PaySuccessToast(
    private val vm: ToolMatchBloodDetailVM,
    private val activity: Activity,
) : (Boolean) -> Unit {

    override fun invoke(isPay: Boolean): Unit {
        vm.hideLoading()
        showToastExt(activity.getString(if (isPay) R.string.dramevex_pay_success else R.string.dramevex_pay_fail))
    }
}
