/*
 * Registers a broadcast receiver: on API 33 (TIRAMISU) and above it passes an exported or
 * not-exported flag, and below that it uses the plain unflagged call.
 */
package oms.mmc.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat

object ReceiverRegistrar {

    /**
     * 注册广播，Android 13 及以上需指定是否导出
     */

    @JvmOverloads
    @JvmStatic
    fun registerReceiver(context: Context?, receiver: BroadcastReceiver?, filter: IntentFilter?, exported: Boolean = true) {
        // A null context or filter makes the call return silently, while a null receiver is passed
        // through.
        context?: return
        filter?:return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerWithFlags(context,receiver,filter,exported)
        }else{
            context.registerReceiver(receiver, filter)
        }
    }

    private fun registerWithFlags(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter, exported: Boolean){
        // exported defaults to true through @JvmOverloads, so callers that omit it get
        // RECEIVER_EXPORTED.
        val flags = if (exported) {
            Context.RECEIVER_EXPORTED
        }else{
            Context.RECEIVER_NOT_EXPORTED
        }
        ContextCompat.registerReceiver(context,receiver,filter,flags)
    }
}
