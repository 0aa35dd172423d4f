/*
 * A bottom popup that lists the level_1 pay points of payData, shows an optional sale price with a
 * countdown, and reports the chosen item to payCallback. onCreate decides whether a sale applies,
 * draws the price state, and starts the countdown only in that case. It then builds the title
 * around the user's name and fills the list, whose selection the pay button reads. When the
 * countdown expires, the sale is withdrawn and the normal buy text is restored, while the popup
 * stays open.
 */
package oms.mmc.liba_bzpp.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.lxj.xpopup.core.BottomPopupView

import com.lxj.xpopup.XPopup as Popup

import java.util.concurrent.ScheduledFuture

import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.BzPayPointData
import oms.mmc.liba_bzpp.bean.BzPayPointLevelData
import oms.mmc.liba_bzpp.holder.BzPay1Binder
import oms.mmc.liba_bzpp.manage.BzDealManage

class BzPayDialog(
    context: Context,
    val payData: BzPayPointLevelData,
    val salePrice: String? = null,
    val payCallback: (BottomPopupView, BzPayPointData, Double) -> Unit
) :
    BottomPopupView(context) {

    /**
     * True only when salePrice parses to a positive number. The countdown sets it back to false on
     * expiry, which also changes the amount sent on pay.
     */
    private var hasSalePrice: Boolean = false

    override fun getImplLayoutId(): Int {
        return R.layout.lj_bzpp_dialog_pay
    }

    private var countdownFuture: ScheduledFuture<*>? = null
    private var remainingSeconds = BzDealManage.getBzDialogCountTime()

    /**
     * Uses the same hour, minute and second split with zero padding, so 59 gives "00", "00" and
     * "59".
     */
    private fun updateTimeViews(seconds: Int) {
        val h = seconds / 3600
        val m = (seconds % 3600) / 60
        val s = seconds % 60
        findViewById<TextView>(R.id.vTvHour)?.text = if (h < 10) "0$h" else "$h"
        findViewById<TextView>(R.id.vTvMinute)?.text = if (m < 10) "0$m" else "$m"
        findViewById<TextView>(R.id.vTvSeconds)?.text = if (s < 10) "0$s" else "$s"
    }

    private fun startCountdown() {
        updateTimeViews(remainingSeconds)
        countdownFuture = ThreadPoolManager.instance.scheduledThreadPool.scheduleAtFixedRate({
            remainingSeconds--
            if (remainingSeconds < 0) {
                // On expiry the count is clamped and the ticker is cancelled, then the UI thread
                // drops the sale state instead of dismissing.
                remainingSeconds = 0
                countdownFuture?.cancel(true)
                ThreadPoolManager.runOnUiThread(context) {
                    hasSalePrice = false
                    refreshPriceView()
                }
            } else {
                ThreadPoolManager.runOnUiThread(context) {
                    updateTimeViews(remainingSeconds)
                }
            }
        }, 1, 1, java.util.concurrent.TimeUnit.SECONDS)
    }

    /**
     * Toggles the countdown row and the button text together. It is called at creation and again
     * when the countdown expires.
     */
    fun refreshPriceView() {
        if (hasSalePrice) {
            findViewById<View>(R.id.vLlTime)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.vTvPay)?.text =
                getStringForResExt(R.string.lj_bzpp_format_sale_buy, salePrice)
        } else {
            findViewById<View>(R.id.vLlTime)?.visibility = View.GONE
            findViewById<TextView>(R.id.vTvPay)?.text =
                getStringForResExt(R.string.lj_buy_now)
        }
    }

    override fun onDestroy() {
        countdownFuture?.cancel(true)
        super.onDestroy()
    }

    override fun onCreate() {
        // "19.9" gives true, while "0", "-1", text that is not a number, empty or null all give
        // false.
        hasSalePrice = !salePrice.isNullOrEmpty() && (salePrice?.toDoubleOrNull() ?: 0.0) > 0.0
        refreshPriceView()

        // 检测到有折扣价才启动倒计时，否则不启动
        if (hasSalePrice) {
            startCountdown()
        }

        val mUserRecord = LJUserManage.getDefaultUserRecord()
        // For the example record a fixed string resource stands in for the user's name.
        val userName = if (LJUserManage.isExampleRecord(mUserRecord.id)) {
            getStringForResExt(R.string.lj_service_ning)
        } else {
            mUserRecord.name
        }
        val title = findViewById<TextView>(R.id.vTvTitle)
        val text = getStringForResExt(R.string.lj_bzpp_format_choose_buy, userName)
        // The name is highlighted in the given colour inside the formatted title text.
        title.setColorTextClickExt(text, userName!!, getColorForResExt(R.color.lj_service_color_ff5e5e))

        findViewById<TextView>(R.id.vTvTip)?.text =
            getStringForResExt(R.string.lj_bzpp_one_pay_free_see)

        val vRvPay = findViewById<RecyclerView>(R.id.vRvPay)
        val adapter = MultiTypeAdapter()
        // The binder's position is the selected row, and the pay click reads it.
        val mBzPay1Binder = BzPay1Binder(0) {

        }
        adapter.register(mBzPay1Binder)
        // A null level_1 leaves the list empty, and the pay click then finds no item.
        payData.level_1?.forEach {
            val item = BzPay1Binder.PayItem(
                it.name,
                it.description,
                it.adjustment_amount,
                it.type_amount,
                it.amount,
                it.tag,
                it.extend
            )
            // Rows are appended to the items field, which is already built because property
            // initialisers run in the constructor before onCreate.
            items.add(item)
        }
        adapter.items = items
        vRvPay?.adapter = adapter

        findViewById<View>(R.id.vTvPay).dealClickExt {
            // A selected position that does not resolve to an item makes the click do nothing.
            val listItemExt = payData.level_1?.getListItemExt(mBzPay1Binder.position)
            if (listItemExt != null) {
                // The third argument is the sale price while the sale is active, and 0.0
                // otherwise, including after the countdown expires.
                payCallback(
                    this,
                    listItemExt,
                    if (hasSalePrice && !salePrice.isNullOrEmpty()) (salePrice.toDoubleOrNull() ?: 0.0) else 0.0
                )
            }
        }
        findViewById<View>(R.id.vIvClose).dealClickExt { dismiss() }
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

    /**
     * Backs the adapter. It is declared after onCreate but created at construction time.
     */
    private val items = ArrayList<Any>()

}
