/*
 * Checks an HTTP response only for success or failure, using the five-argument callback with
 * withScore false and both scores always 0. The message is null on success and a string on
 * failure.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import app.http.callback.StringCallback
import app.http3.ApiResponse
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.dramevex.plug.R

class ResultCheckCallback(
    private val callback: (Boolean, Boolean, Int, Int, String?) -> Unit
) : StringCallback() {
    override fun onError(response: ApiResponse<String?>?) {
        super.onError(response)
        val errorInfo = HttpErrorUtil.getErrorInfo(response)
        // Error code 20022 passes the server message through, and other errors get the generic
        // offering-error string.
        callback(false, false, 0, 0, errorInfo.msg.takeIf { errorInfo.code == 20022 } ?: R.string.qifutai_gongfeng_error.getStringForResExt())

    }

    override fun onSuccess(response: ApiResponse<String?>?) {
        val parseResult = BuddhaDataManage.parseResult(response?.body())
        if (parseResult.isSuccess) {
            callback(true, false, 0, 0, null)
        } else {
            // A failed parse gives only the generic error string, never a server message.
            callback(false, false, 0, 0, R.string.qifutai_gongfeng_error.getStringForResExt())
        }
    }
}
