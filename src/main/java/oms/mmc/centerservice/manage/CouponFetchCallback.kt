/*
 * Turns a JSON string response into one CouponModel and answers the callback every time, with null
 * when parsing yields nothing or the request fails.
 */
package oms.mmc.centerservice.manage

import functions.ValueCallback2
import app.http.callback.StringCallback
import app.http3.ApiResponse
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.model.CouponModel

/**
 * 优惠券的数据回调
 */
class CouponFetchCallback(val callback: ValueCallback2<CouponModel?,Unit>?) : StringCallback() {
    override fun onSuccess(response: ApiResponse<String>) {
        val couponModel = JsonUtils.fromJson(response.body(), CouponModel::class.java)
        if (couponModel != null) {
            callback?.invoke(couponModel)
        } else {
            callback?.invoke(null)
        }
    }

    override fun onError(response: ApiResponse<String>?) {
        // super.onError runs first, then the callback still receives null.
        super.onError(response)
        callback?.invoke(null)
    }
}
