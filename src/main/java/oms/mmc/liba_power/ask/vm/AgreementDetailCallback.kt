/*
 * Shows an agreement dialog for each agreement detail it receives, using the view model's
 * activity; when that activity is null, nothing is shown.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.liba_power.ask.dialog.AskAgreementDialog
import oms.mmc.liba_power.bean.AskAgreementDetail

internal class AgreementDetailCallback(private val viewModel: AskTeacherDetailVM) :
    (AskAgreementDetail) -> Unit {
    override fun invoke(it: AskAgreementDetail) {
        viewModel.appCompatActivity?.let { appCompatActivity ->
            AskAgreementDialog(appCompatActivity, it).showNow()
        }
    }
}
