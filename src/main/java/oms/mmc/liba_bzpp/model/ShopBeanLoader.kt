/*
 * Fetches a BzShopBean for a record from the mall goods endpoint, and returns a failed result
 * without any request for example records. Otherwise it configures an OkGo call with encrypted
 * params, common headers and a Gson converter, and runs it synchronously inside a cancellable
 * coroutine. Each path (success, error response, null response or exception) resumes the
 * continuation with a CoroutineResultBean.
 */
package oms.mmc.liba_bzpp.model

import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.http2.MMCHttp
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_bzpp.bean.BzShopBean

internal suspend fun CauseExplainModel.loadShopBean(record: RecordModel): CoroutineResultBean<BzShopBean> {
    // Example records never reach the network; the caller gets a failed result with no body and no
    // message.
    if (LJUserManage.isExampleRecord(record.id)) {
        return CoroutineResultBean(null, false)
    }
    val name = record.name
    val birthday = DateUtil.getFormatType(
        record.birthday,
        "yyyyMMddHHmmss",
        "yyyyMMddHHmm",
    )
    val gender = record.gender

    val httpParameters = HttpParams().apply {
        put("encryption", "no")
        put("name", name)
        put("birthday", birthday)
        put("gender", gender)
        put("cate", "shiye")
    }
    val additionalHttps = PlusNetManager.addCommonParams()

    val request = MMCHttp.get<BzShopBean>(PayRequest.genUrl("/algorithm/mall/goods"))
    val finalParams = EncryptionHelper.encryptionForHttpParams(httpParameters)

    // call.execute() runs synchronously, so the calling thread is blocked until the response
    // arrives.
    return suspendCancellableCoroutine { cont ->
        val type = object : TypeToken<BzShopBean>() {}.type
        if (finalParams != null) {
            request.params(finalParams)
        }
        if (additionalHttps != null) {
            request.headers(additionalHttps)
        }
        request.converter(SuperHttpExt.GsonConverter<BzShopBean>(type))
        val call = request.adapt()

        // Cancelling the coroutine cancels the in-flight call.
        cont.invokeOnCancellation { call.cancel() }
        try {
            val response = call.execute()
            if (response != null) {
                // A successful status with a null body counts as an error and takes its message
                // and code from HttpErrorUtil.
                if (response.isSuccessful && response.body() != null) {
                    cont.resume(CoroutineResultBean(response.body(), true))
                } else {
                    val error = HttpErrorUtil.getErrorInfo(response)
                    cont.resume(CoroutineResultBean(null, false, error.msg, error.code))
                }
            } else {
                // A null response and any thrown exception both produce the same generic
                // data-error message with code -1.
                cont.resume(CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            cont.resume(CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1))
        }
    }
}
