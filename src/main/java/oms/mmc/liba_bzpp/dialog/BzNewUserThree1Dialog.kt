/*
 * Shows a new-user gift popup whose title, description and coupon rows come from the passed data,
 * and lets the user claim a row's coupon. A "get" tap claims it at once if the user is logged in;
 * otherwise this popup closes and a teaser coupon dialog appears. From the teaser, the user can
 * log in or go straight to the row's action. When logging in, this popup is shown again with the
 * row stored as pending, and a login broadcast receiver then claims it. A claim swaps the list for
 * a progress bar while it runs, then shows a result dialog whose button opens the row's action
 * after recording tracking data.
 */
package oms.mmc.liba_bzpp.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lzy.okgo.utils.HttpErrorUtil
import app.http.callback.JsonCallback
import app.http3.ApiResponse as Response
import app.login.MsgHandler
import oms.mmc.centerservice.bean.CouponBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.HighlightTitleAdapter
import oms.mmc.liba_bzpp.bean.BzNewUserType3
import oms.mmc.liba_bzpp.bean.BzNewUserTypeBean
import com.lxj.xpopup.XPopup as Popup
import com.lxj.xpopup.interfaces.SimpleCallback as SimplePopupCallback
import java.util.ArrayList

/**
 * The rows in data.list drive both the adapter and every later lookup by position, so the
 * adapter's positions must match that list's order.
 */
class BzNewUserThree1Dialog(context: Context, val data: BzNewUserType3) : CenterPopupView(context) {

    /**
     * Registered in onCreate and unregistered in onDestroy, so login broadcasts only reach this
     * popup while it exists.
     */
    private var receiver: BroadcastReceiver? = null

    /**
     * Set only when the popup is re-shown to start a login from the teaser dialog, and read by the
     * login receiver to know which row to claim.
     */
    private var pendingItem: BzNewUserTypeBean? = null

    override fun getImplLayoutId(): Int {
        return R.layout.lj_bzpp_dialog_new_user_three1
    }

    /**
     * Caps the popup at 310dp, converted to pixels for the current screen density.
     */
    override fun getMaxWidth(): Int {
        return 310f.dp2pxExt()
    }

    override fun onDestroy() {
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
        super.onDestroy()
    }

