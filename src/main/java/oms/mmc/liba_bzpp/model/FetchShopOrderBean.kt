/*
 * Creates a shop order by sending an encrypted POST and reports the outcome as a
 * CoroutineResultBean instead of throwing. The order fields are collected into HttpParams and
 * encrypted. The headers are the common params merged with signed default headers and extra
 * headers from PayRequest. The call runs blocking inside suspendCancellableCoroutine, and
 * cancelling the coroutine cancels the call. Success, HTTP failure, a null response and an
 * exception each resume the continuation once with a result bean.
 */
package oms.mmc.liba_bzpp.model

import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.liba_bzpp.bean.BzShopResult
import java.lang.reflect.Type

/**
 * 创建商城订单，请求结果包装为 CoroutineResultBean
 *
 */
suspend fun fetchShopOrderBean(
    itemId: String?,
    province: String?,
    city: String?,
    district: String?,
    address: String?,
    tel: String?,
    userName: String?,
    remark: String?
): CoroutineResultBean<BzShopResult> {

    val params = HttpParams()
    params.put("item_id", itemId)
    params.put("userId", PlusNetManager.userId)
    params.put("province", province)
    params.put("city", city)
    params.put("district", district)
    params.put("address", address)
    params.put("tel", tel)
    params.put("username", userName)
    // The channel and is_sku_price values are fixed, so every order from this function carries the
    // same ones.
    params.put("channel", "appzxcs_az_2000_bazi_banner")
    params.put("usecomment", remark)
    params.put("is_sku_price", "0")
    // This common set is sent as the request headers below, with the auth and extra headers merged
    // into it.
    val commonParams = PlusNetManager.addCommonParams()
    // 获取默认头部
    val authMeta = PayRequest.genDefaultHeads(
        PayRequest.getAppHost(),
        HttpMethod.POST.toString(),
        "/order_app/shop/order"
    )
    // The auth headers are generated for the same method and path as the POST URL built below, so
    // the two must be changed together.
    commonParams.put(authMeta)
    // 生成自定义头部
    val otherHeaders: HttpHeaders = PayRequest.genOtherHeaders(BaseLingJiApplication.getApp())
    commonParams.put(otherHeaders)
    val request = OkGo.post<BzShopResult>(PayRequest.genUrl("/order_app/shop/order"))
    val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
    return suspendCancellableCoroutine { continuation ->
        val type: Type = object : TypeToken<BzShopResult>() {}.type
        // If encryption yields null, the request is sent with no form params at all.
        if (encryptedParams != null) {
            request.params(encryptedParams)
        }
        request.headers(commonParams)
        // The converter parses the response body into BzShopResult using the TypeToken type
        // captured above.
        request.converter(SuperHttpExt.GsonConverter<BzShopResult>(type))
        val adaptCall = request.adapt()
        // This is registered before the blocking execute, so a cancellation during the call aborts
        // it.
        continuation.invokeOnCancellation { adaptCall.cancel() }
        try {
            val response = adaptCall.execute()
            if (response != null) {
                val body = response.body()
                // A successful status with a null body still counts as a failure.
                if (response.isSuccessful && body != null) {
                    continuation.resume(CoroutineResultBean(body, true))
                } else {
                    // Both the message and the code of a failed response come from HttpErrorUtil.
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    continuation.resume(
                        CoroutineResultBean(
                            null,
                            false,
                            errorInfo.msg,
                            errorInfo.code
                        )
                    )
                }
            } else {
                // A null response is reported as a generic data error with code -1.
                continuation.resume(
                    CoroutineResultBean(
                        null,
                        false, getStringForResExt(R.string.dramevex_data_error), -1
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from sending or parsing becomes the same generic -1 error, so callers
            // only ever see a result bean.
            continuation.resume(
                CoroutineResultBean(
                    null, false,
                    getStringForResExt(R.string.dramevex_data_error), -1
                )
            )
        }
    }
}
