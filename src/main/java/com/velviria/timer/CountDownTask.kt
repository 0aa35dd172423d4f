/*
 * Counts a CountDownView down one second per run on the Timer's background thread by rewriting the
 * view's day, hour, minute and second fields, then asks the view to redraw.
 */
package com.velviria.timer

import android.app.Activity
import oms.mmc.util.LogUtil
import java.util.Timer
import java.util.TimerTask

class CountDownTask(private val timer: Timer, private val view: CountDownView) : TimerTask() {
    override fun run() {
        // Stops counting once the host activity is finishing
        try {
            if ((view.context as Activity).isFinishing) {
                view.timer?.cancel()
                return
            }
        } catch (e: Exception) {
            LogUtil.e("kitView", e.localizedMessage)
        }

        if (view.second - 1 >= 0) {
            view.second -= 1
            // A tick from 0:0:0:1 makes all four fields zero, so timeUp fires, the timer is
            // cancelled, and the display still updates to 00.
            if (view.day == 0 && view.hour == 0 && view.minute == 0 && view.second == 0) {
                view.countDownListener?.timeUp()
                timer.cancel()
            }
        } else {
            // Borrows down the units: day 1 at 0:0:0 becomes day 0 at 23:59:59.
            view.second = 59
            view.minute -= 1
            if (view.minute < 0) {
                view.minute = 59
                view.hour -= 1
                if (view.hour < 0) {
                    view.hour = 23
                    view.day -= 1
                }
            }
        }
        view.updateDisplay()
    }

}
