/*
 * Fetches caiyun goods for a record from the mall endpoint. Example records return a failed result
 * without any request. Other records send name, birthday and gender params through
 * EncryptionHelper with the common headers. requestBzShopData attaches params, headers and a Gson
 * converter to the OkGo request and registers cancellation of the adapted call. It then executes
 * the call on the calling thread and maps every outcome to a CoroutineResultBean carrying a
 * success flag and, on failure, a message and code.
 */
package oms.mmc.liba_bzpp.model

import app.http2.MMCHttp
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_bzpp.bean.BzShopBean
import kotlin.coroutines.resume

internal suspend fun fetchShopBean(record: RecordModel): CoroutineResultBean<BzShopBean> {
    // Example records skip the network and yield a null, unsuccessful result.
    if (LJUserManage.isExampleRecord(record.id)) {
        return CoroutineResultBean(null, false)
    }
    val params = PlusNetManager.run {
        val name = record.name
        val birthday = DateUtil.getFormatType(record.birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")
        val gendr = record.gender
        HttpParams().apply {
            // Here encryption is set to no, and cate selects caiyun goods.
            put("encryption", "no")
            put("name", name)
            put("birthday", birthday)
            put("gender", gendr)
            put("cate", "caiyun")
        }
    }
    val headers = PlusNetManager.addCommonParams()
    val request = MMCHttp.get<BzShopBean>(PayRequest.genUrl("/algorithm/mall/goods"))
    return request.requestBzShopData(EncryptionHelper.encryptionForHttpParams(params), headers)
}

// Runs the request synchronously and resumes with its body or with an error bean.
internal suspend inline fun Request<BzShopBean, *>.requestBzShopData(params: HttpParams?, headers: HttpHeaders?): CoroutineResultBean<BzShopBean> =
    suspendCancellableCoroutine { continuation ->
        val type = object : TypeToken<BzShopBean>() {}.type
        if (params != null) {
            this.params(params)
        }
        if (headers != null) {
            this.headers(headers)
        }
        this.converter(SuperHttpExt.GsonConverter<BzShopBean>(type))
        val call = this.adapt()
        // Registered before execute, so cancelling the coroutine cancels the in-flight call.
        continuation.invokeOnCancellation(CallCancelHandler(call))
        try {
            // This blocks whatever thread the caller runs on.
            val response = call.execute()
            if (response != null) {
                // A successful response with a null body still counts as failure and is reported
                // through HttpErrorUtil.
                if (response.isSuccessful && response.body() != null) {
                    continuation.resume(CoroutineResultBean(response.body(), true))
                } else {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                }
            } else {
                // A null response and any thrown exception both map to the generic data-error
                // string with code -1.
                continuation.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
        }
    }
