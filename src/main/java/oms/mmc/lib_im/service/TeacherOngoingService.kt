/*
 * A started service that is its own LifecycleOwner so it can observe TRTCManager.connectState,
 * while also tracking when the whole process moves between foreground and background. When the app
 * goes to the background, the service runs in the foreground with an ongoing notice (id 100000),
 * shows a floating window and keeps notice 100001 in step with the ring or calling state. When the
 * app returns, all three are removed. Connection-state changes refresh notice 100001 only while
 * inBackground is true. IS_TEACHER_ONLINE is true from onCreate until onDestroy.
 */
package oms.mmc.lib_im.service

import android.app.Notification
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
import oms.mmc.lib_im.activity.TeacherChatActivity
import oms.mmc.lib_im.utils.NotificationUtils
import oms.mmc.lib_im.utils.WindowViewUtils

class TeacherOngoingService : Service(), LifecycleOwner {

    /**
     * Driven by hand: CREATED in onCreate, RESUMED in onStartCommand, DESTROYED in onDestroy. The
     * LiveData observer therefore receives values only after onStartCommand and is removed
     * automatically at DESTROYED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        /**
         * Set only by onCreate and onDestroy. Outside code reads it through IS_TEACHER_ONLINE.
         */
        private var teacherOnline = false
        val IS_TEACHER_ONLINE: Boolean
            get() = teacherOnline

        fun start(context: Context) {
            val intent = Intent(context, TeacherOngoingService::class.java)
            context.startService(intent)
        }

        fun stop(context: Context) {
            val intent = Intent(context, TeacherOngoingService::class.java)
            context.stopService(intent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        teacherOnline = true
        // Adding the observer brings it up to the process's current state. If the app is already
        // visible, onStart runs right away and clears any foreground notice and floating window.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        // LiveData also delivers the current value when the observer becomes active, so an
        // already-active call refreshes the notice at once if the app is in the background.
        TRTCManager.connectState.observe(this, Observer {
            if (inBackground) {
                updateOngoingNotice(Utils.getApp())
            }
        })
    }

    override fun onDestroy() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // The process lifecycle outlives this service. Without this removal it would keep calling
        // startForeground and the floating window on a destroyed service.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appLifecycleObserver)
        teacherOnline = false
        stopForeground(true)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        // START_STICKY asks the system to recreate the service after it is killed. The intent may
        // then be null, but it is not used here.
        return START_STICKY
    }

    /**
     * Written only by the process observer. It decides whether connectState changes touch the
     * notification.
     */
    var inBackground = false

    private val appLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
        }

        override fun onPause(owner: LifecycleOwner) {
        }

        override fun onStart(owner: LifecycleOwner) {
            inBackground = false
            // Removes the ongoing notice 100000 that onStop posted through startForeground.
            stopForeground(true)
            WindowViewUtils.dismissFloatingWindow()
            NotificationUtils.cancelNotice(100001)
        }

        override fun onStop(owner: LifecycleOwner) {
            inBackground = true
            val ongoingNotice: Notification = NotificationUtils.getOngoingNotice()
            // The service enters the foreground first. The floating window and notice 100001 are
            // then added on top.
            startForeground(100000, ongoingNotice)
            WindowViewUtils.showFloatingWindow(this@TeacherOngoingService)
            updateOngoingNotice(this@TeacherOngoingService)
        }

        override fun onCreate(owner: LifecycleOwner) {
        }

        override fun onDestroy(owner: LifecycleOwner) {
        }
    }

    /**
     * RING takes priority and returns early. Otherwise an active call shows a calling notice that
     * opens the chat with callingUserId, and anything else cancels 100001. For example, if the
     * state is RING while isCalling is true, only the ring notice shows.
     */
    fun updateOngoingNotice(context: Context) {
        when (TRTCManager.connectState.value) {
            ConnectState.RING -> {
                NotificationUtils.updateNotice(100001, NotificationUtils.getRingNotice())
                return
            }
            else -> {
            }
        }

        if (TRTCManager.isCalling()) {
            val intent = TeacherChatActivity.getChatIntent(context, TRTCManager.callingUserId)
            val callingNotice = NotificationUtils.getCallingNotice(intent)
            NotificationUtils.updateNotice(100001, callingNotice)
        } else {
            NotificationUtils.cancelNotice(100001)
        }
    }
}
