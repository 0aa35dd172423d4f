package oms.mmc.fortunetelling.baselibrary.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * The app's shared thread pools: a cached pool for background work, a scheduled pool for timers,
 * and a hop back to the main thread.
 */
class ThreadPoolManager private constructor() {

    val cachedThreadPool: ExecutorService = Executors.newCachedThreadPool()

    val scheduledThreadPool: ScheduledExecutorService = Executors.newScheduledThreadPool(2)

    fun execute(runnable: Runnable) {
        cachedThreadPool.execute(runnable)
    }

    /** As execute(runnable); type names the kind of work, all of which runs on the cached pool. */
    fun execute(type: Int, runnable: Runnable) {
        cachedThreadPool.execute(runnable)
    }

    companion object {
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @get:JvmName("instance")
        val instance: ThreadPoolManager by lazy { ThreadPoolManager() }

        @JvmStatic
        fun getInstance(): ThreadPoolManager = instance

        /** Runs on the main thread: through the Activity when the context is one, else the main looper. */
        @JvmStatic
        fun runOnUiThread(context: Context?, runnable: Runnable) {
            if (context is Activity) {
                context.runOnUiThread(runnable)
            } else {
                mainHandler.post(runnable)
            }
        }
    }
}