    override fun onCreate() {
        // Once a successful login of this app is broadcast, claim the coupon the user picked before logging in
        receiver = SuperIntentManage.registerBroadcastReceiver(context, IntentFilter("mmc.talvavan.login.action")) { ctx: Context?, intent: Intent? ->
            if (intent?.getStringExtra("talvavan_login_pkg") != ctx?.packageName) {
                // Login broadcasts from other packages are ignored, because their package extra
                // does not match this app's package name.
                return@registerBroadcastReceiver
            }
            val loginType = intent?.getIntExtra("talvavan_login_type", -1)
            // A missing type extra reads as -1, so only broadcasts that explicitly carry type 1
            // lead to a claim.
            if (loginType == 1) {
                // If no row is pending, for example when the login was started elsewhere, the
                // broadcast does nothing here.
                pendingItem?.let {
                    receiveCoupon(it)
                }
            }
        }
        findViewById<TextView>(R.id.vTvTitle)?.text = data.title
        findViewById<TextView>(R.id.vTvDes)?.text = data.desc
        val rv = findViewById<RecyclerView>(R.id.vRv)
        val adapter = HighlightTitleAdapter()
        val list: ArrayList<HighlightTitleAdapter.HighlightItem> = arrayListOf()
        data.list?.forEach {
            list.add(HighlightTitleAdapter.HighlightItem(it.name, it.c_name, it.content))
        }
        adapter.upData(list, false)
        rv?.adapter = adapter
        // Only taps on the row's vTvGet child are routed to onChildClick, not taps on the whole
        // row.
        adapter.setNeedListenerChildId({ view, position ->
            onChildClick(view, position)
        }, R.id.vTvGet)

        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismiss()
        }
    }

    private fun onChildClick(view: View, position: Int) {
        // Logged-in users claim immediately; for a position with no row, getListItemExt's null
        // result makes the tap do nothing.
        if (MsgHandler.getMsgHandler().isLogin) {
            data.list.getListItemExt(position)?.let {
                receiveCoupon(it)
            }
        } else {
            val self = this@BzNewUserThree1Dialog
            val showAfterDismiss: () -> Unit = { showCouponDialog(self, position) }
            // The teaser dialog is built in the dismiss callback, so it appears only after this
            // popup has finished closing.
            dismissWith(showAfterDismiss)
        }
    }

    /**
     * Receives the popup explicitly so the teaser callbacks can re-show that same instance and
     * reach its data and pendingItem. Type 1 from the teaser means "log in and save"; any other
     * type goes straight to the row's action.
     */
    private fun showCouponDialog(dialog: BzNewUserThree1Dialog, position: Int) {
        BzNewUserCouponDialog(
            dialog.context,
            dialog.data.list.getListItemExt(position)?.coupon_price,
            "新手限时礼券",
            "下单立即折扣",
            "马上保存到账户\n永久可用，永不丢失",
            "点击马上登录账户保存",
            "好的，我知道了",
            { type: Int, centerPopupView: CenterPopupView ->
                if (type == 1) {
                    // Show this dialog again and start the login; the login receiver then claims the coupon
                    centerPopupView.dismissWith {
                        val loginCallback: SimplePopupCallback = object : SimplePopupCallback() {
                            override fun onShow(view: BasePopupView) {
                                dialog.pendingItem = dialog.data.list.getListItemExt(position)
                                val easyLogin = MsgHandler.getMsgHandler()
                                easyLogin?.msgClick?.goLogin(dialog.context)
                            }
                        }
                        // Re-shows the same popup instance with back and outside taps disabled;
                        // the callback's onShow stores the row and starts login only once the
                        // popup is visible again.
                        Popup.Builder(dialog.context)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .setPopupCallback(loginCallback)
                            .asCustom(dialog).show()
                    }
                } else {
                    // Before opening the row's action, records the pay source "new_popups" and pay
                    // point 2 with the new-user popup label.
                    centerPopupView.dismissWith {
                        val centerService = EventTracker
                        centerService.putPaySourcePath("new_popups")
                        val centerService2 = EventTracker.PayPointTracker
                        centerService2.putPayPoint(2, "新手弹窗")
                        SuperIntentManage.openToAction(dialog.context, dialog.data.list.getListItemExt(position)?.action)
                    }
                }
            }
        ).showNow()
    }

    /**
     * Hides the list and shows the progress bar until the request finishes. Success with a body
     * replaces this popup with a result dialog, a missing body shows a failure toast, and an error
     * shows the message taken from the response.
     */
    private fun receiveCoupon(item: BzNewUserTypeBean) {
        findViewById<RecyclerView>(R.id.vRv).visibility = View.GONE
        findViewById<ProgressBar>(R.id.vProgressBar).visibility = View.VISIBLE

        PlusNetManager.requestReceiveCoupon(item.task_id, object : JsonCallback<CouponBean>() {
            override fun onError(response: Response<CouponBean>?) {
                super.onError(response)
                val error = HttpErrorUtil.getErrorInfo(response)
                showToastExt(error?.msg)
            }

            // Runs after success or error, so the list comes back even when the request fails.
            override fun onFinish() {
                super.onFinish()
                findViewById<RecyclerView>(R.id.vRv).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.vProgressBar).visibility = View.GONE
            }

            override fun onSuccess(response: Response<CouponBean>?) {
                val t = response?.body()
                if (t != null) {
                    // The popup closes first; the toast and result dialog appear in the dismiss
                    // callback.
                    this@BzNewUserThree1Dialog.dismissWith {
                        showToastExt("领取成功！")
                        // The amount is cut to a whole number, so "15.50" parses to 15.5 and shows
                        // as "15"; a missing or non-numeric amount shows as an empty string.
                        BzNewUserCouponDialog(
                            this@BzNewUserThree1Dialog.context,
                            t.amount?.toDoubleOrNull()?.toInt()?.toString() ?: "",
                            "新手限时礼券",
                            "下单立即折扣",
                            t.name,
                            "立即使用",
                            null,
                            { _: Int, baseCenterPopupView: CenterPopupView ->
                                baseCenterPopupView.dismissWith {
                                    val centerService = EventTracker
                                    centerService.putPaySourcePath("new_popups")
                                    val centerService2 = EventTracker.PayPointTracker
                                    centerService2.putPayPoint(2, "新手弹窗")
                                    SuperIntentManage.openToAction(this@BzNewUserThree1Dialog.context, item.action)
                                }
                            }
                        ).showNow()
                    }
                } else {
                    // A response without a body counts as a failed claim, even though onSuccess
                    // was called.
                    showToastExt("领取失败！")
                }
            }
        })
    }

    /**
     * Back presses and outside taps do not close the popup; only the close button or code paths
     * that call dismiss do.
     */
    override fun showNow() {
        Popup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false).asCustom(this).show()
    }
}
