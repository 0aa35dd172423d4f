/*
 * Places a shop order by POSTing the item ID, the user ID from PlusNetManager, delivery address
 * fields, phone, recipient name, remark and two fixed values to the order endpoint, and reports
 * the outcome as a CoroutineResultBean. The headers combine PlusNetManager's common set with
 * PayRequest's default headers for this POST path and its app-level headers. The form parameters
 * pass through EncryptionHelper before being attached. The call runs inside
 * suspendCancellableCoroutine, so the caller suspends until a success bean or a failure bean with
 * a message and code is produced, and no exception escapes to the caller.
 */
package oms.mmc.liba_bzpp.model

import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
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

suspend fun shopOrderBean(
    itemId: String?,
    province: String?,
    city: String?,
    district: String?,
    address: String?,
    tel: String?,
    username: String?,
    remark: String?
): CoroutineResultBean<BzShopResult> {
    val params = HttpParams().apply {
        // 物品ID
        put("item_id", itemId)
        // 用户id
        put("userId", PlusNetManager.getUserId())
        // 省
        put("province", province)
        // 市
        put("city", city)
        // 区
        put("district", district)
        // 地址详情
        put("address", address)
        // 手机号
        put("tel", tel)
        // 接受者名称
        put("username", username)
        // 渠道
        put("channel", "appzxcs_az_2000_bazi_banner")
        // 留言
        put("usecomment", remark)
        // 是否需要验证SKU
        put("is_sku_price", "0")
    }

    val headers: HttpHeaders = PlusNetManager.addCommonParams()
    // The default headers are generated for the same POST method and path as the URL built below.
    headers.put(
        PayRequest.genDefaultHeads(
            PayRequest.getAppHost(),
            HttpMethod.POST.toString(),
            "/order_app/shop/order"
        )
    )
    headers.put(PayRequest.genOtherHeaders(BaseLingJiApplication.getApp()))

    val request: Request<BzShopResult, *> = OkGo.post(PayRequest.genUrl("/order_app/shop/order"))
    // If encryption returns null, no parameters are attached to the request at all; the plain
    // params are not sent as a fallback.
    val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)

    return suspendCancellableCoroutine { continuation ->
        val type = object : TypeToken<BzShopResult>() {}.type
        if (encryptedParams != null) {
            request.params(encryptedParams)
        }
        request.headers(headers)
        // The TypeToken supplies the full BzShopResult type so the converter can parse the
        // response body into it.
        request.converter(SuperHttpExt.TypeConverter<BzShopResult>(type))
        val call = request.adapt()
        // Cancelling the waiting coroutine also cancels the underlying HTTP call.
        continuation.invokeOnCancellation { call.cancel() }
        // The request is executed synchronously; every outcome resumes with a result bean
        try {
            val response = call.execute()
            if (response != null) {
                // A successful status with a null body is treated as a failure and goes through
                // HttpErrorUtil.
                if (response.isSuccessful && response.body() != null) {
                    continuation.resume(CoroutineResultBean<BzShopResult>(response.body(), true))
                } else {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    continuation.resume(
                        CoroutineResultBean<BzShopResult>(null, false, errorInfo.msg, errorInfo.code)
                    )
                }
            } else {
                // A null response and any thrown exception both produce the same data-error string
                // with code -1, so callers cannot tell these two cases apart by code.
                continuation.resume(
                    CoroutineResultBean<BzShopResult>(
                        null,
                        false,
                        getStringForResExt(R.string.dramevex_data_error),
                        -1
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resume(
                CoroutineResultBean<BzShopResult>(
                    null,
                    false,
                    getStringForResExt(R.string.dramevex_data_error),
                    -1
                )
            )
        }
    }
}
