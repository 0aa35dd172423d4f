/*
 * Reads the VIP first-order response. When "reward" is true it requests the coupon for the chosen
 * prize type, and CouponFetchCallback passes the outcome to the same callback.
 */
package oms.mmc.centerservice.manage

import functions.ValueCallback2
import app.http.callback.StringCallback
import app.http3.ApiResponse
import com.talvavan.pay.model.CouponModel
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi
import org.json.JSONObject

/**
 * vip 优惠券校验回调
 */
class VipPrizeCallback(
        private val prizeType: Int,
        private val callback: ValueCallback2<CouponModel?,Unit>?
) : StringCallback() {
    override fun onSuccess(response: ApiResponse<String>) {
        try {
            val jsonObject = JSONObject(response.body())
            // Without "reward" no further request is made and the callback reports null.
            if (jsonObject.optBoolean("reward")) {
                var extra = ""
                // prizeType 1 to 4 maps to "54" to "57"; any other value leaves extra empty, and
                // the request is still sent.
                when (prizeType) {
                    1 -> extra = "54"
                    2 -> extra = "55"
                    3 -> extra = "56"
                    4 -> extra = "57"
                }
                DrameVexApi.getInstance().RequestCoupons(extra, CouponFetchCallback(callback))
            } else {
                callback?.invoke(null)
            }
        } catch (e: Exception) {
            // A body that is not valid JSON lands here and reports null.
            e.printStackTrace()
            callback?.invoke(null)
        }
    }
}
