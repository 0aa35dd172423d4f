/*
 * Handles the server reply after a user's god data is sent, and reports (success, message) to an
 * optional callback. A successful parse removes the local UserGod and wish records keyed by
 * userGodId. A failed parse or a network error reports false with an error message.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.content.Context
import app.http.callback.StringCallback
import app.http3.ApiResponse
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.dramevex.plug.R

class SendBuddhaDataCallback : StringCallback {
    private val context: Context
    private val callback: ((Boolean, String?) -> Unit)?
    private val userGodId: Long

    constructor(
        context: Context,
        callback: ((Boolean, String?) -> Unit)?,
        userGodId: Long,
    ) : super() {
        this.context = context
        this.callback = callback
        this.userGodId = userGodId
    }

    override fun onError(response: ApiResponse<String>?) {
        super.onError(response)
        val error: HttpErrorUtil.ErrorInfo? = HttpErrorUtil.getErrorInfo(response)
        callback?.invoke(false, error?.msg ?: getStringForResExt(R.string.dramevex_data_error))
    }

    override fun onSuccess(response: ApiResponse<String>?) {
        val parseResponse = BuddhaDataManage.parseResult(response?.body())
        if (parseResponse.isSuccess) {
            // dealThread runs the deletions first and the second lambda afterwards, so success is
            // reported only once both records for userGodId are gone.
            BuddhaDataManage.dealThread(context, {
                QifutaiDbUtil.deleteUserGod(userGodId)
                QifutaiDbUtil.deleteWish(userGodId)
            }, {
                callback?.invoke(true, null)
            })
        } else {
            callback?.invoke(false, getStringForResExt(R.string.dramevex_data_error))
        }
    }
}
