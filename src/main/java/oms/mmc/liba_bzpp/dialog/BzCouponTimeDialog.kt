/*
 * Shows a coupon popup with a price, title and description, plus an hours:minutes:seconds
 * countdown that starts from BzDealManage.getBzDialogCountTime() and closes the popup when it runs
 * out. onCreate fills the views, wires the buttons and then starts the countdown. The scheduled
 * task lowers remainingSeconds on a pool thread and posts each redraw, or the final dismiss, to
 * the UI thread. countdownTask is shared by startCountdown, the task itself and onDestroy, which
 * cancels it. The enter button passes the price to the caller instead of closing the popup.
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
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.manage.BzDealManage

class BzCouponTimeDialog(
    context: Context,
    private val price: Double?,
    private val title: String?,
    private val desc: String?,
    private val enterCallback: (Double, CenterPopupView) -> Unit
) : CenterPopupView(context) {
    
    private var countdownTask: ScheduledFuture<*>? = null
    private var remainingSeconds = BzDealManage.getBzDialogCountTime()
    
    /**
     * Splits a second count into zero-padded fields. For example, 3725 gives 3725/3600 = 1 hour,
     * (3725 % 3600)/60 = 125/60 = 2 minutes and 5 seconds, shown as 01, 02 and 05. Hours of 100 or
     * more show all their digits.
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
        
        // The first tick comes one second after the initial draw, then one tick per second.
        // Starting at 3, the screen shows 3, 2, 1 and 0. The tick that takes the count to -1
        // clamps it to 0, cancels the task and dismisses, so the popup closes one second after
        // 00:00:00 appears.
        countdownTask = ThreadPoolManager.getInstance().scheduledThreadPool.scheduleAtFixedRate({
            remainingSeconds--
            if (remainingSeconds < 0) {
                remainingSeconds = 0
                countdownTask?.cancel(true)
                // Views may only be touched on the UI thread, so both the dismiss and the redraws
                // are posted there from the pool thread.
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
        return R.layout.lj_bzpp_dialog_coupon_time
    }
    
    override fun getPopupWidth(): Int {
        return 310f.dp2pxExt()
    }
    
    /**
     * Cancels the repeating task so that it stops posting redraws and dismisses for a destroyed
     * popup.
     */
    override fun onDestroy() {
        countdownTask?.cancel(true)
        super.onDestroy()
    }
    
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        
        this.findViewById<TextView>(R.id.vTvCouponPrice)?.text = "¥${price.toString().priceRemove0Ext()}"
        this.findViewById<TextView>(R.id.vTvCouponTitle)?.text = title
        this.findViewById<TextView>(R.id.vTvCouponDes)?.text = desc
        
        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismiss()
        }
        findViewById<View>(R.id.vTvEnter).dealClickExt {
            // A null price is passed as 0.0. The popup itself is handed over so the caller decides
            // whether to dismiss it.
            enterCallback.invoke(price ?: 0.0, this)
        }
        findViewById<View>(R.id.vTvBottomEnter).dealClickExt {
            dismiss()
        }
        
        startCountdown()
    }
    
    /**
     * Outside touches and the back key are disabled, so the popup closes only through its buttons,
     * the enter callback or the countdown.
     */
    override fun showNow() {
        Popup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(this).show()
    }
}
