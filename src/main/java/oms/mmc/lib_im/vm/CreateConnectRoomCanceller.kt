/*
 * Callback that cancels the wrapped OkGo call whatever cause it receives.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.adapter.Call

internal class CreateConnectRoomCanceller(private val call: Call<*>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
