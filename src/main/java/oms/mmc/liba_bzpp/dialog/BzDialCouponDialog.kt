/*
 * Shows a free-coupon popup with a caller-supplied title and an hours:minutes:seconds countdown
 * that dismisses the popup once it passes zero. onCreate sets the title, wires the close and enter
 * buttons, and then starts the countdown. The scheduled task decrements remainingSeconds on a pool
 * thread and posts redraws or the dismiss to the UI thread. onDestroy cancels the same
 * countdownTask so no ticks outlive the popup.
 */
package oms.mmc.liba_bzpp.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup as Popup
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.manage.BzDealManage

class BzDialCouponDialog(
    context: Context,
    private val title: String?,
    private val enterCallback: (CenterPopupView) -> Unit
) : CenterPopupView(context) {
    
    private var countdownTask: ScheduledFuture<*>? = null
    private var remainingSeconds = BzDealManage.getBzDialogCountTime()
    
    /**
     * Each field is padded to two digits. For example, 7322 gives 2 hours, (7322 % 3600)/60 =
     * 122/60 = 2 minutes and 2 seconds, shown as 02:02:02. A value of 59 shows as 00:00:59.
     */
    private fun updateCountdownViews(seconds: Int) {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        
        findViewById<TextView>(R.id.vTvHour)?.text = if (hours < 10) "0$hours" else hours.toString()
        findViewById<TextView>(R.id.vTvMinute)?.text = if (minutes < 10) "0$minutes" else minutes.toString()
        findViewById<TextView>(R.id.vTvSeconds)?.text = if (secs < 10) "0$secs" else secs.toString()
    }
    
    private fun startCountdown() {
        updateCountdownViews(remainingSeconds)
        
        // The first decrement happens one second after the initial draw. When the count drops
        // below zero it is clamped to 0, the task cancels itself and the popup is dismissed, one
        // second after 00:00:00 was shown.
        countdownTask = ThreadPoolManager.getInstance().scheduledThreadPool.scheduleAtFixedRate({
            remainingSeconds--
            if (remainingSeconds < 0) {
                remainingSeconds = 0
                countdownTask?.cancel(true)
                // The dismiss and redraws run on the UI thread because the task body runs on a
                // pool thread.
                ThreadPoolManager.runOnUiThread(context) {
                    dismiss()
                }
            } else {
                ThreadPoolManager.runOnUiThread(context) {
                    updateCountdownViews(remainingSeconds)
                }
            }
        }, 1, 1, TimeUnit.SECONDS)
    }
    
    override fun getImplLayoutId(): Int {
        return R.layout.lj_bzpp_dialog_coupon_free_time
    }
    
    override fun getPopupWidth(): Int {
        return 310f.dp2pxExt()
    }
    
    /**
     * Stops the repeating task before the popup is torn down.
     */
    override fun onDestroy() {
        countdownTask?.cancel(true)
        super.onDestroy()
    }
    
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        
        this.findViewById<TextView>(R.id.vTvCouponTitle)?.text = title
        
        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismiss()
        }
        findViewById<View>(R.id.vTvEnter).dealClickExt {
            // Only the popup is passed, with no price. Closing it after the enter button is left
            // to the caller.
            enterCallback.invoke(this)
        }
        startCountdown()
    }
    
    /**
     * With outside-touch and back-press dismissal off, the close icon, the caller or the countdown
     * are the only ways out.
     */
    override fun showNow() {
        Popup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(this).show()
    }
}
