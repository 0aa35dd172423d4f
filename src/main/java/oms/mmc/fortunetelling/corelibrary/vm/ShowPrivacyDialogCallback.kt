/*
 * Stores the agreement dialog's result in the view model and runs the optional next action only
 * when it was accepted.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import oms.mmc.fortunetelling.corelibrary.dialog.AgreementDialog

internal class ShowPrivacyDialogCallback(private val vm: NewLoginVM, private val next: (() -> Unit)?) : (DialogFragment, Bundle) -> Unit {
    override fun invoke(dialogFragment: DialogFragment, bundle: Bundle) {
        // A missing result counts as not accepted.
        val result = AgreementDialog.getResult(bundle) ?: false
        vm.agreementAccepted.value = result
        if (result) next?.invoke()
    }
}
