/*
 * Handles the server reply to a prize-cup prop request and reports (success, message) to the
 * callback. On success the body goes through BuddhaDataManage.parseResult, and its status picks
 * the outcome. Only status 1 also adds count props to the local database. A network error reports
 * HttpErrorUtil's message, or a generic data-error string when there is none.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.content.Context
import app.http.callback.StringCallback
import app.http3.ApiResponse
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.dramevex.plug.R

class PrizeCupPropCallback : StringCallback {
    private val context: Context
    private val callback: (Boolean, String?) -> Unit
    private val count: Int

    constructor(
        context: Context,
        count: Int,
        callback: (Boolean, String?) -> Unit,
    ) : super() {
        this.context = context
        this.count = count
        this.callback = callback
    }

    override fun onError(response: ApiResponse<String>?) {
        super.onError(response)
        val error: HttpErrorUtil.ErrorInfo? = HttpErrorUtil.getErrorInfo(response)
        // The generic string covers the case where getErrorInfo gives no info or no message.
        callback(false, error?.msg ?: getStringForResExt(R.string.dramevex_data_error))
    }

    override fun onSuccess(response: ApiResponse<String>?) {
        val parseResponse = BuddhaDataManage.parseResult(response?.body())

        when (parseResponse.status) {
            1 -> {
                // Success is reported from the completion lambda, so the caller hears of it only
                // after the local prop count has been updated.
                BuddhaDataManage.addUserPropNumToDB(context, count) {
                    callback(true, getStringForResExt(R.string.qifu_gongping_fuzhou_text1))
                }
                return
            }
            50005 -> {
                callback(false, getStringForResExt(R.string.qifu_gongping_fuzhou_text2))
                return
            }
            50004 -> {
                callback(false, getStringForResExt(R.string.qifu_gongping_fuzhou_text3))
                return
            }
            else -> {
                callback(false, getStringForResExt(R.string.dramevex_data_error))
                return
            }
        }
    }
}
