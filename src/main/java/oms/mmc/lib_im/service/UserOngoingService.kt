/*
 * The user-side service follows the same pattern: it is started through the companion with the
 * application context, observes the process lifecycle and TRTCManager.connectState, and acts only
 * while the app is in the background. In that case, CALLING promotes the service to the foreground
 * with calling notice 100001, NONE drops the foreground, and other states leave things as they
 * are. Returning to the foreground always stops the foreground. It has no floating window or
 * online flag.
 */
package oms.mmc.lib_im.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import oms.mmc.fortunetelling.baselibrary.manage.SuperSystemManage as Utils
import oms.mmc.lib_im.IMConstants.ConnectState
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.activity.UserChatActivity
import oms.mmc.lib_im.utils.NotificationUtils

class UserOngoingService : Service(), LifecycleOwner {
    /**
     * Set to CREATED, then RESUMED by onStartCommand, then DESTROYED. The connectState observer
     * delivers values only once RESUMED is reached.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    companion object {
        fun start() {
            val context = Utils.getApp()
            val intent = Intent(context, UserOngoingService::class.java)
            context.startService(intent)
        }

        fun stop() {
            val context = Utils.getApp()
            val intent = Intent(context, UserOngoingService::class.java)
            context.stopService(intent)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        // Updates are gated on inBackground, so state changes while the app is visible post
        // nothing.
        TRTCManager.connectState.observe(this, Observer {
            if (inBackground) {
                updateOngoingNotice(Utils.getApp())
            }
        })
    }

    override fun onDestroy() {
        // The process observer is removed first, so no startForeground call reaches a service that
        // is being destroyed.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appLifecycleObserver)
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        stopForeground(true)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        return START_STICKY
    }

    /**
     * Written only by the process observer's onStart and onStop.
     */
    var inBackground = false

    private val appLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
        }

        override fun onPause(owner: LifecycleOwner) {
        }

        override fun onStart(owner: LifecycleOwner) {
            inBackground = false
            // Also removes notice 100001, because that notice was posted through startForeground.
            stopForeground(true)
        }

        override fun onStop(owner: LifecycleOwner) {
            inBackground = true
            updateOngoingNotice(this@UserOngoingService)
        }

        override fun onCreate(owner: LifecycleOwner) {
        }

        override fun onDestroy(owner: LifecycleOwner) {
        }
    }

    private fun updateOngoingNotice(context: Context) {
        val connectState = TRTCManager.connectState.value
        // RING and any other state fall through, so the foreground state and notice stay as they
        // were.
        when (connectState) {
            ConnectState.CALLING -> {
                val intent = UserChatActivity.getChatUiIntent(context, TRTCManager.callingUserId)
                val callingNotice = NotificationUtils.getCallingNotice(intent)
                // If startForeground throws, the service stays in the background with no calling
                // notice. The next connectState change while in the background tries again.
                try {
                    startForeground(100001, callingNotice)
                } catch (e: IllegalStateException) {
                    // Android 12+ refuses startForeground while the app is in the background.
                }
            }
            ConnectState.NONE -> {
                // Ends the foreground state and removes the calling notice once the connection is
                // gone.
                stopForeground(true)
            }
            else -> {
            }
        }
    }

}
