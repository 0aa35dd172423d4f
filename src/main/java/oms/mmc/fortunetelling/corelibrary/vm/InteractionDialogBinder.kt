/*
 * Shows a BC dialog on the held activity for a given timing. It wires in the token supplier and a
 * listener that tracks clicks and handles them.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import androidx.appcompat.app.AppCompatActivity
import app.dialogconfig.BCConfig
import oms.mmc.bcdialog.manager.BCDialogManager

class InteractionDialogBinder(
    private val dialog: AppCompatActivity,
    private val vm: SuperMainVM,
) : (String?) -> Unit {
    override fun invoke(timing: String?) {
        // A null or empty timing shows nothing.
        timing?.let {
            if (it.isNotEmpty()) {
                val config = BCConfig().apply {
                    this.timing = it
                    accessToken = AccessTokenProvider
                    listener = DialogBoundListener(this, vm)
                }
                BCDialogManager.showDialog(dialog, config)
            }
        }
    }
}
