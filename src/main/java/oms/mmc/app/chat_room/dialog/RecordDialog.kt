package oms.mmc.app.chat_room.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import oms.mmc.app.chat_room.R

/**
 * The hold-to-talk hint of the chat room (written from ChatRoomActivity, its caller): shown while a
 * voice message is recorded; it tells the user to slide up to cancel, turns to "release to cancel"
 * while the finger is in the cancel area, says "too short" for a press under a second, and closes
 * when the recording ends.
 */
class RecordDialog(context: Context) : Dialog(context) {

    private val tipView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 14f
        val pad = (24 * context.resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
    private val handler = Handler(Looper.getMainLooper())

    init {
        setContentView(tipView)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#B3000000")))
    }

    fun notifyStartRecord() {
        handler.removeCallbacksAndMessages(null)
        notifyRestoreNormalTouchArea()
        if (!isShowing) show()
    }

    fun notifyTouchCancelArea() {
        tipView.setTextColor(Color.parseColor("#FF5A5A"))
        tipView.setText(R.string.chat_record_release_cancel)
    }

    fun notifyRestoreNormalTouchArea() {
        tipView.setTextColor(Color.WHITE)
        tipView.setText(R.string.chat_record_slide_cancel)
    }

    /** The press was shorter than a second: the hint says so for a moment, then closes. */
    fun notifyTouchIntervalTimeSmall() {
        tipView.setTextColor(Color.WHITE)
        tipView.setText(R.string.chat_record_too_short)
        handler.postDelayed({ if (isShowing) dismiss() }, 800)
    }

    fun notifyFinishRecord() {
        handler.removeCallbacksAndMessages(null)
        if (isShowing) dismiss()
    }
}
