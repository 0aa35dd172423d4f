package oms.mmc.liba_bzpp.model

import httpadapter.AdaptedCall

/**
 * Cancels the call on any cancellation, whether or not a cause is given.
 */
class ShopOrderCancelHandler(private val call: AdaptedCall<*>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
