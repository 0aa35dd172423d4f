/*
 * Countdown with a one-second interval that reports the remaining whole seconds to a callback.
 */
package oms.mmc.lib_im.vm

import android.os.CountDownTimer

class TickCountDownTimer(
    private val onTimeTick: (Int) -> Unit,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors the value, so 2999 ms is reported as 2.
        onTimeTick(millisUntilFinished.div(1000).toInt())
    }

    override fun onFinish() {
    }
}
