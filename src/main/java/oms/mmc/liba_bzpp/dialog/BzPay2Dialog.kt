/*
 * A bottom popup that offers one pay item built from payData, with a countdown that closes the
 * popup when it runs out. onCreate fills a one-row MultiTypeAdapter list through BzPay1Binder,
 * sets the title and button texts, and wires the pay and close buttons before it starts the
 * countdown. Each tick runs on the shared scheduled pool and posts its view work to the UI thread.
 * onDestroy cancels the ticker.
 */
package oms.mmc.liba_bzpp.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper

import com.lxj.xpopup.XPopup as Popup

import java.util.concurrent.ScheduledFuture

import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.BzPayPointData
import oms.mmc.liba_bzpp.holder.BzPay1Binder
import oms.mmc.liba_bzpp.manage.BzDealManage

class BzPay2Dialog(
    context: Context,
    val payData: BzPayPointData,
    val contactWrapper: ContactWrapper?,
    val payCallback: (BottomPopupView, BzPayPointData) -> Unit
) : BottomPopupView(context) {
    /**
     * The popup base inflates this layout as the content, so every findViewById below looks inside
     * it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.lj_bzpp_dialog_pay_2
    }

    /**
     * The handle of the one-second ticker, kept so that onDestroy and the final tick can cancel
     * it.
     */
    private var countdownFuture: ScheduledFuture<*>? = null
    /**
     * Read once when the popup is built, then decremented on the pool thread and read inside the
     * posted UI blocks.
     */
    private var remainingSeconds = BzDealManage.getBzDialogCountTime()

    /**
     * Splits the seconds and zero-pads single digits, so 3725 gives h=1, m=(3725%3600)/60=2 and
     * s=5, shown as "01", "02" and "05". Hours have no upper cap.
     */
    fun updateTimeViews(seconds: Int) {
        val h = seconds / 3600
        val m = (seconds % 3600) / 60
        val s = seconds % 60
        findViewById<TextView>(R.id.vTvHour)?.text = if (h < 10) "0$h" else "$h"
        findViewById<TextView>(R.id.vTvMinute)?.text = if (m < 10) "0$m" else "$m"
        findViewById<TextView>(R.id.vTvSeconds)?.text = if (s < 10) "0$s" else "$s"

    }

    /**
     * The starting value is drawn at once, and the first tick comes one second later.
     */
    fun startCountdown() {
        updateTimeViews(remainingSeconds)
        countdownFuture = ThreadPoolManager.instance.scheduledThreadPool.scheduleAtFixedRate({
            remainingSeconds--
            if (remainingSeconds < 0) {
                // When the count drops below zero, it is clamped to 0 and further ticks are
                // cancelled before the dismiss is posted. A starting value of 0 therefore shows
                // zeros for one second and then closes the popup.
                remainingSeconds = 0
                countdownFuture?.cancel(true)
                ThreadPoolManager.runOnUiThread(context) {
                    dismiss()
                }
            } else {
                ThreadPoolManager.runOnUiThread(context) {
                    updateTimeViews(remainingSeconds)
                }
            }
        }, 1, 1, java.util.concurrent.TimeUnit.SECONDS)
    }

    /**
     * Cancelling here stops the pool from posting view updates after the popup is torn down.
     */
    override fun onDestroy() {
        countdownFuture?.cancel(true)
        super.onDestroy()
    }


    override fun onCreate() {
        val vRvPay = findViewById<RecyclerView>(R.id.vRvPay)
        val items = ArrayList<Any>()
        val adapter = MultiTypeAdapter()
        // The selection callback is empty because the pay button always sends payData and never
        // reads a chosen row.
        val mBzPay1Binder = BzPay1Binder(0) {
        }
        adapter.register(mBzPay1Binder)
        items.add(
            BzPay1Binder.PayItem(
                payData.name,
                payData.description,
                payData.adjustment_amount,
                payData.type_amount,
                payData.amount,
                payData.tag,
                payData.extend
            )
        )

        adapter.items = items
        vRvPay?.adapter = adapter
        findViewById<TextView>(R.id.vTvName)?.text =  "追加购买${payData.name}"
        findViewById<TextView>(R.id.vTvPay)?.text =  "立即解锁${payData.name}"
        // The popup itself is passed so the caller can dismiss it after paying.
        findViewById<View>(R.id.vTvPay).dealClickExt {
            payCallback(this,payData)
        }
        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismiss() }

        // Called last, because updateTimeViews needs the inflated views.
        startCountdown()
    }

    /**
     * Back press closes the popup, but touching outside it does not.
     */
    override fun showNow() {
        Popup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asCustom(this)
            .show()
    }
}
