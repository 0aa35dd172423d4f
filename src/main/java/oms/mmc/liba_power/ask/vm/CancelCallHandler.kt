/*
 * Cancels the wrapped okgo Call whenever invoked, ignoring the throwable.
 */
package oms.mmc.liba_power.ask.vm

import com.lzy.okgo.adapter.Call

class CancelCallHandler(private val call: Call<*>) : (Throwable?) -> Unit {

    override fun invoke(it: Throwable?) {
        call.cancel()
    }
}
