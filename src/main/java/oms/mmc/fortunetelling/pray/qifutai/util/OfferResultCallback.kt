/*
 * Turns an offering request's HTTP response into a single callback call with success, withScore,
 * score, prize score and an error message. Errors and failed parses report failure with both
 * scores 0. On success the message is null, and the scores are read from the content only when
 * withScore is set.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import app.http.callback.StringCallback
import app.http3.ApiResponse
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.dramevex.plug.R
import org.json.JSONObject

class OfferResultCallback(
    private val withScore: Boolean,
    private val callback: (Boolean, Boolean, Int, Int, String?) -> Unit
): StringCallback() {
    override fun onError(response: ApiResponse<String?>?) {
        super.onError(response)
        val errorInfo = HttpErrorUtil.getErrorInfo(response)
        // Only error code 20022 passes the server's own message through. Any other code, or a null
        // message, uses the generic offering-error string.
        callback(false, withScore, 0, 0, errorInfo.msg.takeIf { errorInfo.code == 20022 } ?: R.string.qifutai_gongfeng_error.getStringForResExt())
    }

    override fun onSuccess(response: ApiResponse<String?>?) {
        val result = BuddhaDataManage.parseResult(response?.body(), false)
        if (result.isSuccess) {
            var score: Int
            var prizeScore: Int
            // Missing, zero or negative scores become 0, so a score of -3 is reported as 0 and a
            // score of 12 stays 12.
            if (withScore) {
                try {
                    val object1 = JSONObject(result.content)
                    val tempScore = object1.optInt("score", 0)
                    val tempPrizeScore = object1.optInt("prizescore", 0)
                    score = if (tempScore > 0) tempScore else 0
                    prizeScore = if (tempPrizeScore > 0) tempPrizeScore else 0
                } catch (e: Exception) {
                    e.printStackTrace()
                    score = 0
                    prizeScore = 0
                }
            } else {
                score = 0
                prizeScore = 0
            }
            callback(true, withScore, score, prizeScore, null)
        } else {
            // A parsed failure carries no server message, only the generic string.
            callback(false, withScore, 0, 0, R.string.qifutai_gongfeng_error.getStringForResExt())
        }
    }
}
