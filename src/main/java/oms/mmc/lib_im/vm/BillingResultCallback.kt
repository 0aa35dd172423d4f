/*
 * Dialog-result callback that reads the picked billing type from the result bundle through
 * ReconnectGuideDialog and resumes the waiting coroutine with that value, which may be null.
 */
package oms.mmc.lib_im.vm

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import kotlin.Result

import kotlinx.coroutines.CancellableContinuation

import oms.mmc.lib_im.IMConstants.BillingType
import oms.mmc.lib_im.dialog.ReconnectGuideDialog

internal class BillingResultCallback(
    private val continuation: CancellableContinuation<BillingType?>
) : (DialogFragment, Bundle) -> Unit {
    override fun invoke(fragment: DialogFragment, bundle: Bundle) {
        val billingType = ReconnectGuideDialog.getPickedResult(bundle)
        // This guard skips a continuation that already finished or was cancelled, because resuming
        // a continuation twice throws.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(billingType))
        }
    }
}
