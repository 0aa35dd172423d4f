package oms.mmc.liba_power.tool.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import oms.mmc.centerservice.bean.NormalNetBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.liba_power.tool.bean.MBTITestBean
import oms.mmc.liba_power.tool.bean.ToolRecordMBTIBean

/** The MBTI report of the answers (requestDetail), beside the question bank's path. */
internal suspend fun ToolMBTITestVM.fetchDetailResult(): CoroutineResultBean<MBTITestBean> =
    PlusNetManager.awaitResult(OkGo.get(ApiConfig.BASE_URL_PLATFORM + "/algorithm/psychology/mbitzyxg/result"), HttpParams().apply { put("encryption", "no"); put("answer", questionResult) }, PlusNetManager.addCommonParams())

/**
 * Stores the answers as the user's "mbit" record (/v3/algorithm/record, record_id "0"), the record
 * that requestStatusDataResult reads back as answerData. Failures resume with null data, never
 * throw.
 */
internal suspend fun ToolMBTITestVM.saveResultData(): CoroutineResultBean<NormalNetBean> {
    val httpParams = HttpParams()
    httpParams.put("user_center_id", PlusNetManager.getUserId())
    httpParams.put("algorithm", "mbit")
    httpParams.put("record_id", "0")
    httpParams.put("params", ToolRecordMBTIBean(questionResult).toJsonExt())
    val commonParams = PlusNetManager.addCommonParams()
    val request = OkGo.post<NormalNetBean>(ApiConfig.BASE_URL_CHAT + "/v3/algorithm/record")
    return suspendCancellableCoroutine { continuation ->
        request.params(httpParams)
        commonParams?.apply { request.headers(this) }
        request.converter(SuperHttpExt.GsonConverter<NormalNetBean>(object : TypeToken<NormalNetBean>() {}.type))
        val call = request.adapt()
        continuation.invokeOnCancellation { call.cancel() }
        try {
            val response = call.execute()
            if (response != null && response.isSuccessful && response.body() != null) {
                continuation.resume(CoroutineResultBean(response.body(), true))
            } else if (response != null) {
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
            } else {
                continuation.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
        }
    }
}
