/*
 * Starts payment for an order. It rejects an empty order id with a toast, builds pay parameters
 * for the order, fills in coupon settings when couponMode is 1, and hands the parameters to
 * PayManager.
 */
package app.audio

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import app.dramevex.FortunePayFragment
import com.talvavan.pay.model.PayParams
import oms.mmc.centerservice.manage.pay.PayManager

object PayLauncher {
    fun startPay(orderId: String, context: Activity) {
        // A null or empty order id stops here, before any pay parameters are built or any payment
        // screen is opened.
        if (TextUtils.isEmpty(orderId)) {
            Toast.makeText(context, "下单失败", Toast.LENGTH_SHORT).show()
            return
        }

        val params = PayParams.genPayParams(FortunePayFragment.APP_ID_V3, orderId)

        var couponMode = if (!TextUtils.isEmpty("")) {
            try {
                Integer.parseInt("")
            } catch (e: Exception) {
                1
            }
        } else {
            1
        }

        if (!TextUtils.isEmpty("")) {
            try {
                couponMode = Integer.parseInt("")
            } catch (e: Exception) {

            }
        }

        // Coupon fields are set only when couponMode is 1. Any other value leaves the parameters
        // without coupon use.
        if (couponMode == 1) {
            params.isUseCoupon = true

            params.couponAppId = "4"
            params.couponRule = "0101001"
            params.couponExtend = ""
            params.couponExtend2 = ""
        }

        PayManager.goPay(context, params)
    }
}
