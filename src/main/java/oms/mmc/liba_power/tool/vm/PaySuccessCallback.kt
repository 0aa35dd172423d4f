/*
 * Turns the result of a pay-status refresh into UI feedback: it hides the view model's loading
 * state, then shows a success or failure toast.
 */
package oms.mmc.liba_power.tool.vm

import android.app.Activity
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_power.R

internal class PaySuccessCallback(
    private val vm: ToolLoveTestDetailVM,
    private val activity: Activity,
) : (Boolean) -> Unit {
    /**
     * value is the paid flag that requestPayStatus computed.
     */
    override fun invoke(value: Boolean) {
        vm.hideLoading()
        showToastExt(
            activity.getString(
                if (value) {
                    R.string.dramevex_pay_success
                } else {
                    R.string.dramevex_pay_fail
                }
            )
        )

    }
}
