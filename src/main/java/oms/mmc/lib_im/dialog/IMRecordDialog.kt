/*
 * Runs a recording countdown of at most 120 seconds in a center popup. startCountdown ticks once a
 * second on a pool thread and posts the elapsed-time text and the hint text to the UI thread. When
 * the loop ends, it dismisses the popup and then calls finishCallback. setIsCanCancel switches the
 * hint background and text between the cancel and no-cancel states, and onDestroy clears running
 * so the loop stops ticking.
 */
package oms.mmc.lib_im.dialog

import android.content.Context
import android.os.SystemClock
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import oms.mmc.lib_im.R

class IMRecordDialog(context: Context, private val finishCallback: (() -> Unit)) :
    CenterPopupView(context) {
    private var running = false
    private var totalTime = 0
    private var isCancel: Boolean = false

    override fun getImplLayoutId(): Int {
        return R.layout.im_dialog_record
    }

    fun setIsCanCancel(isCancel: Boolean) {
        this.isCancel = isCancel
        if (!isCancel) {
            findViewById<AppCompatTextView?>(R.id.vATvContent)?.setBackgroundResource(R.color.transparent)
        } else {
            findViewById<AppCompatTextView?>(R.id.vATvContent)?.setBackgroundResource(R.drawable.im_shape_record_dialog_bottom)
        }
        refreshContentText()
    }

    override fun onDestroy() {
        running = false
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        startCountdown()
        setIsCanCancel(false)
    }

    fun refreshContentText() {
        // totalTime holds the loop index 0..119, so time runs from 120 down to 1; at index 110
        // time is 10, and the last-ten-seconds warning replaces the no-cancel hint.
        val time = 120 - totalTime
        findViewById<AppCompatTextView?>(R.id.vATvContent)?.run {
            text = if (isCancel) {
                getStringForResExt(R.string.im_record_can_cancel)
            } else {
                if (time <= 10) {
                    "${time}s后将停止录音"
                } else {
                    getStringForResExt(R.string.im_record_no_can_cancel)
                }
            }
        }
    }

    fun startCountdown() {
        running = true
        totalTime = 0
        ThreadPoolManager.getInstance().cachedThreadPool.submit {
            for (index in 0 until 120) {
                if (running) {
                    totalTime = index
                    ThreadPoolManager.runOnUiThread(context) {
                        findViewById<AppCompatTextView?>(R.id.vATvTime)?.text =
                            SuperDateManage.getCountTimeStr(index)
                        refreshContentText()
                    }
                    SystemClock.sleep(1000L)
                }
            }
            // Reached both after the full 120 seconds and when running was cleared early, since
            // the remaining iterations are skipped rather than broken out of.
            running = false
            ThreadPoolManager.runOnUiThread(context) {
                dismissWith {
                    finishCallback.invoke()
                }
            }
        }
    }
}
