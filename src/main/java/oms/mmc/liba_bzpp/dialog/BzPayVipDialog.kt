/*
 * A centred popup that buys a VIP with payKey and reports the result through vipCallback. onCreate
 * registers a login broadcast receiver and then either starts payment at once, when the user is
 * logged in, or switches to the login prompt. Each assignment to vipState re-renders the views
 * through its setter. requestOpenVip sets the paying state and falls back to the retry state on
 * failure or cancel. Success closes the popup and binds the VIP before calling vipCallback(true),
 * and the close button reports false. onDestroy unregisters the receiver.
 */
package oms.mmc.liba_bzpp.dialog

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import app.login.MsgHandler
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_bzpp.R
import app.callback4.ResultListener

class BzPayVipDialog(
        context: Context,
        private val payKey: String?,
        private val vipCallback: (Boolean) -> Unit
) : CenterPopupView(context) {
    /**
     * Kept so that onDestroy unregisters the same receiver that onCreate registered; it stays null
     * until onCreate runs.
     */
    private var loginReceiver: BroadcastReceiver? = null

    // 1: paying, 2: payment failed, 3: not logged in
    private var vipState: Int = 0
        set(value) {
            field = value
            updateVipViews()
        }

    override fun getImplLayoutId(): Int = R.layout.lj_bzpp_dialog_pay_vip

    override fun getPopupWidth(): Int = dp2pxExt(310f)

    /**
     * State 1 hides both the confirm and close buttons, so the user cannot act while payment runs.
     * States 2 and 3 show the same views and differ only in the confirm label. Every lookup uses
     * ?., so a view missing from the layout is skipped.
     */
    private fun updateVipViews() {
        when (vipState) {
            1 -> {
                findViewById<View>(R.id.vLlVipLoad)?.visibility = View.VISIBLE
                findViewById<View>(R.id.vIvVip)?.visibility = View.GONE
                findViewById<TextView>(R.id.vTvConfirm)?.visibility = View.GONE
                findViewById<View>(R.id.vIvClose)?.visibility = View.GONE
            }
            2 -> {
                findViewById<View>(R.id.vLlVipLoad)?.visibility = View.GONE
                findViewById<TextView>(R.id.vTvConfirm)?.visibility = View.VISIBLE
                findViewById<View>(R.id.vIvClose)?.visibility = View.VISIBLE
                findViewById<View>(R.id.vIvVip)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.vTvConfirm)?.apply {
                    text = "好的，确认领取"
                }
            }
            3 -> {
                findViewById<View>(R.id.vLlVipLoad)?.visibility = View.GONE
                findViewById<TextView>(R.id.vTvConfirm)?.visibility = View.VISIBLE
                findViewById<View>(R.id.vIvClose)?.visibility = View.VISIBLE
                findViewById<View>(R.id.vIvVip)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.vTvConfirm)?.apply {
                    text = "好的，立即登陆领取"
                }
            }
        }
    }

    override fun onDestroy() {
        SuperIntentManage.unRegisterBroadcastReceiver(context, loginReceiver)
        super.onDestroy()
    }

    override fun onCreate() {
        loginReceiver = SuperIntentManage.registerBroadcastReceiver(context, IntentFilter("mmc.talvavan.login.action")) { context, intent ->
            if (intent?.getStringExtra("talvavan_login_pkg") != context?.packageName) {
                return@registerBroadcastReceiver
            }

            // Only login type 1 starts payment; a missing extra yields the default -1 and is
            // ignored.
            if (intent?.getIntExtra("talvavan_login_type", -1) == 1) {
                requestOpenVip()
            }
        }

        if (MsgHandler.getMsgHandler().isLogin) {
            requestOpenVip()
        } else {
            vipState = 3
        }

        // When the user is logged out, tapping confirm opens login, and the receiver registered
        // above resumes payment once the login broadcast arrives.
        findViewById<View>(R.id.vTvConfirm).dealClickExt {
            if (MsgHandler.getMsgHandler().isLogin) {
                requestOpenVip()
            } else {
                vipState = 3
                MsgHandler.getMsgHandler()?.msgClick?.goLogin(context)
            }
        }

        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismissWith {
                vipCallback(false)
            }
        }
    }

    fun requestOpenVip() {
        // Payment needs an Activity; any other context returns silently and leaves vipState
        // unchanged.
        val activity = context as? Activity ?: return

        vipState = 1

        LJSuperPayManage.BaziPay.payBzVip(activity, payKey, object : ResultListener {
            // Cancelling returns to the retry state, so the close button is shown again.
            override fun onCancel() {
                vipState = 2
            }

            override fun onFail(msg: String?) {
                showToastExt(msg)
                vipState = 2
            }

            override fun onSuccess(msg: String?) {
                // The popup closes first, and msg is then handed to dealBindVip; vipCallback(true)
                // runs only in its completion block.
                dismissWith {
                    VipManage.dealBindVip(activity, msg, true) {
                        vipCallback(true)
                    }
                }
            }

        })
    }

    /**
     * Outside taps and the back key are disabled, so the popup closes only through the close
     * button or a successful payment.
     */
    override fun showNow() {
        XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(this)
                .show()
    }
}
