package oms.mmc.liba_bzpp.model

import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.liba_bzpp.bean.BzShopResult

/**
 * Suspends until the blocking call finishes; every outcome, including failures, resumes with a
 * success Result carrying a CoroutineResultBean, so callers branch on its flag rather than
 * catching exceptions.
 */
suspend fun requestBzShopOrderBean(itemId: String, province: String, city: String, district: String, address: String, tel: String, username: String, remark: String) = suspendCancellableCoroutine<CoroutineResultBean<BzShopResult>> {
    val params = HttpParams()
    params.put("item_id", itemId)
    params.put("userId", PlusNetManager.userId)
    params.put("province", province)
    params.put("city", city)
    params.put("district", district)
    params.put("address", address)
    params.put("tel", tel)
    params.put("username", username)
    params.put("channel", "appzxcs_az_2000_bazi_banner")
    params.put("usecomment", remark)
    params.put("is_sku_price", "0")
    val headers = PlusNetManager.addCommonParams()
    // The path given for the default headers must match the request path below.
    headers.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.POST.toString(), "/order_app/shop/order"))
    headers.put(PayRequest.genOtherHeaders(BaseLingJiApplication.getApp()))

    val request = OkGo.post<BzShopResult>(PayRequest.genUrl("/order_app/shop/order"))
    val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
    // Encrypted params are only attached when encryption produced a result
    if (encryptedParams != null) {
        request.params(encryptedParams)
    }
    val call = request
            .headers(headers)
            .converter(SuperHttpExt.GsonConverter<BzShopResult>(object : TypeToken<BzShopResult>() {}.type))
            .adapt()

    // Cancelling the coroutine cancels the HTTP call, which makes the blocking execute() end with
    // an exception.
    it.invokeOnCancellation { call.cancel() }
    try {
        // execute() blocks the current thread, so this must run off the main thread.
        val data = call.execute()
        if (data != null) {
            // A successful status with an empty body is still reported as a failure.
            if (data.isSuccessful && data.body() != null) {//成功
                it.resumeWith(Result.success(CoroutineResultBean(data.body(), true)))
            } else {
                val errorInfo = HttpErrorUtil.getErrorInfo(data)
                it.resumeWith(Result.success(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)))
            }
        } else {
            // A null response and any thrown exception both resume with the generic data-error
            // message and code -1.
            it.resumeWith(Result.success(CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1)))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        it.resumeWith(Result.success(CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1)))
    }
}
