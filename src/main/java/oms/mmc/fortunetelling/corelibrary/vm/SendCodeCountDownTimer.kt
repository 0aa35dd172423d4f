/*
 * Counts down 60 seconds in 1-second ticks, setting the remaining milliseconds on the view model's
 * tick data, and 0 at the end.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.os.CountDownTimer

class SendCodeCountDownTimer(private val vm: NewLoginVM) : CountDownTimer(60 * 1000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        vm.getTimeTickData().value = millisUntilFinished
    }

    override fun onFinish() {
        vm.getTimeTickData().value = 0L
    }
}
