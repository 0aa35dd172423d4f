/*
 * Binds purchased VIP orders and unsynced orders to the signed-in account and reports the outcome
 * with dialogs and toasts. localVipToAccount is the entry point: it first binds any order stored
 * under HAD_BUY_VIP_NOT_BIND, and otherwise fetches the VIP order list and binds each order whose
 * creation time plus duration is still in the future. bindVipOrder either shows a login prompt or
 * sends the bind request, and on success calls orderSync and refreshUserInfo; refreshUserInfo
 * closes the loading dialog and sends a broadcast. The hadSyncVip flag and the
 * HAD_BUY_VIP_NOT_BIND key are the shared state that decides whether later calls fetch again.
 */
package oms.mmc.fortunetelling.corelibrary.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.Toast
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayPointModel
import com.talvavan.pay.model.PivotModel
import com.talvavan.pay.model.ResultModel
import com.velviria.talvavan.login.http.TalvavanUserInFo
import i.n.a.g_2
import i.q.a.i.a
import i.s.l.a.b.c
import i.s.l.a.d.h_2
import java.text.SimpleDateFormat
import java.util.Calendar
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.corelibrary.R
import org.json.JSONObject
import p.a.l.a.f.e_2
import p.a.l.a.n.d_2
import p.a.l.a.u.b0
import p.a.l.a.v.f_2
import p.a.o0.v

object OrderUtils {

