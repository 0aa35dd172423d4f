/*
 * Reads the authorization result from the result bundle through ConsumeAgreementDialog and resumes
 * the waiting coroutine with it.
 */
package oms.mmc.lib_im.vm

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.lib_im.dialog.ConsumeAgreementDialog

internal class ConsumeAgreementResultCallback(
    private val continuation: CancellableContinuation<Boolean>,
) : (DialogFragment, Bundle) -> Unit {
    override fun invoke(
        dialog: DialogFragment,
        bundle: Bundle
    ) {
        val isAuthorization = ConsumeAgreementDialog.getAuthorizationResult(bundle)
        // Skipped when the continuation was already cancelled or resumed, for example by the
        // cancel callback.
        if (continuation.isActive) {
            continuation.resume(isAuthorization)
        }
    }
}
