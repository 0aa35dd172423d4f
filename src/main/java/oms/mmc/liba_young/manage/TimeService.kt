/*
 * Counts how long the app stays in the foreground, in 10-second ticks run on a Handler, and keeps
 * the running total, the last tick time and the time the limit was hit in MmkvStore under three
 * "youth_" keys. Creating the service clears a total left over from an earlier calendar day and
 * starts the tick loop. When the total reaches the single-use limit, the loop clears the counters,
 * records when the limit was hit, shows the exit dialog over the top activity and stops the
 * service. Clients that bind get a TimeBinder to stop the service or clear the stored values.
 * mIsStartTimer ensures onCreate and onStartCommand post only one tick chain between them.
 */
package oms.mmc.liba_young.manage

import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import app.config.ConfigHolder
import java.util.Calendar
import app.belmenia.TimeUpListener
import app.manager.AppActivityManager
import app.manager.YoungPatternManager
import oms.mmc.util.LogUtil
import oms.mmc.util.MmkvStore

class TimeService : Service() {

    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null
    /**
     * Set to true whenever the loop is halted, so that the next onStartCommand posts a fresh
     * chain. While it stays false, onStartCommand posts nothing.
     */
    private var mIsStartTimer = false
    private var mListener: TimeUpListener? = null

    /**
     * Each onBind call returns a new instance, so stopServiceFlag is held per binder object and
     * not shared across the service.
     */
    inner class TimeBinder : Binder() {
        private var stopServiceFlag = false

        fun setTimeListener(callback: TimeUpListener) {
            mListener = callback
            stopServiceFlag = false
        }

        /**
         * Sets mIsStartTimer so a later start command restarts counting, zeroes all three stored
         * values, then removes any pending tick so the loop cannot write them again.
         */
        fun stopService(connection: ServiceConnection?) {
            LogUtil.e(ConfigHolder.TAG, "TimeServiceStopService")
            try {
                mIsStartTimer = true
                MmkvStore.put(applicationContext, "youth_last_time_time", 0L)
                MmkvStore.put(applicationContext, "youth_total_time", 0)
                MmkvStore.put(applicationContext, "youth_over_time", 0L)
                stopSelf()
                mHandler?.removeCallbacks(mRunnable)
                mHandler?.removeMessages(0)
                stopServiceFlag = true
            } catch (e: Exception) {
                LogUtil.e(ConfigHolder.TAG, "TimeServiceStopService" + e.localizedMessage)
            }
        }

        fun isStopService(): Boolean {
            return stopServiceFlag
        }

        fun resetCache() {
            MmkvStore.put(applicationContext, "youth_last_time_time", 0L)
            MmkvStore.put(applicationContext, "youth_total_time", 0)
            MmkvStore.put(applicationContext, "youth_over_time", 0L)
        }

        fun setStopService(isStop: Boolean) {
            stopServiceFlag = isStop
        }
    }

    private fun initTimer() {
        if (mHandler == null) {
            // A Handler built without arguments uses the looper of the creating thread, which is
            // the main thread in onCreate, so ticks run there.
            mHandler = Handler()
        }

        if (mRunnable == null) {
            // Every 10 seconds in the foreground, adds 10 seconds to the stored total
            // and shows the exit dialog once the single-use limit is reached.
            mRunnable = object : Runnable {
                override fun run() {
                    if (YoungPatternManager.isForeground) {
                        // The stored value is in seconds. For a limit of 40 minutes it is compared
                        // against 2400.
                        var tempTotalTime =
                            MmkvStore.get(applicationContext, "youth_total_time", 0)
                                    as Int

                        LogUtil.e(ConfigHolder.TAG, "时间：" + tempTotalTime)

                        // The check runs before the add. A total of 2390 becomes 2400 on one tick,
                        // and the dialog shows on the following tick.
                        if (tempTotalTime >= YoungPatternManager.mYoungPatternSingleMinutes * 60) {
                            LogUtil.e(ConfigHolder.TAG, "时间到")
                            MmkvStore.put(
                                applicationContext,
                                "youth_last_time_time",
                                0L
                            )
                            MmkvStore.put(applicationContext, "youth_total_time", 0)
                            MmkvStore.put(
                                applicationContext,
                                "youth_over_time",
                                System.currentTimeMillis()
                            )

                            mHandler?.removeCallbacks(mRunnable!!)
                            mHandler?.removeMessages(0)

                            val activity = AppActivityManager.getTopActivity()
                            if (activity != null) {
                                YoungPatternManager.showExitYouthModelDialog(activity)
                            }

                            // Lets a later onStartCommand restart the loop after the service has
                            // stopped itself.
                            mIsStartTimer = true
                            stopSelf()
                            return
                        }

                        MmkvStore.put(
                            applicationContext,
                            "youth_last_time_time",
                            System.currentTimeMillis()
                        )
                        tempTotalTime += 10
                        MmkvStore.put(applicationContext, "youth_total_time", tempTotalTime)
                    }

                    // Ticks in the background only reschedule, so background time is never added
                    // to the total.
                    mHandler?.postDelayed(this, 10000)
                }
            }
        }
    }

    // Clears the accumulated time when the last recorded tick was on another day.
    private fun resetDailyTotal() {
        val tempLastTime =
            MmkvStore.get(applicationContext, "youth_last_time_time", 0L) as Long

        val lastCalendar = Calendar.getInstance()
        // When no tick has been stored, the value is 0 and falls on an earlier day, so the reset
        // below still runs.
        lastCalendar.setTimeInMillis(tempLastTime)

        val newCalendar = Calendar.getInstance()
        // Both year and day of year are compared, because the same day of year in a different year
        // is a different day.
        if (lastCalendar.get(Calendar.YEAR) != newCalendar.get(Calendar.YEAR) ||
            lastCalendar.get(Calendar.DAY_OF_YEAR) != newCalendar.get(Calendar.DAY_OF_YEAR)
        ) {
            MmkvStore.put(applicationContext, "youth_last_time_time", 0L)
            MmkvStore.put(applicationContext, "youth_total_time", 0)
        }
    }

    private fun postTimer() {
        // The first tick comes 2 seconds after posting, and every later tick comes 10 seconds
        // after the one before it.
        mHandler?.postDelayed(mRunnable, 2000)
    }

    override fun onBind(intent: Intent?): IBinder? {
        LogUtil.e(ConfigHolder.TAG, "TimeServiceOnBind")
        return TimeBinder()
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.e(ConfigHolder.TAG, "TimeServiceOnCreate")
        initTimer()
        resetDailyTotal()
        // The flag starts false, so a new instance posts here. The onStartCommand that follows
        // then finds it false and does not post a second chain.
        if (!mIsStartTimer) {
            postTimer()
        }
    }

    override fun onDestroy() {
        LogUtil.e(ConfigHolder.TAG, "TimeServiceOnDestroy")
        mHandler?.removeCallbacks(mRunnable)
        mHandler?.removeMessages(0)
        mIsStartTimer = true
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtil.e(ConfigHolder.TAG, "TimeServiceOnStartCommand")

        if (mIsStartTimer) {
            mIsStartTimer = false
            postTimer()
        }

        // If the system kills the process, it recreates the service, and onCreate starts counting
        // again.
        return Service.START_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }
}
