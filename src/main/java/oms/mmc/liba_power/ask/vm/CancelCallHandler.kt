package oms.mmc.liba_power.ask.vm

import p8.c_2

/**
 * Cancels the wrapped call whenever invoked, whatever Throwable is passed, including null.
 */
class CancelCallHandler(private val call: c_2<*>) : (Throwable?) -> Unit {

    override fun invoke(it: Throwable?) {
        call.cancel()
    }
}
