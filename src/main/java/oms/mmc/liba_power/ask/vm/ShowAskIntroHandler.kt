/*
 * Opens the submit-intro dialog on the host activity with the intro data it receives.
 */
package oms.mmc.liba_power.ask.vm

import androidx.appcompat.app.AppCompatActivity
import oms.mmc.liba_power.ask.dialog.AskSubmitIntroDialog
import oms.mmc.liba_power.bean.AskIntroBean

internal class ShowAskIntroHandler(
    private val host: AppCompatActivity
) : (AskIntroBean) -> Unit {
    override fun invoke(intro: AskIntroBean) {
        // showNow displays the dialog right away on the given activity.
        AskSubmitIntroDialog(
            host,
            intro
        ).showNow()
    }
}
