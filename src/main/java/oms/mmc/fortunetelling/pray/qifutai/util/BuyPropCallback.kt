/*
 * Maps the server reply to a FuBi prop purchase to a result code: 1 means success, 2 means status
 * 21011, and -1 covers network errors and any other status. On success it passes a positive fuBi
 * to task_UseFuBi and sends a tracking event. It reports only after the local prop count update
 * calls back.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.content.Context
import app.http.callback.StringCallback
import com.lzy.okgo.utils.HttpErrorUtil
import app.http3.ApiResponse
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData
import oms.mmc.dramevex.plug.R
import router.facade.LittleMonkFacade.task_UseFuBi

class BuyPropCallback(
    private val fuBi : Int?,
    private val prop : BuddhaPropData,
    private val context : Context,
    private val propId : Int,
    private val callback: (Int, String) -> Unit
) : StringCallback() {

    override fun onError(response: ApiResponse<String>) {
        super.onError(response)
        callback(-1, HttpErrorUtil.getErrorInfo(response)?.msg?:getStringForResExt(R.string.dramevex_data_error))
    }

    override fun onSuccess(response: ApiResponse<String>?) {
        val info = BuddhaDataManage.parseResult(response?.body())
        when (info.status) {
            1 -> {
                if (fuBi != null && fuBi > 0) {
                    task_UseFuBi(fuBi)
                }
                // A missing or non-numeric prop type is tracked as 0.
                EventTracker.sendQFTPropDialogBuyClick(prop.type?.toIntOrNull()?:0, prop.name, fuBi?.toString())
                BuddhaDataManage.addUserPropNumToDB(context, propId) { _ ->
                    callback(1, getStringForResExt(R.string.lj_service_buy_success))
                }
            }
            // Status 21011 gets its own code 2 and message, so callers can tell it apart from
            // generic failure.
            21011 -> {
                callback(2, getStringForResExt(R.string.lj_plug_qf_fubibuzu))
            }
            else -> {
                callback(-1, getStringForResExt(R.string.dramevex_data_error))
            }
        }
    }
}