    /**
     * With no user info it only shows a login prompt and leaves the order for a later call;
     * otherwise it shows the f_2 loading dialog and sends the bind request. silent suppresses only
     * the result toasts, not the dialogs. When a user is present, context must be an Activity,
     * because it is cast for the request callback and any other Context throws ClassCastException.
     */
    fun bindVipOrder(orderId: String, context: Context, silent: Boolean){
            val msgHandler = c.getMsgHandler()
            val userInFo = msgHandler.userInFo
            if (userInFo == null) {
                val builder = AlertDialog.Builder(context)
                builder.setMessage("您的订单中存在一份没有绑定到账号下的VIP订单，是否立即绑定享受VIP权益？")
                builder.setCancelable(true)
                builder.setOnCancelListener { }
                builder.setPositiveButton("登录") { dialog, which ->
                    v.put(context, "hadSyncVip", false)
                    p.a.l.b.c.d_2().goLogin(context)
                }
                builder.show()
            } else {
                val dialog =f_2(context)
                dialog.show()
                // The request uses userCenterId and falls back to userId when userCenterId is null
                // or empty.
                var userCenterId = userInFo.userCenterId
                if (userCenterId.isNullOrEmpty()) {
                    userCenterId = userInFo.userId
                }
                d_2.getInstance().RequestVipBug(orderId, userCenterId, object : e_2(context as Activity) {
                    override fun onError(response: a<String>) {
                        // A failed bind clears hadSyncVip so that a later call retries. The
                        // HAD_BUY_VIP_NOT_BIND value is kept, so localVipToAccount tries this same
                        // order again first.
                        v.put(context, "hadSyncVip", false)
                        dialog.dismiss()
                        if (!silent){
                            Toast.makeText(context, "绑定失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                    override fun onSuccess(response: a<String>) {
                        // Emptying this key stops localVipToAccount from binding the same order
                        // again, because it only binds when the stored value is non-empty.
                        v.put(BaseLingJiApplication.getContext(), "HAD_BUY_VIP_NOT_BIND", "")
                        if (!silent){
                            Toast.makeText(context, "绑定成功", Toast.LENGTH_SHORT).show()
                        }
                        // 刷新用户信息
                        orderSync(context)
                        // The loading dialog stays open here until refreshUserInfo receives user
                        // info. orderSync runs without a callback, so its outcome appears as
                        // toasts.
                        refreshUserInfo(context,dialog)
                    }
                })
            }
        }

    /**
     * Dismisses loadingDialog only inside onReceivedUserInFo, so the dialog stays open if that
     * callback never fires. The received isVip value is passed to setVip before the broadcast is
     * sent with the package name and type 4 as extras.
     */
    fun refreshUserInfo(context: Context, loadingDialog: f_2) {
        h_2().getUserInFo(context, object : h_2.q_2 {
            override fun onReceivedUserInFo(fo: TalvavanUserInFo) {
                loadingDialog.dismiss()
                val client = i.s.e.i.c.getInstance(context)
                client.setVip(fo.isVip)

                val intent = Intent()
                intent.action = "mmc.talvavan.login.action"
                intent.putExtra("talvavan_login_pkg", context.packageName)
                intent.putExtra("talvavan_login_type", 4)
                context.sendBroadcast(intent)
            }
        })
    }


    /**
     * 获取本地VIP到本账号
     */
    fun localVipToAccount(context: Context, ignoreSynced: Boolean = true, silent: Boolean = false) {
        val hadSyncVip = v.get(context, "hadSyncVip", false) as Boolean
        // 未绑定的VIP订单，绑定之后移除
        val hadBugVip = v.get(BaseLingJiApplication.getContext(), "HAD_BUY_VIP_NOT_BIND", "") as String
        // A pending unbound order takes priority. It is bound, and the method returns before
        // hadSyncVip or ignoreSynced are checked, so this order is the only one handled on that
        // call.
        if (hadBugVip.isNotEmpty()) {
            bindVipOrder(hadBugVip, context,silent)
            return
        }
        // Passing ignoreSynced = false forces a fresh fetch even after an earlier list request
        // succeeded.
        if (hadSyncVip && ignoreSynced) return
        d_2.getInstance().requestVipList(context, object : g_2<ResultModel<PayOrderModel>?> {
            override fun onCallBack(result: ResultModel<PayOrderModel>?) {
                // A null result or null list leaves hadSyncVip unchanged, so the next call queries
                // again.
                if (result == null || result.list == null) {
                    return
                }
                // The flag is set as soon as a list arrives, even if the list holds no active
                // order, so later calls with ignoreSynced return early.
                v.put(context, "hadSyncVip", true)
                val orders = result.list
                if (orders.size==0){
                    if (!silent){
                        Toast.makeText(context, context.getString(R.string.dramevex_drawer_list_vip_recover_tip), Toast.LENGTH_SHORT).show()
                    }
                    return
                }

                orders.forEach {
                    // Only the first product of each order is read. An empty product list throws
                    // IndexOutOfBoundsException, and an item that is not a PayPointModel throws
                    // ClassCastException.
                    val point = it.products.list[0] as PayPointModel
                    val pivot: PivotModel = point.pivot
                    val params = pivot.params
                    val paramsObject = JSONObject(params)
                    val user_center_id = paramsObject.optString("user_center_id", "")
                    // _duration is added to a millisecond timestamp, so it is treated as
                    // milliseconds. A missing or "null" value leaves durationTime at 0, and a
                    // non-numeric value makes toLong throw NumberFormatException.
                    val duration = paramsObject.optString("_duration", "")
                    var durationTime: Long = 0
                    if ("null" != duration && duration.isNotEmpty()) {
                        durationTime = duration.toLong()
                    }
                    @SuppressLint("SimpleDateFormat")
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    // parse throws ParseException when createdAt does not match this pattern, and
                    // it reads the text in the device's default time zone.
                    val createTime = simpleDateFormat.parse(it.createdAt)
                    // Example: an order created 1,000 ms ago with _duration 5000 gets a lastTime
                    // 4,000 ms in the future, so it is bound. With _duration 0 or missing,
                    // lastTime equals the creation time, which has already passed, so only the tip
                    // is shown.
                    val lastTime = createTime.time + durationTime
                    val calendar = Calendar.getInstance()
                    if (lastTime > calendar.timeInMillis) {
                        // The return only leaves this forEach lambda for the current order, so
                        // every later active order is bound as well and every expired one still
                        // shows the tip unless silent.
                        bindVipOrder(it.orderId, context, silent)
                        return
                    }
                    if (!silent) Toast.makeText(context, context.getString(R.string.dramevex_drawer_list_vip_recover_tip), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }


    /**
     * callback receives whether the bind succeeded, plus a message. Without a callback the same
     * messages appear as toasts, except when there is nothing to sync, in which case nothing is
     * shown. Orders are bound only when reqNotSyncCount reports a positive count.
     */
    fun orderSync(context: Context, callback:((Boolean, String) -> Unit)?=null){
        i.n.a.s.d_2.reqNotSyncCount(context, "syncOrder", object : g_2<Int?> {
            override fun onCallBack(notSync: Int?) {
                // A null or negative count is reported as a network problem, and nothing is bound.
                if (notSync == null || notSync < 0) {
                    if (callback != null) {
                        callback(false, getStringForResExt(R.string.dramevex_netword_unusual))
                    } else {
                        Toast.makeText(context, R.string.dramevex_netword_unusual, Toast.LENGTH_SHORT)
                                .show()
                    }
                    return
                }
                if (notSync > 0) {
                    i.n.a.s.d_2.reqBindAccount(
                            context,
                            "bindOrder",
                            p.a.l.a.i.h.c.getUserId(),
                            object : g_2<Boolean> {
                                override fun onCallBack(bindStatus: Boolean) {
                                    if (bindStatus) {
                                        // The b0.setOrdersynch call happens only when bindStatus
                                        // is true; a failed bind skips it.
                                        b0.setOrdersynch(context, true)
                                        if (callback != null) {
                                            callback(true, getStringForResExt(R.string.dramevex_login_tip_text2))
                                        } else {
                                            Toast.makeText(
                                                    context,
                                                    R.string.dramevex_login_tip_text2,
                                                    Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback(false, getStringForResExt(R.string.dramevex_login_tip_text3))
                                        } else {
                                            Toast.makeText(
                                                    context,
                                                    R.string.dramevex_login_tip_text3,
                                                    Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                            })
                } else {
                    // A count of zero reports false with the no-orders message, because there was
                    // nothing to bind.
                    if (callback!=null){
                        callback(false, getStringForResExt(R.string.dramevex_drawer_list_order_sync_no))
                    }
                }
            }
        })
    }

    /**
     * 不同步订单提示框
     */
    fun showTipsCannotBackDialog(
            context: Context,
            callback: (ok: Boolean) -> Unit = {}
    ) {
        val dialog = p.a.t0.c(context)
        dialog.setContentView(R.layout.dramevex_login_tipsdialog_layout)
        dialog.setCanceledOnTouchOutside(false)
        // Unlike showTipsDialog, this dialog is also made non-cancelable, so it closes only
        // through the ok or cancel button.
        dialog.setCancelable(false)
        val ok = dialog.findViewById(R.id.dramevex_dialog_ok) as Button
        val cancel = dialog.findViewById(R.id.dramevex_dialog_cancel) as Button
        ok.setOnClickListener {
            dialog.dismiss()
            i.n.a.s.d_2.reqBindAccount(
                    context,
                    "bindOrder",
                    p.a.l.a.i.h.c.getUserId(),
                    object : g_2<Boolean> {
                        override fun onCallBack(bindStatus: Boolean) {
                            if (bindStatus) {
                                b0.setOrdersynch(context, true)
                                Toast.makeText(context, R.string.dramevex_login_tip_text2, Toast.LENGTH_LONG).show()
                            } else {
                                Toast.makeText(context, R.string.dramevex_login_tip_text3, Toast.LENGTH_SHORT).show()
                            }
                        }
                    })

            // callback(true) runs right after the request is sent, before bindStatus is known. It
            // therefore means the user chose to bind, not that the binding worked.
            callback(true)
        }
        cancel.setOnClickListener {
            // Declining makes the same b0.setOrdersynch(context, true) call that a successful bind
            // makes.
            b0.setOrdersynch(context, true)
            dialog.dismiss()
            callback(false)
        }
        dialog.show()
    }

    /**
     * @param callback 回调函数<是否绑定>
     */
    fun showTipsDialog(
            context: Context,
            callback: (ok: Boolean) -> Unit = {}
    ) {
        val dialog = p.a.t0.c(context)
        dialog.setContentView(R.layout.dramevex_login_tipsdialog_layout)
        // setCancelable(false) is not called here; that is the only difference from
        // showTipsCannotBackDialog.
        dialog.setCanceledOnTouchOutside(false)
        val ok = dialog.findViewById(R.id.dramevex_dialog_ok) as Button
        val cancel = dialog.findViewById(R.id.dramevex_dialog_cancel) as Button
        ok.setOnClickListener {
            dialog.dismiss()
            i.n.a.s.d_2.reqBindAccount(
                    context,
                    "bindOrder",
                    p.a.l.a.i.h.c.getUserId(),
                    object : g_2<Boolean> {
                        override fun onCallBack(bindStatus: Boolean) {
                            if (bindStatus) {
                                b0.setOrdersynch(context, true)
                                Toast.makeText(context, R.string.dramevex_login_tip_text2, Toast.LENGTH_LONG).show()
                            } else {
                                Toast.makeText(context, R.string.dramevex_login_tip_text3, Toast.LENGTH_SHORT).show()
                            }
                        }
                    })

            // As in showTipsCannotBackDialog, true is reported before the bind result arrives.
            callback(true)
        }
        cancel.setOnClickListener {
            // Cancel also makes the b0.setOrdersynch(context, true) call that a successful bind
            // makes.
            b0.setOrdersynch(context, true)
            dialog.dismiss()
            callback(false)
        }
        dialog.show()
    }
}
