/*
 * Packages the pay dialog launch as a function object: invoking it shows AskPayDialog at once and
 * sends the selected option to the view model's pay handling.
 */
package oms.mmc.liba_power.ask.vm

import androidx.appcompat.app.AppCompatActivity
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.liba_power.ask.dialog.AskPayDialog
import oms.mmc.liba_power.bean.AskTeacherBean

internal class AskPayDialogShower(
    private val dialog: AppCompatActivity,
    private val teacher: AskTeacherBean,
    private val vm: AskTeacherDetailVM,
    private val startActivityLauncher: StartActivityLauncher
) : () -> Unit {

    override fun invoke() {
        // A null graphic gives a null footer and an empty list, so the dialog is still built.
        AskPayDialog(
            dialog,
            teacher.graphic?.foot,
            teacher.graphic?.list ?: arrayListOf()
        ) { which, payBean ->
            vm.dealAskPay(
                which,
                startActivityLauncher,
                payBean,

            )
        }.showNow()
    }
}
