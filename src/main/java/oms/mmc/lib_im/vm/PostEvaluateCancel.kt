package oms.mmc.lib_im.vm

import adapter.AdaptedCall

class PostEvaluateCancel(private val call: AdaptedCall<*>) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // The throwable is ignored, and the call is cancelled in every case.
        call.cancel()
    }
}
