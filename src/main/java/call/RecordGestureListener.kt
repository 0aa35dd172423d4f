/*
 * Turns touch events on a view into record callbacks with a phase code: 1 on press, 2 on move, 3
 * on release or cancel. Each callback also gets the elapsed whole seconds, which is non-zero only
 * on release, and whether the finger is more than the swipe threshold above where it went down.
 * The press stores the start point and start second that later events measure against.
 */
package call

import android.view.MotionEvent
import android.view.View
import java.util.Calendar
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

/**
 * swipeThreshold is compared against raw screen Y differences.
 */
class RecordGestureListener(
    private val swipeThreshold: Int = dp2pxExt(200f),
    private val recordCallback: (Int, Int, Boolean) -> Unit
) : View.OnTouchListener {

    private var startY = 0f
    private var recordStartSecond = 0
    private var lastStartMillis = 0L

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.rawY
                val currentMs = Calendar.getInstance().timeInMillis
                // Ignore presses that follow the previous start within one second
                if ((currentMs - lastStartMillis) >= 1000) {
                    lastStartMillis = currentMs
                    // Whole epoch seconds, so a release 2.7 s later reports 2 or 3 depending on
                    // second boundaries.
                    recordStartSecond = (System.currentTimeMillis() / 1000).toInt()
                    val space = startY
                    "setOnTouchListener:开始录音$space"
                    recordCallback(1, 0, false)

                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger is above its start, e.g. startY 900 and rawY 600 gives
                // 300.
                val isSwipe = (startY - event.rawY) > swipeThreshold
                val space = startY - event.rawY
                "setOnTouchListener:移动$space$isSwipe"
                recordCallback(
                    2,
                    0,
                    (startY - event.rawY) > swipeThreshold
                )
            }
            // A press dropped by the one-second guard still ends with phase 3, measured from the
            // earlier start second.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val isSwipe = (startY - event.rawY) > swipeThreshold
                val space = startY - event.rawY
                "setOnTouchListener:录音结束$space$isSwipe"
                recordCallback(
                    3,
                    (System.currentTimeMillis() / 1000).toInt() - recordStartSecond,
                    (startY - event.rawY) > swipeThreshold
                )
            }
        }
        // Consumes every event so the view keeps receiving this gesture's move and up events.
        return true
    }

}
