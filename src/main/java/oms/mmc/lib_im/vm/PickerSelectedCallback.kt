/*
 * When a billing type is picked, reads it from the dialog's result bundle and resumes the waiting
 * coroutine with it.
 */
package oms.mmc.lib_im.vm

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.lib_im.IMConstants.BillingType
import oms.mmc.lib_im.dialog.BillingTypePickerDialog
import kotlin.coroutines.resume

internal class PickerSelectedCallback(
        private val continuation: CancellableContinuation<BillingType?>
) : (DialogFragment, Bundle) -> Unit {
    override fun invoke(fragment: DialogFragment, bundle: Bundle) {
        val pickPayMode = BillingTypePickerDialog.getPickPayMode(bundle)

        // Guards against resuming a cancelled or already resumed continuation.
        if (continuation.isActive) {
            continuation.resume(pickPayMode)
        }
    }
}
