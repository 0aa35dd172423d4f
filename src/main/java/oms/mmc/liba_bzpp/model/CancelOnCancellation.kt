package oms.mmc.liba_bzpp.model

import calladapter.AdaptedCall

class CancelOnCancellation(val call: AdaptedCall) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // Used as a cancellation handler; it cancels the call whatever the cause, including null.
        call.cancel()
    }
}
