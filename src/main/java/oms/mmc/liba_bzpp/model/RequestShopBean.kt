/*
 * Suspend extension on BzLoveModel that loads shop goods for a record and wraps the outcome in a
 * CoroutineResultBean. Example records skip the network and get a failed result with null data.
 * Otherwise it builds a GET from the record's fields and runs the call synchronously inside
 * suspendCancellableCoroutine, using a Gson converter built from BzShopBeanType. It resumes once,
 * with either the parsed body or an error message and code.
 */
package oms.mmc.liba_bzpp.model

import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.model.HttpParams
import java.lang.reflect.Type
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
import com.lzy.okgo.utils.HttpErrorUtil

suspend fun BzLoveModel.requestShopBean(recordModel: RecordModel) = run {
    // Example records have no shop goods
    if (LJUserManage.isExampleRecord(recordModel.id)) {
        CoroutineResultBean<BzShopBean?>(null, false)
    } else {
        val url = "/algorithm/mall/goods"
        val name = recordModel.name
        val birthday =
            DateUtil.getFormatType(recordModel.birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")
        val gender = recordModel.gender

        val params = HttpParams()
        // Unlike requestChartBean, the flag here is "no" and no token headers are added, though
        // the params still pass through encryptionForHttpParams.
        params.put("encryption", "no")
        params.put("name", name)
        params.put("birthday", birthday)
        params.put("gender", gender)
        params.put("cate", "ganqing")

        val headers = PlusNetManager.addCommonParams()

        val request = MMCHttp.get<BzShopBean>(PayRequest.genUrl(url))
        val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
        suspendCancellableCoroutine<CoroutineResultBean<BzShopBean?>> { continuation ->
            val type: Type = BzShopBeanType().type
            if (encryptedParams != null) {
                request.params(encryptedParams)
            }
            if (headers != null) {
                request.headers(headers)
            }
            request.converter(SuperHttpExt.GsonConverter<BzShopBean>(type))
            val call = request.adapt()
            // This is registered before execute, so cancelling the coroutine cancels the in-flight
            // call.
            continuation.invokeOnCancellation(CancelOnCancellation(call))
            try {
                // execute blocks the current thread until a response or exception arrives, so the
                // continuation resumes before the block returns.
                val response = call.execute()
                if (response != null) {
                    // A success status with a null body counts as failure and takes the
                    // HttpErrorUtil path.
                    if (response.isSuccessful && response.body() != null) {
                        continuation.resume(CoroutineResultBean(response.body(), true))
                    } else {
                        val errorInfo = HttpErrorUtil.getErrorInfo(response)
                        continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                    }
                } else {
                    // A null response and any caught exception both map to the same resource
                    // message with code -1.
                    continuation.resume(
                        CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resume(
                    CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1)
                )
            }
        }
    }
}
