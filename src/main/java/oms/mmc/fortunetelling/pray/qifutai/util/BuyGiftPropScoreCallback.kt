/*
 * Handles the server reply to a gift purchase paid with score. On status 1 it passes a positive
 * score to task_UseFuBi, adds the two entered counts to the local store, and reports success only
 * after that store call returns. Any other status, or a network error, reports failure with a
 * message.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.content.Context
import app.http.callback.StringCallback
import com.lzy.okgo.utils.HttpErrorUtil
import app.http3.ApiResponse
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.dramevex.plug.R
import router.facade.LittleMonkFacade.task_UseFuBi

class BuyGiftPropScoreCallback(
    private val score: Int?,
    private val context: Context,
    private val firstNumText: String?,
    private val secondNumText: String?,
    private val callback: (Boolean, String) -> Unit
) : StringCallback() {

    override fun onError(response: ApiResponse<String>) {
        super.onError(response)
        callback(false, HttpErrorUtil.getErrorInfo(response)?.msg ?: getStringForResExt(R.string.dramevex_data_error))
    }

    override fun onSuccess(response: ApiResponse<String>?) {
        val info = BuddhaDataManage.parseResult(response?.body())
        if (info.status == 1) {
            if (score != null && score > 0) {
                task_UseFuBi(score)
            }
            // Null or non-numeric counts become 0, so bad input adds nothing instead of throwing,
            // for example "abc" becomes 0.
            val num1 = firstNumText?.toIntOrNull() ?: 0
            val num2 = secondNumText?.toIntOrNull() ?: 0
            BuddhaDataManage.addUserGiftNumToDB(context, num1, num2, { _ ->
                callback(true, getStringForResExt(R.string.lj_service_buy_success))
            })
        } else {
            callback(false, getStringForResExt(R.string.dramevex_data_error))
        }
    }
}
