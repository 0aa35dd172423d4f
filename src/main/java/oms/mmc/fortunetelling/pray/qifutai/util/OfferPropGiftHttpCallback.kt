/*
 * Handles the gift offer's HTTP response. An error, or a parsed result that is not successful,
 * reports failure with zero scores. On success it reads score and prizescore from the content and
 * adds the prop's grant_score_num. It then stores the gift prop and leaves the final report to
 * OfferPropGiftFinishCallback.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.content.Context
import app.http.callback.StringCallback
import kotlin.jvm.internal.Ref
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod
import oms.mmc.dramevex.plug.R
import org.json.JSONObject
import app.http3.ApiResponse

/**
 * Handles the gift offer response: reads the granted scores and stores the gift prop.
 */
class OfferPropGiftHttpCallback(
    private val propData: BuddhaPropData,
    private val context: Context,
    private val userGod: UserGod,
    private val callback: (Boolean, Int, Int, Int, String?) -> Unit,
) : StringCallback() {

    override fun onError(response: ApiResponse<String>?) {
        super.onError(response)
        callback.invoke(false,0,0,0, getStringForResExt(R.string.qifutai_gongfeng_error))
    }

    override fun onSuccess(response: ApiResponse<String>?) {
        val body = response?.body()
        var addScore =0
        val baseData = BuddhaDataManage.parseResult(body, false)
        if (baseData.isSuccess) {
            // These values sit in IntRef holders passed to the finish callback, which reads their
            // element fields when it runs.
            val prize = Ref.IntRef()
            val addPrize = Ref.IntRef()
            try {
                val dataJson = JSONObject(baseData.content)
                val score = dataJson.optInt("score", 0)
                val prizescore = dataJson.optInt("prizescore", 0)
                // Missing or negative values become 0. If the content is not valid JSON, both stay
                // 0 and the gift is still stored.
                prize.element = if (score > 0) score else 0
                addPrize.element = if (prizescore > 0) prizescore else 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            addScore = propData.grant_score_num?.toIntOrNull() ?: 0
            // Example: grant_score_num "10", score 5 and prizescore 2 give 17.
            val allNeedAddScore = addScore + prize.element + addPrize.element
            BuddhaDataManage.addPropGiftGodToDB(context, userGod, propData, OfferPropGiftFinishCallback(propData,callback,allNeedAddScore,prize,addPrize))
        } else {
            callback.invoke(false,0,0,0, getStringForResExt(R.string.qifutai_gongfeng_error))
        }
    }
}
