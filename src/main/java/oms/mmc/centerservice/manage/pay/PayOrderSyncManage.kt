/*
 * Handles two order tasks through PayRequest: checking whether the user has bazi records with
 * bound services, and binding orders that are not yet synced to the account. orderSync first asks
 * how many orders are unsynced. onSyncCountResult sends a bind request only when that count is
 * positive, and onBindAccountResult records a local flag and reports the result. When a
 * resultCallback is given, each outcome goes to it as a success flag and a message; otherwise the
 * message is shown as a Toast.
 */
package oms.mmc.centerservice.manage.pay

import android.content.Context
import android.widget.Toast
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import app.login.MsgHandler
import oms.mmc.centerservice.R
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs

object PayOrderSyncManage {

    /**
     * 处理判断用户是否绑定订单的结果
     * @param callback 回调
     * @param model 支付记录结果
     */
    private fun hasBindServices(callback: (Boolean) -> Unit, model: ResultModel<RecordModel>?) {
        // This becomes true if any record has a non-empty services list; a null model or a null
        // list gives false.
        var isbind = false
        model?.list?.forEachIndexed { _, record ->
            if (!record.services?.list.isNullOrEmpty()) {
                isbind = true
            }
        }
        callback.invoke(isbind)
    }

    private fun onSyncCountResult(
        resultCallback: ((Boolean?, String?) -> Unit)?,
        context: Context,
        it: Int?
    ) {
        // A null or negative count is treated as a network failure, and zero as nothing to sync.
        if (it != null && it >= 0) {
            if (it > 0) {
                PayRequest.reqBindAccount(context, "bindOrder", MsgHandler.getMsgHandler()?.userId) { result ->
                    onBindAccountResult(context, resultCallback, result)
                }
            } else {
                resultCallback?.invoke(false, getStringForResExt(R.string.dramevex_drawer_list_order_sync_no))
            }
        } else {
            if (resultCallback != null) {
                resultCallback.invoke(false, getStringForResExt(R.string.dramevex_netword_unusual))
            } else {
                Toast.makeText(context, R.string.dramevex_netword_unusual, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onBindAccountResult(
        context: Context,
        resultCallback: ((Boolean?, String?) -> Unit)?,
        result: Boolean
    ) {
        if (result) {
            //记录一个绑定过订单标记
            ScorePrefs.setOrdersynch(context, true)
            if (resultCallback != null) {
                resultCallback.invoke(true, getStringForResExt(R.string.dramevex_login_tip_text2))
            } else {
                Toast.makeText(context, R.string.dramevex_login_tip_text2, Toast.LENGTH_SHORT).show()
            }
        } else {
            if (resultCallback != null) {
                resultCallback.invoke(false, getStringForResExt(R.string.dramevex_login_tip_text3))
            } else {
                Toast.makeText(context, R.string.dramevex_login_tip_text3, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 判断用户是否绑定订单
     */
    fun checkIsBzBindOrder(context: Context?, callback: (Boolean) -> Unit) {
        // A finished context answers false without sending a request.
        if (AppManager.isFinish(context)) {
            callback.invoke(false)
            return
        }
        // Checks only the first page of 5 records, for module "bazi" and type "edit_entity".
        PayRequest.reqRecords(
            context, "checkIsBzBindOrder",
            AppManager.getDeviceID(),
            MsgHandler.getMsgHandler()?.userId,
            "bazi", "edit_entity", 1, 5
        ) {
            hasBindServices(callback, it)
        }
    }

    /**
     * 同步订单
     */
    fun orderSync(context: Context, resultCallback: ((Boolean?, String?) -> Unit)? = null) {
        // This is the entry point of the sync chain: count, then bind, then report.
        PayRequest.reqNotSyncCount(context, "syncOrder") {
            onSyncCountResult(resultCallback, context, it)
        }
    }
}
