/*
 * Wraps Android broadcast registration and sending, both system-wide through Context and
 * in-process through LocalBroadcastManager, behind helpers that accept a null context. Each
 * register method builds an anonymous BroadcastReceiver that forwards onReceive to the caller's
 * lambda, registers it when context is non-null, and returns it for the matching unregister
 * method. The lifecycle variants add an observer that runs that unregister on ON_DESTROY, reusing
 * the same context and receiver.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * 广播管理
 */
object SuperBRManage {

    /**
     * 注册非本地广播，在 lifeOwner 销毁时自动注销
     */
    fun registerBRForLifecycle(context: Context?, lifeOwner: LifecycleOwner, intentFilter: IntentFilter, receiveCallback: (context: Context, intent: Intent) -> Unit) {
        val broadcastReceiver = registerBroadcastReceiver(context, intentFilter, receiveCallback)
        // The observer captures the receiver and context used above, so ON_DESTROY removes exactly
        // that registration.
        lifeOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                unRegisterBroadcastReceiver(context, broadcastReceiver)
            }
        })
    }

    /**
     * 注册非本地广播
     *
     * （context为application或service时候需要手动调用unRegisterBroadcastReceiver请求）
     */
    fun registerBroadcastReceiver(context: Context?, intentFilter: IntentFilter, receiveCallback: (context: Context, intent: Intent) -> Unit): BroadcastReceiver {
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                receiveCallback.invoke(context, intent)
            }
        }
        // With a null context nothing is registered, yet the receiver is still returned.
        context?.registerReceiver(broadcastReceiver, intentFilter)
        return broadcastReceiver
    }

    /**
     * 注册本地广播，在 lifeOwner 销毁时自动注销
     */
    fun registerLocalBRForLifecycle(context: Context?, lifeOwner: LifecycleOwner, intentFilter: IntentFilter, receiveCallback: (context: Context, intent: Intent) -> Unit) {
        val broadcastReceiver = registerLocalBroadcastReceiver(context, intentFilter, receiveCallback)
        lifeOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                unRegisterLocalBroadcastReceiver(context, broadcastReceiver)
            }
        })
    }

    /**
     * 注册本地广播
     */
    fun registerLocalBroadcastReceiver(context: Context?, intentFilter: IntentFilter, receiveCallback: (context: Context, intent: Intent) -> Unit): BroadcastReceiver {
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                receiveCallback.invoke(context, intent)
            }
        }
        // A local receiver only gets intents sent through LocalBroadcastManager in this process,
        // as sendLocalBroadcast does, not those from sendBroadcast.
        context?.let { LocalBroadcastManager.getInstance(it).registerReceiver(broadcastReceiver, intentFilter) }
        return broadcastReceiver
    }

    /**
     * 发送非本地广播
     */
    fun sendBroadcast(context: Context?, intent: Intent) {
        // A null context drops the intent without any error.
        context?.sendBroadcast(intent)
    }

    /**
     * 发送本地广播
     */
    fun sendLocalBroadcast(context: Context?, intent: Intent) {
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    /**
     * 移出非本地广播
     */
    fun unRegisterBroadcastReceiver(context: Context?, broadcastReceiver: BroadcastReceiver?) {
        // Removal must match the registration kind: system receivers here, local ones in
        // unRegisterLocalBroadcastReceiver; a null receiver or context skips the call.
        broadcastReceiver?.let { context?.unregisterReceiver(it) }
    }

    /**
     * 移出本地广播
     */
    fun unRegisterLocalBroadcastReceiver(context: Context?, broadcastReceiver: BroadcastReceiver?) {
        broadcastReceiver?.let { context?.let { it1 -> LocalBroadcastManager.getInstance(it1).unregisterReceiver(it) } }
    }
}
